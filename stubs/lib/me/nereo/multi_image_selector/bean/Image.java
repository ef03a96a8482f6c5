/* Stand-in for multi-image-selector (me.nereo.multi_image_selector.bean.Image, the app's fork): one chosen picture. */
package me.nereo.multi_image_selector.bean;

import java.io.Serializable;

public class Image implements Serializable {

    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Image)) {
            return false;
        }
        return path != null && path.equalsIgnoreCase(((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}

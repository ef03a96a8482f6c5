/*
 * Stand-in for multi-image-selector (me.nereo.multi_image_selector.MultiImageSelectorActivity, the
 * app's fork that returns ArrayList<Image>): there is no gallery UI. The activity "chooses" the
 * newest pictures in the folder named by EXTRA_FOLDER, or else the app's external pictures dir
 * (getExternalFilesDir(DIRECTORY_PICTURES)): one in single mode, up to EXTRA_SELECT_COUNT
 * (default 9) in multi mode. It finishes at once with RESULT_OK and EXTRA_RESULT, or with
 * RESULT_CANCELED when there is no picture (as if the user backed out).
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import me.nereo.multi_image_selector.bean.Image;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    /** Stand-in only: absolute path of the folder to take the pictures from. */
    public static final String EXTRA_FOLDER = "image_folder";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int mode = in.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        int max = mode == MODE_SINGLE ? 1 : Math.max(1, in.getIntExtra(EXTRA_SELECT_COUNT, 9));
        String folder = in.getStringExtra(EXTRA_FOLDER);
        File dir = folder != null ? new File(folder) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        ArrayList<Image> images = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                if (images.size() >= max) {
                    break;
                }
                if (f.isFile() && isPicture(f.getName())) {
                    images.add(new Image(f.getAbsolutePath(), f.getName(), f.lastModified()));
                }
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT, images);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private static boolean isPicture(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp")
                || n.endsWith(".gif") || n.endsWith(".bmp");
    }
}

/*
 * Robolectric shadow that answers ARouter's package-listing call by scanning each class-path root
 * that holds the package, whether a directory or a jar, and collecting the fully qualified names
 * of the classes directly inside it.
 */
package com.bravobex.truck.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host side of ARouter's start: on a device ARouter lists the classes of its routes package from the APK's dex files;
 * under Robolectric there are none, so this lists them from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        // Each URL is one class-path root containing the package folder, such as a build output
        // directory or a dependency jar.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                // list() returns null when the URL is not a readable directory, so that root is
                // skipped.
                if (files == null) continue;
                for (String f : files) {
                    if (f.endsWith(".class") && !f.contains("$$Group$$")) {
                        // Drops the 6-character ".class" suffix, so "Foo.class" in package "a.b"
                        // becomes "a.b.Foo".
                        names.add(packageName + "." + f.substring(0, f.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    // The indexOf test keeps only entries directly in the package: for path "a/b",
                    // "a/b/C.class" passes but "a/b/sub/D.class" does not.
                    if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}

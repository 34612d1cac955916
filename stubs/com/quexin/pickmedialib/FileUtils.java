// Stand-in for pickmedialib's FileUtils (not served): makes directories and files.
package com.quexin.pickmedialib;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    public static File createFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return file.isFile() || file.createNewFile() ? file : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}

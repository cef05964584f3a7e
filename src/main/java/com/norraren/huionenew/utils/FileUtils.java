/*
 * Reads a whole file into one string whose first line is the path itself, followed by the content
 * decoded in 1024-byte chunks with the platform default charset. APP_DATA_PATH joins a relative
 * data folder with the app's package name.
 */
package com.norraren.huionenew.utils;

import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    /** app文件夹 **/
    public static final String APP_DATA_PATH = "Android/data/" + ResourceUtils.getPackageName();


    /**
     * 读取文件
     *
     * @param path 文件路径
     * @throws IOException
     */
    public static String readFile(String path) throws IOException {
        StringBuilder str = new StringBuilder("");
        str.append(path + "\n");
        FileInputStream inputStream = new FileInputStream(path);
        byte[] buffer = new byte[1024];
        int len = inputStream.read(buffer);
        // read returns -1 at the end of the stream, which stops the loop.
        while (len > 0) {
            str.append((new String(buffer, 0, len)));
            len = inputStream.read(buffer);
        }
        inputStream.close();
        return str.toString();
    }

}

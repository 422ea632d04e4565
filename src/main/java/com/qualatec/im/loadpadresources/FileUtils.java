package com.qualatec.im.loadpadresources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Copies fis to targetPath and always closes fis. A null fis does nothing, and any open, read
     * or write error deletes the partial target and is thrown as an IOException.
     */
    public static void copyFile(FileInputStream fis, String targetPath) throws IOException {
        {
            if (fis != null) {
                try {
                    try (FileOutputStream fos = new FileOutputStream(targetPath);) {
                        byte[] buf = new byte[1024];
                        int len = 0;
                        //读取到缓冲区，返回-1表示文件已读完
                        while ((len = fis.read(buf)) != -1) {
                            //写出
                            fos.write(buf, 0, len);
                        }
                    } finally {
                        fis.close();
                    }
                } catch (Exception e) {
                    // 复制失败删除不完整的目标文件并向外抛出
                    new File(targetPath).delete();
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }
        }
    }
}

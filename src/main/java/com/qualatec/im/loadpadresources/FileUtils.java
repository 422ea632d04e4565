package com.qualatec.im.loadpadresources;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Copies fis to targetPath and always closes fis. A null fis does nothing, and any open, read
     * or write error is swallowed, so callers can't tell whether the target is complete.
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
                    // 复制失败不向外抛出
                }
            }
        }
    }
}

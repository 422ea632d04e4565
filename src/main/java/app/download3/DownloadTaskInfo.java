/*
 * Describes one download: its tag, source URL, save path, total length and the bytes already
 * saved.
 */
package app.download3;

/**
 * 下载基础信息
 */
public interface DownloadTaskInfo {
    String getTag();

    String getDownloadUrl();

    String getSavePath();

    long getFileLength();

    long getCurrentLength();
}

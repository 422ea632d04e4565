package progress;

/**
 * The transfer progress (0-100) of one message of a cluster, with the size of its file in bytes.
 */
public class ProgressInfo {

    private int progress;

    private final long fileSize;

    public ProgressInfo(int progress, long fileSize) {
        this.progress = progress;
        this.fileSize = fileSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getFileSize() {
        return fileSize;
    }
}

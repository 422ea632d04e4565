/*
 * Mutable result of an upload: URL, file name and integer status, set and read through accessors
 * with no checks; status starts at 0 and the strings at null.
 */
package upload2;

public class UploadResult {
    public String url;
    public String fileName;
    public int status;

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getFileName() {
        return fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

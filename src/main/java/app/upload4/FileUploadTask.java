/*
 * Describes a single-file upload whose content type is the FileTarget's category name and whose
 * Content-Disposition header depends on that category. Execute is not overridden here, so the
 * inherited UploadTask code sends the request.
 */
package app.upload4;

import java.net.HttpURLConnection;

public class FileUploadTask extends UploadTask {

    public FileUploadTask(UploadConfig config, FileTarget file) {
        super(config, file);
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public String getObjectName() {
        return "";
    }

    @Override
    public String getContentType() {
        return file.getName();
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getProvider() {
        return "minio";
    }

    @Override
    public String resolveUrl(String virtualHost) {
        return null;
    }

    @Override
    public void applyHeaders(HttpURLConnection conn) {
        conn.setRequestProperty("Authorization", this.authorization);
        conn.setRequestProperty("x-amz-content-sha256", contentSha256);
        conn.setRequestProperty("", extraHeader);

        // HTML content is marked inline. Every other category is marked as an attachment named by
        // the task's fileName.
        if (!FileCategory.FILE_HTML.getName().equals(getContentType())) {
            conn.setRequestProperty("Content-Disposition", "attachment;" + "filename=" + fileName);
        } else {
            conn.setRequestProperty("Content-Disposition", "inline");
        }
    }
}

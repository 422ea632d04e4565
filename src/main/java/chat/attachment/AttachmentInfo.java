/*
 * Holds the uri, resolved path, name, mime type, size and duration of an attachment. It is built
 * either from an AttachmentMedia or from a bare Uri, with FileUtils2 supplying the path, name,
 * type and formatted size.
 */
package chat.attachment;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.qualatec.protocol.widget.model.AttachmentMedia;

// file path, mime type, file name
public class AttachmentInfo {

    public Uri uri;
    public String realPath;
    public long size;
    public String mimeType;
    public String fileName;
    /**
     * Always derived from size through FileUtils2.formatSize, never set on its own.
     */
    public String sizeText;
    /**
     * Only fromMedia fills this; fromUri leaves it at 0.
     */
    public long duration;


    public AttachmentInfo() {
    }

    public static AttachmentInfo fromMedia(Context context, AttachmentMedia attachment) {
        Uri uri;
        // An edited path wins over the local uri. When neither is set, the method returns null
        // instead of an object.
        if (attachment.getEditPath() == null) {
            uri = attachment.getLocalUri();
        } else {
            uri = attachment.getEditPath();
        }
        if (uri == null) {
            return null;
        }

        AttachmentInfo fileInfo = new AttachmentInfo();
        String path = uri.toString();
        if (path.startsWith("content://") || path.startsWith("file://")) {
            uri = Uri.parse(path);
            fileInfo.realPath = FileUtils2.getRealPath(context, uri);

        } else {
            fileInfo.realPath = path;
        }
        fileInfo.uri = uri;

        fileInfo.fileName = FileUtils2.getFileName(context, uri);
        // The mime type comes from the resolved path, not from the uri.
        fileInfo.mimeType = FileUtils2.getMimeType(fileInfo.realPath);
        // Size and duration are copied from the attachment, not measured from the file.
        fileInfo.size = attachment.getSize();
        fileInfo.duration = attachment.getDuration();
        fileInfo.sizeText = FileUtils2.formatSize(fileInfo.size);
        return fileInfo;
    }

    public static AttachmentInfo fromUri(Context context, Uri uri) {


        AttachmentInfo fileInfo = new AttachmentInfo();
        fileInfo.uri = uri;
        fileInfo.fileName = FileUtils2.getFileName(context, uri);
        fileInfo.realPath = FileUtils2.getRealPath(context, uri);
        fileInfo.mimeType = FileUtils2.getMimeType(fileInfo.realPath);
        // Unlike fromMedia, the size is read from the file through the uri.
        fileInfo.size = FileUtils2.getFileSize(context, uri);
        fileInfo.sizeText = FileUtils2.formatSize(fileInfo.size);


        return fileInfo;
    }

    public Uri getUri() {
        return uri;
    }

    public long getDuration(){
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSizeText() {
        return sizeText;
    }

    public String getPath() {
        return realPath;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }


    @NonNull
    @Override
    public String toString() {
        // Labelled FileInfo, and it leaves out the uri, duration and sizeText.
        return "FileInfo{" +
                "fileName='" + fileName + '\'' +
                ", type='" + mimeType + '\'' +
                ", realPath='" + realPath + '\'' +
                ", size='" + size + '\'' +
                '}';
    }


}

package upload;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.stream.UploadMediaType;

/**
 * Uploads one picked file (a group logo, an avatar ...) through the app's FileUploader, to OSS or
 * by S3 signing as the app's setting says; the result carries the URL of the stored file.
 */
public class MediaUploader {

    public LiveData<Resource<String>> upload(Uri uri, UploadMediaType mediaType) {
        return FileUploader.getInstance().uploadMedia(uri, null, mediaType, CommonProvider.getInstance().isOss());
    }
}

package decoder;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import app.util5.AppContext;

/**
 * Decodes the picture a Uri names: a file (file: or a plain path), an asset (file:///android_asset/)
 * or a content: Uri read through the content resolver.
 */
public class UriBitmapLoader {

    private static final String ASSET_PREFIX = "/android_asset/";

    private final Uri uri;

    public UriBitmapLoader(Uri uri) {
        this.uri = uri;
    }

    /**
     * Decodes with the given options. With inJustDecodeBounds only the options' out fields are
     * filled and null is returned. Null also when the Uri can't be read.
     */
    public Bitmap decode(BitmapFactory.Options options) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String path = uri.getPath();
        if (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            if (path.startsWith(ASSET_PREFIX)) {
                try (InputStream in = AppContext.getInstance().getApplication().getAssets()
                        .open(path.substring(ASSET_PREFIX.length()))) {
                    return BitmapFactory.decodeStream(in, null, options);
                } catch (IOException e) {
                    return null;
                }
            }
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = AppContext.getInstance().getApplication().getContentResolver()
                .openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}

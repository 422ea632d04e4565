package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes the picture as it is (no sampling, no EXIF rotation), then lowers quality until the
 * output fits specifySize.
 */
public class DirectCompressor implements Compressor {

    @Override
    public void compress2(String srcFile, String dstFile, boolean isPng, int specifySize) {
        // Values below 1 fall back to maxSize from compress_config.
        if (specifySize < 1) {
            specifySize = RotatingCompressor.maxSizeKb;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile);
        if (bitmap == null) {
            return;
        }
        Bitmap.CompressFormat format = isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        while (baos.size() / 1024 > specifySize && quality > 0) {
            baos.reset();
            quality -= 10;
            bitmap.compress(format, quality, baos);
        }
        try (FileOutputStream out = new FileOutputStream(dstFile)) {
            out.write(baos.toByteArray());
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}

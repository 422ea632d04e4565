package com.qualatec.protocol.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.util.AppFileUtils;
import app.util.Logger2;
import transform.BlurTransformation;

public class BitmapUtils {

    @NonNull
    public static Bitmap blurBitmap(@NonNull Context context, @NonNull Bitmap origin) throws ExecutionException, InterruptedException {
        int w = origin.getWidth();
        int h = origin.getHeight();
        Bitmap blured = Glide
                .with(context)
                .asBitmap()
                .load(origin)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 16)))
                .submit()
                .get();
        float sx = (float) w / blured.getWidth();
        float sy = (float) h / blured.getHeight();
        Matrix m = new Matrix();
        m.postScale(sx, sy);
        return Bitmap.createBitmap(blured, 0, 0, blured.getWidth(), blured.getHeight(), m, true);
    }

    /**
     * Sync fetches images from the specified URI.
     *
     * @param context An Android context
     * @param uri The uri from which the image is fetched
     * @return Image Bitmap
     * @throws Exception Exception
     */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri) throws Exception {
        RequestOptions opt = new RequestOptions();
        opt.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        return Glide.with(context).asBitmap().load(uri).apply(opt).submit()
                .get(10, TimeUnit.SECONDS);
    }

    public static Bitmap.CompressFormat getCompressFormat() {
        // Android 30支持webp lossy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Bitmap.CompressFormat.WEBP_LOSSY;
        }
        return Bitmap.CompressFormat.WEBP;
    }

    /**
     * Writes a Bitmap to the given file.
     *
     * @param context An Android context
     * @param bitmap The Bitmap object
     * @param name The filename to write the Bitmap
     * @return The File to which the Bitmap was written
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String fileDir = AppFileUtils.getDirPath(context, "Beem_Images");
        if (fileDir.startsWith("file://")) {
            fileDir = fileDir.substring(7);
        }
        File file = new File(fileDir + File.separator + name);
        FileOutputStream fos = null;
        try {
            if (!file.createNewFile()) {
                Logger2.debug("BeemGifMessageHandler", "createNewFile failed!");
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            byte[] buffer = new byte[100 * 1024];
            int len;
            while ((len = is.read(buffer)) != -1)
                fos.write(buffer, 0, len);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Determine if the input byte[] is a decodable image.
     *
     * @param data Decodable byte[].
     * @return true-yes, false-not
     * */
    public static boolean isDecodableImage(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return options.outWidth != -1;
    }

    /**
     * While unused Bitmap, the release its memory space immediately
     *
     * @param bitmaps Bitmap array
     */
    public static void recycleBitmaps(Bitmap... bitmaps) {
        try {
            for (Bitmap bmp : bitmaps) {
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compressed bitmap to let it less than target size
     *
     * @param source Original source bitmap
     * @param maxSize Target size in bytes
     * @param scale Ratio of scaling for each iteration
     * @param maxLength Limitation of max height or width
     * @param quality Compression quality
     * @return Compressed bitmap, possibly originalBitmap
     */
    public static Bitmap compressToSize(@NonNull Bitmap source, long maxSize,
                                        float scale, long maxLength, int quality) {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            // First scale so that the longer side fits maxLength
            float initScale = (float) maxLength / Math.max(source.getHeight(), source.getWidth());
            source = scaleAndCompress(baos, initScale > 1 ? 1 : initScale, source, quality);
            byte[] bytes = baos.toByteArray();
            // While the output is still larger than maxSize, scale down and compress again
            while (bytes.length > maxSize) {
                source = scaleAndCompress(baos, (float) (Math.sqrt((double) maxSize / bytes.length) * scale), source, quality);
                bytes = baos.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    /**
     * The bitmap rotated angle
     *
     * @param bmp Original source bitmap
     * @param rotate Rotated angle
     * @return Rotated bitmap, possibly originalBitmap
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int rotate) {
        if (rotate == 0 || bmp == null) {
            return bmp;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate, bmp.getWidth() / 2, bmp.getHeight() / 2);
        Bitmap rotateBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        bmp.recycle();
        return rotateBitmap;
    }

    public static Bitmap scaleAndCompress(ByteArrayOutputStream baos, float scale,
                                          Bitmap originalBitmap, int quality) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap scaledBitmap = originalBitmap != null && !originalBitmap.isRecycled()
                ? Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true) : null;
        if (scaledBitmap == null) {
            return null;
        }
        if (scaledBitmap != originalBitmap) {
            recycleBitmaps(originalBitmap);
        }
        baos.reset();
        scaledBitmap.compress(getCompressFormat(), quality, baos);
        return scaledBitmap;
    }


}

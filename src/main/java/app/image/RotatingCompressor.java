/*
 * Decodes an image downsampled to fit a configured maximum width or height and turns it upright by
 * its EXIF orientation. It then re-encodes it as PNG or JPEG at falling quality until it is within
 * a kilobyte limit, and writes the bytes to the destination file. The limits come from the
 * compress_config properties, read once at class load into static fields that calculateSampleSize
 * and compress2 share. compress2 drives the flow: decodeBitmap calls calculateSampleSize and
 * readRotationDegrees, then the quality loop re-encodes the returned bitmap.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.qualatec.baselib.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import app.util5.AppContext;
import app.util5.ConfigLoader;

public class RotatingCompressor implements Compressor {

    /**
     * Set by the static block below; a value that fails to parse, and any read after it, keeps the
     * default 0.
     */
    public static int maxSizeKb;
    public static int maxPictureWidth;
    public static int maxPictureHeight;

    static {
        Properties properties = ConfigLoader.loadProperties(AppContext.getInstance().getApplication(), "compress_config");
        try {
            maxSizeKb = Integer.parseInt(properties.getProperty("maxSize"));
            maxPictureWidth = Integer.parseInt(properties.getProperty("pictureMaxWidth"));
            maxPictureHeight = Integer.parseInt(properties.getProperty("pictureMaxHeight"));
            Logger.get().d("Compress", "maxsize:" + maxSizeKb + " maxWidth :" + maxPictureWidth + "maxHeight: " + maxPictureHeight);
        } catch (Exception e) {
            // A missing or non-numeric property lands here; the error is only printed and class
            // loading goes on.
            e.printStackTrace();
        }
    }

    /**
     * 首先获取Bitmap并检查是否有旋转因子, 如果有就把它旋转为0
     */
    public static Bitmap decodeBitmap(String srcFile) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //只读边,不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, so the sample
        // size can be chosen before any pixels are decoded.
        BitmapFactory.decodeFile(srcFile, newOpts);

        int rotateDegrees = 0;
        Matrix matrix = null;
        FileInputStream fis = null;
        Bitmap resultBitmap = null;
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;

        // Chosen from the unrotated dimensions, since the EXIF rotation is applied only after
        // decoding.
        newOpts.inSampleSize = calculateSampleSize(width, height);

        // Must be cleared again, or the decode below would return no bitmap.
        newOpts.inJustDecodeBounds = false;
        newOpts.inDither = false;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        newOpts.inTempStorage = new byte[16 * 1024];

        File file = new File(srcFile);
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fis != null) {
            try {
                resultBitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, newOpts);

                rotateDegrees = readRotationDegrees(srcFile);
                if (rotateDegrees != 0) {
                    matrix = new Matrix();
                    matrix.postRotate(rotateDegrees);
                    // createBitmap with the matrix returns a new rotated bitmap; for 90 or 270
                    // degrees its width and height swap.
                    resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
                }

            } catch (IOException e) {
                // On an IO error the result is whatever was assigned before the failure: the
                // unrotated decode, or null.
                e.printStackTrace();
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Null when the file cannot be opened or decoding fails, in which case compress2 writes
        // nothing.
        return resultBitmap;
    }

    /**
     * Only a strictly landscape image is checked against the maximum width and only a strictly
     * portrait one against the maximum height, so a square image keeps sample size 1. Example:
     * 4000x3000 with maximum width 1280 gives 4000 / 1280 = 3.
     */
    public static int calculateSampleSize(int width, int height) {
        int dx = 1;
        int dy = 1;

        if (width > height && width > maxPictureWidth) {//如果宽度大的话根据宽度固定大小缩放
            dx = width / maxPictureWidth;
        }

        if (width < height && height > maxPictureHeight) {//如果高度高的话根据高度固定大小缩放
            dy = height / maxPictureHeight;
        }

        int sampleSize = dx > dy ? dx : dy;

        return sampleSize > 0 ? sampleSize : 1;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees for Matrix.postRotate; every other
     * orientation, a missing tag or a read failure gives 0.
     */
    public static int readRotationDegrees(String filePath) {
        int degrees = 0;

        try {
            ExifInterface exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return degrees;
    }

    @Override
    public void compress2(String srcFile, String dstFile, boolean isPng, int specifySize) {

        // A limit below 1 falls back to maxSizeKb from the config.
        if (specifySize < 1) {
            specifySize = maxSizeKb;
        }

        Bitmap originBitmap = decodeBitmap(srcFile);
        if (originBitmap == null) {
            return; // direct return
        }

        int compressPercent = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // First encoding at full quality; if it already fits, these bytes are written unchanged.
        originBitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, baos);

        // quality stops at 0, a PNG ignores it
        while (baos.toByteArray().length / 1024 > specifySize && compressPercent > 0) { // 循环判断如果压缩后图片是否大于 specifySize kb,大于继续压缩
            // The size is checked in whole kilobytes by integer division, and the buffer is reset
            // so it only ever holds the latest encoding. Quality steps 90, 80 and so on down to 0,
            // so there are at most ten re-encodes.
            baos.reset();// 重置baos即清空baos
            compressPercent -= 10;
            // 这里压缩 per% 放到 baos 中
            originBitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, compressPercent, baos);
        }

        File dstFileIo = new File(dstFile);
        FileOutputStream fosIo = null;
        try {
            fosIo = new FileOutputStream(dstFileIo);
            // The destination is created or overwritten with the last encoding, even when it is
            // still over the limit.
            fosIo.write(baos.toByteArray());
            fosIo.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fosIo != null) {
                try {
                    fosIo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                baos.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

        }

        // Frees the bitmap's pixel memory once the bytes are written; the bitmap must not be used
        // afterwards.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
    }
}

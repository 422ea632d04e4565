/*
 * Decodes a downsampled, upright bitmap and writes it as PNG or JPEG under a kilobyte limit, like
 * the rotating variant, but with an extra stage before the quality loop. While the full-quality
 * encoding exceeds maxFileBytes, compressSample re-decodes the source at ever larger sample sizes.
 * The last sampled encoding is decoded back into a bitmap, which then replaces the first one for
 * quality reduction. Size limits are loaded once into static fields at class load, and the
 * instance holds only the log tag.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.qualatec.baselib.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.ConfigLoader;

public class SampledCompressor implements Compressor {

    /**
     * Log tag used by every debug line in this class.
     */
    public final String tag = SampledCompressor.class.getSimpleName();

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
     * Byte limit for the sampling stage: 100 * 1000 = 100000 bytes, counted in raw bytes rather
     * than kilobytes. It is separate from specifySize, which only governs the quality loop. Being
     * public and static, a change applies to every instance.
     */
    public static int maxFileBytes = 100 * 1000;


    /**
     * 首先获取Bitmap并检查是否有旋转因子, 如果有就把它旋转为0
     */
    private Bitmap decodeBitmap(String srcFile) {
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

        Logger.get().d(tag," before origin bitmap width =  " + width + " , height = " + height);

        // Chosen from the unrotated dimensions, since the rotation is applied only after decoding.
        newOpts.inSampleSize = calculateSampleSize(width, height);
        Logger.get().d(tag," before origin bitmap newOpts.inSampleSize =  " + newOpts.inSampleSize);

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

                // Rotation comes from BitmapUtils.getExifRotation; a nonzero value produces a new
                // rotated bitmap through the matrix.
                rotateDegrees = BitmapUtils.getExifRotation(srcFile);
                if (rotateDegrees != 0) {
                    matrix = new Matrix();
                    matrix.postRotate(rotateDegrees);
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

        // Null when the file cannot be opened or decoding fails, in which case compress2 returns
        // without writing.
        return resultBitmap;
    }

    /**
     * Only the longer side is checked; a square image is checked by its width. Example: 4000x3000 with
     * pictureMaxWidth 1280 gives 4000 / 1280 = 3 (integer division).
     */
    private int calculateSampleSize(int width, int height) {
        int dx = 1;
        int dy = 1;

        if (width >= height && width > maxPictureWidth) {//如果宽度大的话根据宽度固定大小缩放
            dx = width / maxPictureWidth;
        }

        if (width < height && height > maxPictureHeight) {//如果高度高的话根据高度固定大小缩放
            dy = height / maxPictureHeight;
        }

        // The larger factor wins; the two branches exclude each other, so at most one factor
        // exceeds 1.
        int sampleSize = dx > dy ? dx : dy;

         return sampleSize > 0 ? sampleSize : 1;
    }

    @Override
    public void compress2(String srcFile, String dstFile, boolean isPng, int specifySize) {

        // A limit below 1 falls back to maxSizeKb from the config.
        if (specifySize < 1) {
            specifySize = maxSizeKb;
        }

        Bitmap originBitmap = decodeBitmap(srcFile);
        if (originBitmap == null) {
            // Nothing is written to dstFile when the source cannot be decoded.
            return;
        }
        Logger.get().d(tag," origin before bitmap getByteCount() =  " + originBitmap.getByteCount());

        int compressPercent = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // First encoding at full quality; the sampling loop below tests this output against
        // maxFileBytes.
        originBitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, baos);

        Logger.get().d(tag," before while compress bitmap getByteCount() =  " + originBitmap.getByteCount());
        Logger.get().d(tag," before while compress baos toByteArray().length =  " + baos.toByteArray().length);

        // Recomputed from the decoded bitmap, which is already downsampled and possibly rotated,
        // so the value can differ from the one decodeBitmap used. Example: if the decoded bitmap
        // is already within the maximum width, this yields 1 and the first sampling pass decodes
        // at 2.
        int sampleSize = calculateSampleSize(originBitmap.getWidth(), originBitmap.getHeight());
        Logger.get().d(tag," ---原始Bitmap采样率 sampleSize =  " + sampleSize);

        // Each pass re-decodes srcFile at twice the previous sample size; originBitmap is then
        // replaced by the sampled result.
        boolean sampled = false;
        while (baos.toByteArray().length > maxFileBytes) { // 循环判断如果压缩后图片是否大于 maxFileBytes ,大于继续压缩
            // The buffer is reset because compressSample appends to it. The sample size doubles
            // each pass, 2, 4, 8 and so on, and the loop ends only when a full-quality encoding is
            // at or below maxFileBytes.
            baos.reset();
            sampleSize *= 2;
            compressSample(isPng, sampleSize, srcFile, baos);
            // Records that baos now holds a sampled encoding, so the bitmap must be rebuilt from
            // it.
            sampled = true;

            Logger.get().d(tag," --- 采样率压缩一个循环结束后 baos.toByteArray().length =  " + baos.toByteArray().length);
        }
        if (sampled) {
            // The bytes are decoded back so the quality loop works on the smaller image. If that
            // decode returns null, the larger bitmap is kept for the quality loop.
            Bitmap sampledBitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
            if (sampledBitmap != null) {
                // The old bitmap is recycled before it is replaced so that its pixel memory is
                // freed.
                originBitmap.recycle();
                originBitmap = sampledBitmap;
            }
        }

        Logger.get().d(tag," --- 执行质量压缩之前，文件大小 baos.toByteArray().length / 1024 =  " + baos.toByteArray().length / 1024);
        // quality stops at 0, a PNG ignores it
        while (baos.toByteArray().length / 1024 > specifySize && compressPercent > 0) { // 循环判断如果压缩后图片是否大于 specifySize kb,大于继续压缩
            // The size is checked in whole kilobytes by integer division. For example, 204999
            // bytes counts as 200 KB and already passes a limit of 200.
            baos.reset();// 重置baos即清空baos
            // Quality steps 90, 80 and so on down to 0, so there are at most ten re-encodes.
            compressPercent -= 10;
            // 这里压缩 per% 放到 baos 中
            originBitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, compressPercent, baos);
        }

        Logger.get().d(tag," --- 执行质量压缩之后，文件大小 baos.toByteArray().length =  " + baos.toByteArray().length);
        Logger.get().d(tag," --- 执行质量压缩之后，文件大小 baos.toByteArray().length / 1024 =  " + baos.toByteArray().length / 1024);
        Logger.get().d(tag," !!! 所有符合条件压缩执行后 bitmap getByteCount() =  " + originBitmap.getByteCount() + " , w = " + originBitmap.getWidth() + " , h = " + originBitmap.getHeight());
        Logger.get().d(tag," !!! 所有符合条件压缩执行后 baos.toByteArray().length =  " + baos.toByteArray().length);
        Logger.get().d(tag," !!! 所有符合条件压缩执行后 baos.toByteArray().length / 1024 =  " + baos.toByteArray().length / 1024);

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

        // Frees the final bitmap, whether it is the first decode or the one rebuilt from the
        // sampled bytes.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
    }

    /**
     * 按指定的采样率压缩图片
     *
     * @param sampleSize 采样率
     */
    public final void compressSample(boolean isPng, int sampleSize, String srcFile, ByteArrayOutputStream baos) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        // This bounds-only pass fills width and height, which here feed only the log line below.
        BitmapFactory.decodeFile(srcFile, options);

        int width = options.outWidth;
        int height = options.outHeight;

        Logger.get().d(tag," ### compressSample bitmap width =  " + width + " , height = " + height);

        // Set directly to the caller's value; BitmapFactory treats a value above 1 as a downscale
        // factor, so 4 gives roughly a quarter of each side.
        options.inSampleSize = sampleSize;
        Logger.get().d(tag," ### compressSample bitmap newOpts.inSampleSize =  " + options.inSampleSize);

        options.inJustDecodeBounds = false;// 注：该属性一定要设置为false,否则不能生成bitmap

        // 压缩好后重新生成bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile, options);
        // Rotated the same way as decodeBitmap, so the sampled output has the same orientation as
        // the first decode.
        int rotateDegrees = BitmapUtils.getExifRotation(srcFile);
        if (rotateDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateDegrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Appends a full-quality encoding to the caller's buffer. The caller must reset the buffer
        // first, as the sampling loop does, or these bytes would follow the earlier ones.
        bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, baos);
    }
}

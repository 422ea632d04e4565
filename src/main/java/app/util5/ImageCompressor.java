/*
 * Shrinks an image file for storage. It reads the image's size with a bounds-only decode, picks a
 * sample size from the long side and the aspect ratio, and decodes. JPEGs are then rotated upright
 * from their EXIF orientation, and the result is written at quality 60 to a given path or to a
 * file in an img_compress cache folder. The EXIF reader walks JPEG segments in a byte array and
 * reads every multi-byte field through readBytesAsInt. One shared instance is reached through
 * getInstance.
 */
package app.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ImageCompressor {


    /**
     * Compared with the first three bytes of the data in isJpeg.
     */
    public static final byte[] JPEG_SOI = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};

    public static class InstanceHolder {
        public static ImageCompressor instance = new ImageCompressor();
    }

    public static ImageCompressor getInstance() {
        return InstanceHolder.instance;
    }

    // Returns the rotation in degrees given by the EXIF orientation tag of a JPEG, or 0
    public final int readExifOrientation(byte[] imageByteArray) {

        if (imageByteArray == null) return 0;
        int orientationTag = 0x0112;
        int offset = 0;
        int length = 0;
        int orientation = 0;
        // Each pass consumes one 0xFF prefix and reads the marker after it. The loop ends at the
        // first byte that is not 0xFF, or when fewer than four bytes remain, with length still 0,
        // so 0 is returned.
        while (offset + 3 < imageByteArray.length && (imageByteArray[offset++]
                & 0xFF) == 0xFF) {
            int marker = imageByteArray[offset] & 0xFF;

            // A padding 0xFF: offset stays on it, so the next pass uses it as the prefix and reads
            // the following byte as the marker.
            if (marker == 0xFF) {
                continue;
            }
            offset++;

            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // End of image or start of scan data: no EXIF segment came first, and since length is
            // 0 the method returns 0.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }

            // Two big-endian bytes that count themselves plus the payload; under 2 or running past
            // the array ends the method with 0.
            length = readBytesAsInt(imageByteArray, offset, 2, false);
            if (length < 2 || offset + length > imageByteArray.length) return 0;

            // An APP1 segment whose four bytes after the length match the identifier and are
            // followed by two zero bytes. Skipping those eight bytes leaves offset on the TIFF
            // header; a segment length of 100 leaves 92.
            if (marker == 0xE1 && length >= 8
                    && readBytesAsInt(imageByteArray, offset + 2, 4, false)
                    == 0x45786966
                    && readBytesAsInt(imageByteArray, offset + 6, 2, false)
                    == 0) {
                offset += 8;
                length -= 8;
                break;
            }

            // The length counts from the length field, where offset already sits, so this lands on
            // the next segment's 0xFF.
            offset += length;
            length = 0;
        }

        // Only the EXIF break leaves length nonzero.
        if (length > 8) {
            int tag = readBytesAsInt(imageByteArray, offset, 4, false);

            // The first four bytes, read big-endian, must match one of two byte-order headers; the
            // first selects little-endian reads from here on.
            if (tag != 0x49492A00 && tag != 0x4D4D002A) return 0;
            boolean littleEndian = (tag == 0x49492A00);

            // Bytes 4 to 7 give the first IFD's offset from the header; adding 2 skips its entry
            // count. Offset 8 gives count 10, so the entries start at header+10 and the count is
            // read from header+8.
            int count = readBytesAsInt(imageByteArray, offset + 4, 4, littleEndian) + 2;
            if (count < 10 || count > length) return 0;
            offset += count;
            length -= count;

            count = readBytesAsInt(imageByteArray, offset - 2, 2, littleEndian);
            // Entries are 12 bytes each, with a short value at entry+8; the scan stops at the
            // entry count or when a full entry no longer fits.
            while (count-- > 0 && length >= 12) {
                tag = readBytesAsInt(imageByteArray, offset, 2, littleEndian);
                if (tag == orientationTag) {
                    orientation = readBytesAsInt(imageByteArray, offset + 8, 2, littleEndian);
                    // Only values 3, 6 and 8 map to degrees; any other value gives 0.
                    if (orientation == 3) return 180;
                    if (orientation == 6) return 90;
                    if (orientation == 8) return 270;
                    return 0;
                }

                offset += 12;
                length -= 12;
            }
        }

        return 0;
    }

    public final boolean isJpeg(byte[] imageByteArray) {
        return imageByteArray != null && imageByteArray.length >= 3
                && Arrays.equals(JPEG_SOI, new byte[]{
                imageByteArray[0], imageByteArray[1], imageByteArray[2]
        });
    }

    /**
     * Big-endian reads forward from offset; little-endian starts at the last byte and reads back,
     * so bytes 01 02 give 0x0102 or 0x0201. There is no bounds check, and four bytes with the top
     * bit set give a negative int.
     */
    public final int readBytesAsInt(byte is[], int offset, int numOfBytes, boolean littleEndian) {
        int step;
        int value = 0;
        if (littleEndian) {
            offset += numOfBytes - 1;
            step = -1;
        } else {
            step = 1;
        }

        for (; numOfBytes > 0; numOfBytes--) {
            value = (value << 8) | (is[offset] & 0xff);
            offset += step;
        }
        return value;

    }

    /**
     * Writes to destPath, or to file_name in the compress folder when destPath is empty, and
     * returns that file; an undecodable source throws IOException.
     */
    public File compressImage(Context context, String srcPath, String destPath, String file_name,Bitmap.CompressFormat format) throws IOException {
        File srcFile = new File(srcPath);

        File destFile;
        if (TextUtils.isEmpty(destPath)) {
            destFile = buildCacheFile(context, file_name);
        } else {
            destFile = new File(destPath);
        }

        FileInputStream fileInputStream = new FileInputStream(srcFile);
        try {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating pixels, so the sample size is known
        // before the real decode.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        options.inSampleSize = calculateInSampleSize(width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + srcPath);
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // The source is read into memory a second time, through the open stream, only to find EXIF
        // data, since decodeFile does not apply the orientation.
        byte[] readStream = readStream(fileInputStream);
        if (isJpeg(readStream)) {
            int angle = readExifOrientation(readStream);
            bitmap = rotateBitmap(bitmap, angle);
        }

        bitmap.compress(format, 60, outputStream);

        bitmap.recycle();
        FileOutputStream fileOutputStream = new FileOutputStream(destFile);
        try {
            fileOutputStream.write(outputStream.toByteArray());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
        outputStream.close();
        } finally {
            fileInputStream.close();
        }



        return destFile;
    }


    /**
     * Prefers the external cache and falls back to the internal one; returns null only when
     * img_compress can neither be made nor already exists as a directory.
     */
    public final File getCompressDir(Context context) {
        File external = context.getApplicationContext().getExternalCacheDir();
        if (external == null) external = context.getApplicationContext().getCacheDir();
        if (!external.exists()) external.mkdirs();

        File cacheDir = new File(external, "img_compress");
        if (!cacheDir.mkdirs() && (!cacheDir.exists() || !cacheDir.isDirectory())) {
            return null;
        } else {
            return cacheDir;
        }
    }

    public final Bitmap rotateBitmap(Bitmap bitmap, int rotateAngle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateAngle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Odd sides are rounded up to even, and the longer side becomes width, so scale lies in (0,1].
     * 4000x3000 gives 0.75 and, being under 4990, returns 2; 1080x1920 gives 0.5625 and 1920/1280
     * = 1; a long side of exactly 4990 reaches the last branch and returns 3.
     */
    public final int calculateInSampleSize(int width, int height) {
        int newWidth = width;
        int newHeight = height;
        if (width % 2 == 1) {
            newWidth += 1;
        }

        if (height % 2 == 1) {
            newHeight += 1;
        }

        width = Math.max(newWidth, newHeight);
        height = Math.min(newWidth, newHeight);

        float scale = (float) height / width;
        if (scale <= 1 && scale > 0.5625) {
            if (width < 1664) {
                return 1;
            } else if (width < 4990) {
                return 2;
            } else if (width > 4990 && width < 10240) {
                return 4;
            } else {
                int multiple = width / 1280;
                return multiple == 0 ? 1 : multiple;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            int multiple = width / 1280;
            return multiple == 0 ? 1 : multiple;
        } else {
            // Width/(1280/scale) is the short side over 1280, rounded up: 1000x3000 gives 1, and
            // 3000x9000 gives 3.
            return (int) Math.ceil(width / (1280.0 / scale));
        }
    }

    /**
     * Reads to the end in 4 KB chunks; a null stream or any read error gives an empty array, which
     * isJpeg rejects. The input stream is left for the caller to close.
     */
    public final byte[] readStream(InputStream inputStream) {
        if (inputStream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        int len = -1;
        try {
            while ((len = inputStream.read(buff, 0, buff.length)) != -1) {
                outputStream.write(buff, 0, len);
            }
            byte[] data = outputStream.toByteArray();
            return data;
        } catch (Exception e) {
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
            }
        }
        return new byte[0];
    }

    public final File buildCacheFile(final Context context, String imageName) {
        // A null folder from getCompressDir makes this a path relative to the working directory.
        File file = new File(getCompressDir(context), imageName);
        return file;
    }
}

/*
 * Converts bitmaps to and from other forms: Base64 text, hex strings, files in the app cache or
 * the shared Pictures collection, content uris, view snapshots, a video's first frame, and a
 * square collage of two to seven images. Every method is static and no state is kept between
 * calls, so they can be called in any order. Saving follows one pattern: getCacheDirectory picks
 * the external cache or falls back to the internal one, the bitmap is compressed as JPEG or PNG
 * into a stream, and the path or uri is returned. Most saving methods return null or an empty
 * string on failure. saveBitmapAsContentUri builds on saveAsJpeg, and saveToCacheDirectory,
 * saveToCacheUri and saveToPicturesDirectory pass the actual write to saveAsPngFile.
 */
package app.util5;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so calls share nothing beyond the files and media rows they write.
 */
public class BitmapUtils {

    /**
     * Returns null when the text is not valid Base64, because Base64.decode throws
     * IllegalArgumentException. It also returns null when the bytes decode but BitmapFactory
     * cannot read them as an image.
     */
    public static Bitmap decodeBase64Bitmap(String base64Content) {
        try {
            final byte[] decodedString = Base64.decode(base64Content, Base64.NO_WRAP);
            final Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            return decodedByte;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encodes the bitmap as a JPEG at quality 40, then as Base64 without line breaks. JPEG drops
     * any alpha channel. A null bitmap gives null.
     */
    public static String bitmapToBase64(Bitmap src) {
        String result = null;
        if (src != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                src.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns the compressed bytes after close. For the same reason, the
                // repeated flush and close in the finally block are harmless.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Runs the same quality-40 JPEG and NO_WRAP Base64 steps as bitmapToBase64, so for the same
     * bitmap both methods return the same string.
     */
    public static String bitmapToBase64Compressed(Bitmap src) {
        String result = null;
        if (src != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                src.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns uppercase hex with two characters per byte, or null for a null or empty array.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; ++i) {
                // Masking with 0xFF first turns the signed byte into 0..255, so byte -1 gives "FF"
                // rather than "FFFFFFFF".
                String s = Integer.toHexString(0xFF & bytes[i]).toUpperCase();
                // Single-digit values get a leading zero, so byte 0x0A yields "0A" and every byte
                // takes exactly two characters.
                if (s.length() < 2) {
                    hex.append(0);
                }
                hex.append(s);
            }
        } else {
            return null;
        }
        return hex.toString();
    }

    /**
     * 将2到7张图片拼接成一张带白色分隔线的正方形图片
     */
    public static Bitmap composeGridBitmap(List<Bitmap> bitmapList, int size) {
        // A null or empty list gives null, and so does a single bitmap. Lists longer than seven
        // match no branch and return the blank canvas. In each layout the images are drawn first
        // and the white dividers last, filling the gaps of width offset between cells.
        if (bitmapList == null || bitmapList.size() == 0) {
            return null;
        }

        // ARGB_4444 stores 16 bits per pixel, half of ARGB_8888, at the cost of colour depth. The
        // size-by-size canvas starts transparent, so a skipped cell stays see-through.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Paint linePaint = new Paint();

        // The divider width is one percent of the side, with a minimum of one pixel. Size 300
        // gives 3, while size 50 gives 0, which is raised to 1.
        int offset = size / 100;
        if (offset < 1) {
            offset = 1;
        }

        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(offset);

        if (bitmapList.size() == 1) {
            return null;
        } else if (bitmapList.size() == 2) {
            // Two halves side by side. For size 300 and offset 3, the left cell spans x 0..148 and
            // the right cell x 151..300, leaving a three-pixel gap for the divider.
            Rect rectLeft = new Rect(
                    0,
                    0,
                    (size - offset) / 2,
                    size
            );
            Bitmap leftSrc = bitmapList.get(0);
            int leftW = leftSrc.getWidth();
            int leftH = leftSrc.getHeight();
            // Only the central half of the source width is sampled before it is stretched into the
            // tall cell. A source 400 wide is clipped to x 100..300.
            Rect leftClip = new Rect(
                    leftW / 4,
                    0,
                    leftW / 4 + leftW / 2,
                    leftH
            );
            // A recycled source is not drawn and its cell stays transparent. Its width and height
            // are still read above.
            if (!leftSrc.isRecycled()) {
                canvas.drawBitmap(leftSrc, leftClip, rectLeft, paint);
            }

            Rect rectRight = new Rect(
                    rectLeft.right + offset,
                    0,
                    size,
                    size
            );
            // Unlike the other cells, this one also checks the list entry for null before using
            // it.
            if (bitmapList.get(1) != null && !bitmapList.get(1).isRecycled()) {
                Bitmap src = bitmapList.get(1);
                int w = src.getWidth();
                int h = src.getHeight();
                Rect clipRect = new Rect(
                        w / 4,
                        0,
                        w / 4 + w / 2,
                        h
                );
                canvas.drawBitmap(src, clipRect, rectRight, paint);
            }

            // The divider fills exactly the gap between the cells, from the left cell's right edge
            // to the right cell's left edge.
            Rect verticalLine = new Rect(
                    rectLeft.right,
                    rectLeft.top,
                    rectRight.left,
                    rectLeft.bottom
            );
            canvas.drawRect(verticalLine, linePaint);
        } else if (bitmapList.size() == 3) {
            // The first image fills the left half, clipped to its central half as in the two-image
            // case. The other two are stacked in the right half.
            Rect rectLeft = new Rect(
                    0,
                    0,
                    (size - offset) / 2,
                    size
            );
            Bitmap leftSrc = bitmapList.get(0);
            int leftW = leftSrc.getWidth();
            int leftH = leftSrc.getHeight();
            Rect leftClip = new Rect(
                    leftW / 4,
                    0,
                    leftW / 4 + leftW / 2,
                    leftH
            );
            if (!leftSrc.isRecycled()) {
                canvas.drawBitmap(leftSrc, leftClip, rectLeft, paint);
            }

            // For size 300 and offset 3, the right column spans x 151..300, the upper cell y
            // 0..148 and the lower y 151..300. A null source rectangle draws the whole bitmap,
            // scaled into the cell.
            Rect rectRightTop = new Rect(
                    rectLeft.right + offset,
                    0,
                    size,
                    (size - offset) / 2
            );
            if (!bitmapList.get(1).isRecycled()) {
                Bitmap src = bitmapList.get(1);
                canvas.drawBitmap(src, null, rectRightTop, paint);
            }

            Rect rectRightBottom = new Rect(
                    rectLeft.right + offset,
                    rectRightTop.bottom + offset,
                    size,
                    size
            );
            if (!bitmapList.get(2).isRecycled()) {
                Bitmap src = bitmapList.get(2);
                canvas.drawBitmap(src, null, rectRightBottom, paint);
            }

            Rect verticalLine = new Rect(
                    rectLeft.right,
                    rectLeft.top,
                    rectRightTop.left,
                    rectLeft.bottom
            );
            canvas.drawRect(verticalLine, linePaint);

            Rect horizontalLine = new Rect(
                    rectRightTop.left,
                    rectRightTop.bottom,
                    rectRightTop.right,
                    rectRightBottom.top
            );
            canvas.drawRect(horizontalLine, linePaint);
        } else if (bitmapList.size() == 4) {
            // A 2x2 grid. With size 300 and offset 3, the cells are 148 or 149 pixels per side,
            // split by gaps at x and y 148..151.
            Rect topLeftRect = new Rect(
                    0,
                    0,
                    (size - offset) / 2,
                    (size - offset) / 2
            );
            if (!bitmapList.get(0).isRecycled()) {
                Bitmap src = bitmapList.get(0);
                canvas.drawBitmap(src, null, topLeftRect, paint);
            }

            Rect topRightRect = new Rect(
                    topLeftRect.right + offset,
                    0,
                    size,
                    topLeftRect.bottom
            );
            if (!bitmapList.get(1).isRecycled()) {
                Bitmap src = bitmapList.get(1);
                canvas.drawBitmap(src, null, topRightRect, paint);
            }

            Rect bottomLeftRect = new Rect(
                    0,
                    topLeftRect.bottom + offset,
                    topLeftRect.right,
                    size
            );
            if (!bitmapList.get(2).isRecycled()) {
                Bitmap src = bitmapList.get(2);
                canvas.drawBitmap(src, null, bottomLeftRect, paint);
            }

            Rect bottomRightRect = new Rect(
                    topRightRect.left,
                    topLeftRect.bottom + offset,
                    size,
                    size
            );
            if (!bitmapList.get(3).isRecycled()) {
                Bitmap src = bitmapList.get(3);
                canvas.drawBitmap(src, null, bottomRightRect, paint);
            }

            // Both dividers span the full side and cross at the centre, so each one covers its
            // whole gap.
            Rect horizontalLine = new Rect(
                    0,
                    topLeftRect.bottom,
                    size,
                    bottomLeftRect.top
            );
            canvas.drawRect(horizontalLine, linePaint);

            Rect verticalLine = new Rect(
                    topLeftRect.right,
                    0,
                    topLeftRect.right + offset,
                    size
            );
            canvas.drawRect(verticalLine, linePaint);
        } else if (bitmapList.size() == 5) {
            // Three rows or columns with two gaps between them. For size 300 and offset 3, the
            // unit is (300 - 6) / 3 = 98.
            int smallSquareWidth = (size - offset * 2) / 3;

            Rect topRect = new Rect(
                    0,
                    0,
                    size,
                    smallSquareWidth
            );
            Bitmap topSrc = bitmapList.get(0);
            int topW = topSrc.getWidth();
            int topH = topSrc.getHeight();
            // The top band samples the lowest third of the first source: for height 900 the clip
            // starts at 900 / 30 * 20 = 600. Division comes before multiplication, so for height
            // 100 it starts at 3 * 20 = 60.
            Rect topClip = new Rect(
                    0,
                    topH / 30 * 20,
                    topW,
                    topH
            );
            if (!topSrc.isRecycled()) {
                canvas.drawBitmap(topSrc, topClip, topRect, paint);
            }

            // For size 300, the middle row runs y 101..199 with cells at x 0..98, 101..199 and
            // 202..300.
            Rect middleLeftRect = new Rect(
                    0,
                    topRect.bottom + offset,
                    smallSquareWidth,
                    smallSquareWidth * 2 + offset
            );
            if (!bitmapList.get(1).isRecycled()) {
                Bitmap src = bitmapList.get(1);
                canvas.drawBitmap(src, null, middleLeftRect, paint);
            }

            // The bottom is written from x values, but it always equals smallSquareWidth * 2 +
            // offset, the bottom of the row.
            Rect middleCenterRect = new Rect(
                    middleLeftRect.right + offset,
                    topRect.bottom + offset,
                    middleLeftRect.right + offset + smallSquareWidth,
                    middleLeftRect.right + offset + smallSquareWidth
            );
            if (!bitmapList.get(2).isRecycled()) {
                Bitmap src = bitmapList.get(2);
                canvas.drawBitmap(src, null, middleCenterRect, paint);
            }

            Rect middleRightRect = new Rect(
                    middleCenterRect.right + offset,
                    topRect.bottom + offset,
                    size,
                    middleLeftRect.right + offset + smallSquareWidth
            );
            if (!bitmapList.get(3).isRecycled()) {
                Bitmap src = bitmapList.get(3);
                canvas.drawBitmap(src, null, middleRightRect, paint);
            }

            // For size 300, the bottom band runs y 202..300 and shows the upper third of the last
            // source.
            Rect bottomRect = new Rect(
                    0,
                    middleLeftRect.bottom + offset,
                    size,
                    size
            );
            Bitmap bottomSrc = bitmapList.get(4);
            int bottomW = bottomSrc.getWidth();
            int bottomH = bottomSrc.getHeight();
            // The clip ends at bottomH / 30 * 10, so height 900 keeps y 0..300.
            Rect bottomClip = new Rect(
                    0,
                    0,
                    bottomW,
                    bottomH / 30 * 10
            );
            if (!bottomSrc.isRecycled()) {
                canvas.drawBitmap(bottomSrc, bottomClip, bottomRect, paint);
            }

            // Two full-width dividers separate the rows. Two short ones sit only between the
            // middle-row cells.
            Rect horizontalLine = new Rect(
                    0,
                    topRect.bottom,
                    size,
                    middleLeftRect.top
            );
            canvas.drawRect(horizontalLine, linePaint);

            Rect horizontalLine1 = new Rect(
                    0,
                    middleLeftRect.bottom,
                    size,
                    bottomRect.top
            );
            canvas.drawRect(horizontalLine1, linePaint);

            Rect verticalLine = new Rect(
                    middleLeftRect.right,
                    middleLeftRect.top,
                    middleCenterRect.left,
                    middleLeftRect.bottom
            );
            canvas.drawRect(verticalLine, linePaint);

            Rect verticalLine1 = new Rect(
                    middleCenterRect.right,
                    middleLeftRect.top,
                    middleRightRect.left,
                    middleLeftRect.bottom
            );
            canvas.drawRect(verticalLine1, linePaint);
        } else if (bitmapList.size() == 6) {
            // The top row holds two half-width cells, the middle row three squares, and the bottom
            // a full-width band, using the same unit of 98 for size 300.
            int smallSquareWidth = (size - offset * 2) / 3;

            Rect topLeftRect = new Rect(
                    0,
                    0,
                    (size - offset) / 2,
                    smallSquareWidth
            );
            Bitmap topLeftSrc = bitmapList.get(0);
            int topLeftW = topLeftSrc.getWidth();
            int topLeftH = topLeftSrc.getHeight();
            // Each top cell samples the lower half of its source: height 600 gives a clip from y
            // 300 to 600.
            Rect topLeftClip = new Rect(
                    0,
                    topLeftH / 2,
                    topLeftW,
                    topLeftH
            );
            if (!topLeftSrc.isRecycled()) {
                canvas.drawBitmap(topLeftSrc, topLeftClip, topLeftRect, paint);
            }

            Rect topRightRect = new Rect(
                    topLeftRect.right + offset,
                    0,
                    size,
                    topLeftRect.bottom
            );
            Bitmap topRightSrc = bitmapList.get(1);
            int topRightW = topRightSrc.getWidth();
            int topRightH = topRightSrc.getHeight();
            Rect topRightClip = new Rect(
                    0,
                    topRightH / 2,
                    topRightW,
                    topRightH
            );
            if (!topRightSrc.isRecycled()) {
                canvas.drawBitmap(topRightSrc, topRightClip, topRightRect, paint);
            }

            Rect bottomLeftRect = new Rect(
                    0,
                    topLeftRect.bottom + offset,
                    smallSquareWidth,
                    smallSquareWidth * 2 + offset
            );
            if (!bitmapList.get(2).isRecycled()) {
                Bitmap src = bitmapList.get(2);
                canvas.drawBitmap(src, null, bottomLeftRect, paint);
            }

            // The right edge is smallSquareWidth * 2 + offset, so for size 300 this cell spans x
            // 101..199.
            Rect bottomCenterRect = new Rect(
                    bottomLeftRect.right + offset,
                    topLeftRect.bottom + offset,
                    smallSquareWidth * 2 + offset,
                    smallSquareWidth * 2 + offset
            );
            if (!bitmapList.get(3).isRecycled()) {
                Bitmap src = bitmapList.get(3);
                canvas.drawBitmap(src, null, bottomCenterRect, paint);
            }

            Rect bottomRightRect = new Rect(
                    bottomCenterRect.right + offset,
                    topLeftRect.bottom + offset,
                    size,
                    smallSquareWidth * 2 + offset
            );
            if (!bitmapList.get(4).isRecycled()) {
                Bitmap src = bitmapList.get(4);
                canvas.drawBitmap(src, null, bottomRightRect, paint);
            }

            Rect bottomRect = new Rect(
                    0,
                    bottomLeftRect.bottom + offset,
                    size,
                    size
            );
            // The last source fills the bottom band through its upper third, as in the five-image
            // layout.
            Bitmap bottomSrc = bitmapList.get(5);
            int bottomW = bottomSrc.getWidth();
            int bottomH = bottomSrc.getHeight();
            Rect bottomClip = new Rect(
                    0,
                    0,
                    bottomW,
                    bottomH / 30 * 10
            );
            if (!bottomSrc.isRecycled()) {
                canvas.drawBitmap(bottomSrc, bottomClip, bottomRect, paint);
            }

            Rect horizontalLine = new Rect(
                    0,
                    topLeftRect.bottom,
                    size,
                    bottomLeftRect.top
            );
            canvas.drawRect(horizontalLine, linePaint);

            Rect horizontalLine1 = new Rect(
                    0,
                    bottomLeftRect.bottom,
                    size,
                    bottomRect.top
            );
            canvas.drawRect(horizontalLine1, linePaint);

            Rect verticalLine = new Rect(
                    bottomLeftRect.right,
                    bottomLeftRect.top,
                    bottomCenterRect.left,
                    bottomLeftRect.bottom
            );
            canvas.drawRect(verticalLine, linePaint);

            Rect verticalLine1 = new Rect(
                    bottomCenterRect.right,
                    bottomLeftRect.top,
                    bottomRightRect.left,
                    bottomLeftRect.bottom
            );
            canvas.drawRect(verticalLine1, linePaint);

            // This divider splits only the top row, at x 148..151 for size 300.
            Rect verticalLine2 = new Rect(
                    topLeftRect.right,
                    0,
                    topRightRect.left,
                    topLeftRect.bottom
            );
            canvas.drawRect(verticalLine2, linePaint);
        } else if (bitmapList.size() == 7) {
            // The top and middle rows are the same as in the six-image layout. The bottom row
            // becomes two halves fed by the sixth and seventh sources.
            int smallSquareWidth = (size - offset * 2) / 3;

            Rect topLeftRect = new Rect(
                    0,
                    0,
                    (size - offset) / 2,
                    smallSquareWidth
            );
            Bitmap topLeftSrc = bitmapList.get(0);
            int topLeftW = topLeftSrc.getWidth();
            int topLeftH = topLeftSrc.getHeight();
            Rect topLeftClip = new Rect(
                    0,
                    topLeftH / 2,
                    topLeftW,
                    topLeftH
            );
            if (!topLeftSrc.isRecycled()) {
                canvas.drawBitmap(topLeftSrc, topLeftClip, topLeftRect, paint);
            }

            Rect topRightRect = new Rect(
                    topLeftRect.right + offset,
                    0,
                    size,
                    topLeftRect.bottom
            );
            Bitmap topRightSrc = bitmapList.get(1);
            int topRightW = topRightSrc.getWidth();
            int topRightH = topRightSrc.getHeight();
            Rect topRightClip = new Rect(
                    0,
                    topRightH / 2,
                    topRightW,
                    topRightH
            );
            if (!topRightSrc.isRecycled()) {
                canvas.drawBitmap(topRightSrc, topRightClip, topRightRect, paint);
            }

            Rect bottomLeftRect = new Rect(
                    0,
                    topLeftRect.bottom + offset,
                    smallSquareWidth,
                    smallSquareWidth * 2 + offset
            );
            if (!bitmapList.get(2).isRecycled()) {
                Bitmap src = bitmapList.get(2);
                canvas.drawBitmap(src, null, bottomLeftRect, paint);
            }

            Rect bottomCenterRect = new Rect(
                    bottomLeftRect.right + offset,
                    topLeftRect.bottom + offset,
                    smallSquareWidth * 2 + offset,
                    smallSquareWidth * 2 + offset
            );
            if (!bitmapList.get(3).isRecycled()) {
                Bitmap src = bitmapList.get(3);
                canvas.drawBitmap(src, null, bottomCenterRect, paint);
            }

            Rect bottomRightRect = new Rect(
                    bottomCenterRect.right + offset,
                    topLeftRect.bottom + offset,
                    size,
                    smallSquareWidth * 2 + offset
            );
            if (!bitmapList.get(4).isRecycled()) {
                Bitmap src = bitmapList.get(4);
                canvas.drawBitmap(src, null, bottomRightRect, paint);
            }

            Rect bottomLeftRect1 = new Rect(
                    0,
                    bottomLeftRect.bottom + offset,
                    (size - offset) / 2,
                    size
            );
            Bitmap bottomLeftSrc = bitmapList.get(5);
            int bottomLeftW = bottomLeftSrc.getWidth();
            int bottomLeftH = bottomLeftSrc.getHeight();
            // The upper half of the source is kept: height 600 gives a clip of y 0..300.
            Rect bottomLeftClip = new Rect(
                    0,
                    0,
                    bottomLeftW,
                    bottomLeftH / 2
            );
            if (!bottomLeftSrc.isRecycled()) {
                canvas.drawBitmap(bottomLeftSrc, bottomLeftClip, bottomLeftRect1, paint);
            }

            Rect bottomRightRect1 = new Rect(
                    bottomLeftRect1.right + offset,
                    bottomLeftRect.bottom + offset,
                    size,
                    size
            );
            Bitmap bottomRightSrc = bitmapList.get(6);
            int bottomRightW = bottomRightSrc.getWidth();
            int bottomRightH = bottomRightSrc.getHeight();
            Rect bottomRightClip = new Rect(
                    0,
                    0,
                    bottomRightW,
                    bottomRightH / 2
            );
            if (!bottomRightSrc.isRecycled()) {
                canvas.drawBitmap(bottomRightSrc, bottomRightClip, bottomRightRect1, paint);
            }

            Rect horizontalLine = new Rect(
                    0,
                    topLeftRect.bottom,
                    size,
                    bottomLeftRect.top
            );
            canvas.drawRect(horizontalLine, linePaint);

            Rect horizontalLine1 = new Rect(
                    0,
                    bottomLeftRect.bottom,
                    size,
                    bottomLeftRect1.top
            );
            canvas.drawRect(horizontalLine1, linePaint);

            Rect verticalLine = new Rect(
                    bottomLeftRect.right,
                    bottomLeftRect.top,
                    bottomCenterRect.left,
                    bottomLeftRect.bottom
            );
            canvas.drawRect(verticalLine, linePaint);

            Rect verticalLine1 = new Rect(
                    bottomCenterRect.right,
                    bottomLeftRect.top,
                    bottomRightRect.left,
                    bottomLeftRect.bottom
            );
            canvas.drawRect(verticalLine1, linePaint);

            Rect verticalLine2 = new Rect(
                    topLeftRect.right,
                    0,
                    topRightRect.left,
                    topLeftRect.bottom
            );
            canvas.drawRect(verticalLine2, linePaint);

            // Divides the two bottom halves, matching the split of the top row.
            Rect verticalLine3 = new Rect(
                    bottomLeftRect1.right,
                    bottomLeftRect1.top,
                    bottomRightRect1.left,
                    bottomLeftRect1.bottom
            );
            canvas.drawRect(verticalLine3, linePaint);
        }

        return bitmap;
    }

    /**
     * 将需要截图的view转换成bitmap
     */
    public static Bitmap viewToBitmap(View snapshotView) {
        // The view must already have a non-zero width and height, because Bitmap.createBitmap
        // throws IllegalArgumentException for a zero dimension.
        int width = snapshotView.getWidth();
        int height = snapshotView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The background drawable is painted first, or white when there is none. This makes
        // transparent parts of the view come out white in the ARGB_8888 result rather than
        // see-through.
        Drawable bgDrawable =snapshotView.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        snapshotView.draw(canvas);
        return bitmap;
    }

    /**
     * 按屏幕尺寸测量布局指定View后获取其截图
     */
    public static Bitmap captureView(Activity activity, View root) {
        // The view is measured and laid out against the full display size taken from the window
        // manager, so it need not be laid out beforehand.
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        measureAndLayout(root, width, height);

        root.setDrawingCacheEnabled(true);
        root.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        root.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap cacheBitmap = root.getDrawingCache();
        Bitmap bitmap = null;
        if (cacheBitmap != null) {
            // The cache bitmap belongs to the view and is recycled when the cache is disabled. It
            // must be copied with createBitmap before setDrawingCacheEnabled(false).
            bitmap = Bitmap.createBitmap(cacheBitmap);
            root.setDrawingCacheEnabled(false);
        }

        // Null when the view produced no drawing cache.
        return bitmap;
    }

    /**
     * Measures with AT_MOST specs so the view may size itself smaller than width by height, then
     * lays it out at its measured size from the top-left corner. For example, content that
     * measures 1080 by 900 on a 1080 by 1920 screen ends up laid out at 1080 by 900.
     */
    public static void measureAndLayout(View target, int width, int height) {
        target.layout(0, 0, width, height);
        target.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        target.layout(0, 0, target.getMeasuredWidth(), target.getMeasuredHeight());
    }

    /**
     * 获取图片格式
     */
    public static String getImageExtension(byte[] bytes) {
        // Matching uses contains on the hex of the whole array, so a signature is found anywhere
        // in the bytes, not only at the start. HashMap iteration order is unspecified, so when
        // several signatures occur, which one is returned is not fixed. Example: leading bytes 89
        // 50 4E 47 give "89504E47..." and return png.
        Map<String, String> map = new HashMap<>();
        map.put("FFD8", "jpg");
        map.put("89504E47", "png");
        map.put("474946", "gif");
        map.put("49492A00", "tif");
        map.put("57454250", "webp");
        map.put("424D", "bmp");
        String key = BitmapUtils.bytesToHex(bytes);

        // A null or empty array makes bytesToHex return null, which ends the lookup here.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (key.contains(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * 获取文件缓存存储目录
     * 额外存储的包内目录
     */
    public static String getCacheDirectory(Context context, String dirName) {
        // Prefers the app-specific external cache; getExternalCacheDir returns null when external
        // storage is unavailable, and then the internal cache is used. Returns the absolute path
        // of the dirName subdirectory, creating it when needed, or null when it is missing and
        // cannot be made.
        File appCacheDir = context.getApplicationContext().getExternalCacheDir();
        if (null == appCacheDir) {
            appCacheDir = context.getApplicationContext().getCacheDir();
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        File file = new File(appCacheDir, dirName);
        if (file.exists() || file.mkdirs()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * 获取图片的exif旋转角度信息
     */
    public static int getExifRotation(String path) {
        // Only the three pure rotations map to degrees. Normal, undefined, flipped or transposed
        // orientations, a missing tag and a read failure all give 0. For example, a photo tagged
        // ORIENTATION_ROTATE_90 returns 90.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static Uri saveBitmapAsContentUri(Context context, Bitmap bitmap, String fileName) {
        // fileName is passed as saveAsJpeg's path parameter, so it names the cache subdirectory,
        // while the file-name argument is left empty.
        String filePath = saveAsJpeg(context, bitmap, fileName, "");
        File file = new File(filePath);
        try {
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared in the manifest whose paths cover the cache. Otherwise getUriForFile throws
            // IllegalArgumentException and null is returned.
            return FileProvider.getUriForFile(context, AppContext.getInstance().getApplication().getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the frame at time zero, or null when opening the source fails. The retriever is
     * released on both paths.
     */
    public static Bitmap getVideoFirstFrame(String videoFileUrl) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(videoFileUrl);
            if (!TextUtils.isEmpty(videoFileUrl)) {
                // Strings that contain the app package name or start with "content" are opened as
                // given. Any other string is treated as a file path and turned into a uri by
                // MediaUtils.getVideoUri.
                if (!videoFileUrl.contains(AppContext.getInstance().getApplication().getPackageName()) && !videoFileUrl.startsWith("content")) {
                    String path;
                    if (MediaUtils.isValidFileUri(uri)) {
                        path = videoFileUrl.substring(7);
                    } else {
                        path = videoFileUrl;
                    }
                    File file = new File(path);
                    uri = MediaUtils.getVideoUri(AppContext.getInstance().getApplication(), file);
                }
                // The descriptor is closed right after setDataSource, which MediaMetadataRetriever
                // allows once that call returns. Frames can still be read afterwards.
                ParcelFileDescriptor videoFd = AppContext.getInstance().getApplication().getContentResolver().openFileDescriptor(uri, "r");
                try {
                    if ((videoFd != null) && (null != videoFd.getFileDescriptor())) {
                        media.setDataSource(videoFd.getFileDescriptor());
                    }
                } finally {
                    if (videoFd != null) {
                        videoFd.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseRetriever(media);
            return null;
        }
        try {
            // The finally block releases the retriever only after getFrameAtTime has produced its
            // bitmap.
            return media.getFrameAtTime(0);
        } finally {
            releaseRetriever(media);
        }
    }

    /**
     * release can throw. The error is only logged, so the caller still gets its frame or null.
     */
    private static void releaseRetriever(MediaMetadataRetriever media) {
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each axis is scaled independently, so the aspect ratio is not kept. A 200 by 100 origin with
     * newW 100 and newH 100 gives factors 0.5 and 1.0 and a 100 by 100 result. The true flag
     * enables filtering for smoother scaling.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newW, int newH) {
        int w = origin.getWidth();
        int h = origin.getHeight();
        float scaleX = ((float)newW)/w;// 缩放系数
        float scaleY = ((float)newH)/h;

        Matrix matrix =new Matrix();
        matrix.postScale(scaleX, scaleY);

        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
        return newBitmap;
    }

    /**
     * path names the cache subdirectory. With an empty fileName, the file is named by the current
     * milliseconds and always written. With a name, an existing file of that name is returned
     * untouched, so a new bitmap under the same name is not written. Returns "" when writing
     * fails.
     */
    public static String saveAsJpeg(Context context, Bitmap bitmap, String path, String fileName) {
        String filePath = getCacheDirectory(context, path);
        if (TextUtils.isEmpty(fileName)) {
            filePath = filePath + "/" + System.currentTimeMillis() + ".jpg";
        } else {
            filePath = filePath + "/" + fileName + ".jpg";
            File file = new File(filePath);
            if (file.exists()) {
                return filePath;
            }
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(filePath);
            bos = new BufferedOutputStream(fos);
            // Quality 100 applies the least JPEG compression, and any alpha channel is dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Follows the same naming, reuse and failure rules as saveAsJpeg but writes PNG, which keeps
     * alpha and ignores the quality value because PNG is lossless.
     */
    public static String saveAsPng(Context context, Bitmap bitmap, String path, String fileName) {
        String filePath = getCacheDirectory(context, path);
        if (TextUtils.isEmpty(fileName)) {
            filePath = filePath + "/" + System.currentTimeMillis() + ".png";
        } else {
            filePath = filePath + "/" + fileName + ".png";
            File file = new File(filePath);
            if (file.exists()) {
                return filePath;
            }
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(filePath);
            bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Writes straight into the cache root with no subdirectory, using imageFileName exactly as
     * given, so the name must carry its own extension. The content is always PNG and an existing
     * file is overwritten. Returns the path, or null on failure.
     */
    public static String saveToCacheDirectory(Context context, Bitmap image, String imageFileName) {
        File appCacheDir = context.getApplicationContext().getExternalCacheDir();
        if (null == appCacheDir) {
            appCacheDir = context.getApplicationContext().getCacheDir();
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        File localFile = new File(appCacheDir, imageFileName);
        return saveAsPngFile(image, localFile);
    }

    public static Uri saveToCacheUri(Context context, Bitmap image, String imageFileName) {
        File appCacheDir = context.getApplicationContext().getExternalCacheDir();
        if (null == appCacheDir) {
            appCacheDir = context.getApplicationContext().getCacheDir();
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        File localFile = new File(appCacheDir, imageFileName);
        saveAsPngFile(image, localFile);
        return Uri.fromFile(localFile);
    }

    /**
     * Returns the file path on success. If opening, compressing or writing throws, it closes the
     * stream and returns null.
     */
    public static String saveAsPngFile(Bitmap image, File localFile) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(localFile);

            image.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        new StringBuilder().append("save image to path:").append(localFile.getPath());
        return localFile.getPath();
    }

    /**
     * On Android 10 and later the image goes through MediaStore into Pictures; earlier versions
     * write a file directly through saveToPicturesDirectory. Returns null if the row cannot be
     * inserted, "" if writing fails, and otherwise the uri's path, which is not a filesystem path.
     */
    public static String saveToPictures(Context context, Bitmap image, String imageFileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            OutputStream fos = null;
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
            // IS_PENDING 1 hides the new row from other apps while the bytes are written. It is
            // reset to 0 once compress finishes.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri imageFilePath = context.getContentResolver().insert(imageUri, contentValues);
            if (imageFilePath == null) {
                return null;
            }
            try {
                fos = context.getContentResolver().openOutputStream(imageFilePath);
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                contentValues.clear();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(imageFilePath, contentValues, null, null);
                return imageFilePath.getPath();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the partly written row is deleted, so no empty entry remains in the
                // collection.
                context.getContentResolver().delete(imageFilePath, null, null);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
            return "";
        }
        // This branch writes PNG bytes, while the Android 10 branch writes JPEG under the
        // image/jpeg type.
        return saveToPicturesDirectory(image, imageFileName);
    }

    /**
     * Writes into the shared public Pictures directory, creating it when needed, under the exact
     * given name. The content is always PNG and the result comes from saveAsPngFile.
     */
    public static String saveToPicturesDirectory(Bitmap image, String imageFileName) {
        File imageVideoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!imageVideoDir.exists()) {
            imageVideoDir.mkdirs();
        }
        File localFile = new File(imageVideoDir, imageFileName);
        return BitmapUtils.saveAsPngFile(image, localFile);
    }

}

package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

import app.util5.AppContext;

/**
 * Draws a QR code (zxing) in one colour on white, with an optional logo in its middle.
 */
public final class QrCodeEncoder {

    private QrCodeEncoder() {
    }

    /**
     * A square QR code of QrCodeDefaults.DEFAULT_SIZE pixels for content, its modules drawn in
     * color. The logo is the given bitmap, or else the drawable logoResId (0 for none); it covers
     * a fifth of the width, which the high error correction level tolerates. Null for empty
     * content or when encoding fails.
     */
    public static Bitmap createQRCode(String content, int color, int logoResId, Bitmap logo) {
        if (logo == null && logoResId != 0) {
            logo = BitmapFactory.decodeResource(AppContext.getInstance().getApplication().getResources(), logoResId);
        }
        int size = QrCodeDefaults.DEFAULT_SIZE;
        return createQrCode(content, size, size, color, 1, logo);
    }

    /**
     * A width x height QR code for content, its modules drawn in color on white with a quiet zone
     * of margin modules, and logo (null for none) covering a fifth of the width in its middle.
     * Null for empty content or when encoding fails.
     */
    public static Bitmap createQrCode(String content, int width, int height, int color, int margin, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null) {
            int logoSize = width / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}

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
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int size = QrCodeDefaults.DEFAULT_SIZE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

        if (logo == null && logoResId != 0) {
            logo = BitmapFactory.decodeResource(AppContext.getInstance().getApplication().getResources(), logoResId);
        }
        if (logo != null) {
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}

package com.qualatec.baselib.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An image view with a crop frame (rectangle or circle) in its middle. The image can be dragged
 * and pinched under the frame; saveBitmapToFile writes the part inside the frame to a file and
 * reports it through OnBitmapSaveCompleteListener.
 */
public class CropImageView extends AppCompatImageView {

    public enum FocusStyle {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    private static final float MAX_SCALE = 4f;
    private static final int DEFAULT_FOCUS_DP = 250;

    private final Matrix imageMatrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FocusStyle focusStyle = FocusStyle.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private float lastX;
    private float lastY;
    private boolean saving;
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        focusWidth = (int) (DEFAULT_FOCUS_DP * density);
        focusHeight = focusWidth;
        maskPaint.setColor(0xAF000000);
        borderPaint.setColor(0xAA808080);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setFocusStyle(FocusStyle style) {
        focusStyle = style;
        invalidate();
    }

    public FocusStyle getFocusStyle() {
        return focusStyle;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusWidth(int width) {
        focusWidth = width;
        resetImage();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        resetImage();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetImage();
    }

    /** Centres the image in the frame, scaled so that it covers the whole frame. */
    private void resetImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        int fw = Math.min(focusWidth, width);
        int fh = Math.min(focusHeight, height);
        focusRect.set((width - fw) / 2f, (height - fh) / 2f, (width + fw) / 2f, (height + fh) / 2f);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float scale = Math.max(focusRect.width() / dw, focusRect.height() / dh);
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((width - dw * scale) / 2f, (height - dh * scale) / 2f);
        setImageMatrix(imageMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float px, float py) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float minScale = Math.max(focusRect.width() / drawable.getIntrinsicWidth(),
                focusRect.height() / drawable.getIntrinsicHeight());
        float target = Math.max(minScale, Math.min(currentScale() * factor, minScale * MAX_SCALE));
        factor = target / currentScale();
        imageMatrix.postScale(factor, factor, px, py);
        keepFrameCovered();
    }

    /** Moves the image back so that it never leaves part of the frame empty. */
    private void keepFrameCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        if (bounds.left > focusRect.left) {
            dx = focusRect.left - bounds.left;
        } else if (bounds.right < focusRect.right) {
            dx = focusRect.right - bounds.right;
        }
        if (bounds.top > focusRect.top) {
            dy = focusRect.top - bounds.top;
        } else if (bounds.bottom < focusRect.bottom) {
            dy = focusRect.bottom - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect.isEmpty()) {
            return;
        }
        maskPath.reset();
        if (focusStyle == FocusStyle.CIRCLE) {
            float radius = Math.min(focusRect.width(), focusRect.height()) / 2f;
            maskPath.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CCW);
        } else {
            maskPath.addRect(focusRect, Path.Direction.CCW);
        }
        canvas.save();
        canvas.clipOutPath(maskPath);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        canvas.restore();
        canvas.drawPath(maskPath, borderPaint);
    }

    /**
     * Crops the part of the image inside the frame, scales it to expectWidth x expectHeight and
     * writes it to a new file in folder on a background thread. A circle frame is saved as a PNG
     * with transparent corners unless isSaveRectangle is set; a rectangle is saved as JPEG.
     */
    public void saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        if (saving) {
            return;
        }
        Bitmap cropped = cropFocus(expectWidth, expectHeight, isSaveRectangle);
        if (cropped == null) {
            return;
        }
        saving = true;
        final boolean png = focusStyle == FocusStyle.CIRCLE && !isSaveRectangle;
        final File file = new File(folder, "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date())
                + (png ? ".png" : ".jpg"));
        new Thread(() -> {
            boolean ok = false;
            try {
                if (folder.exists() || folder.mkdirs()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        ok = cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean success = ok;
            mainHandler.post(() -> {
                saving = false;
                OnBitmapSaveCompleteListener l = listener;
                if (l == null) {
                    return;
                }
                if (success) {
                    l.onBitmapSaveSuccess(file);
                } else {
                    l.onBitmapSaveError(file);
                }
            });
        }, "CropImageView-save").start();
    }

    private Bitmap cropFocus(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable drawable = getDrawable();
        if (drawable == null || focusRect.isEmpty() || expectWidth <= 0 || expectHeight <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (focusStyle == FocusStyle.CIRCLE && !isSaveRectangle) {
            Path circle = new Path();
            circle.addCircle(expectWidth / 2f, expectHeight / 2f, Math.min(expectWidth, expectHeight) / 2f,
                    Path.Direction.CCW);
            canvas.clipPath(circle);
        }
        Matrix toOut = new Matrix(imageMatrix);
        toOut.postTranslate(-focusRect.left, -focusRect.top);
        toOut.postScale(expectWidth / focusRect.width(), expectHeight / focusRect.height());
        canvas.concat(toOut);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return out;
    }
}

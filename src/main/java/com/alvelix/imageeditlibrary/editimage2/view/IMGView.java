package com.alvelix.imageeditlibrary.editimage2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.imageedit.BrushSettings;
import imageedit.DoodleStroke;
import imageedit.EditMode;
import imageedit.StickerText;
import imageedit.listener.StickerListener;

/**
 * The image edit view: shows a bitmap fitted and centred, draws doodle and mosaic strokes on it in
 * DOODLE / MOSAIC mode, cuts it by a rectangle in CLIP mode, and hosts sticker views (text, image)
 * that the user moves, scales and rotates. {@link #saveBitmap()} composes all of it at the bitmap's
 * own resolution.
 */
public class IMGView extends FrameLayout {

    /** Edge length of a mosaic cell, in bitmap pixels at most 1/32 of the smaller side. */
    private static final int MOSAIC_CELLS = 32;
    private static final float CLIP_MIN_SIZE = 48f;

    private final IMGImage image = new IMGImage();
    private EditMode mode = EditMode.NONE;
    private boolean videoEdit;
    private StickerListener onEditListener;

    @ColorInt
    private int penColor = Color.RED;
    private float penWidth;
    private Path currentPath;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap mosaicBitmap;
    private BitmapShader mosaicShader;

    /** The clip before startClip, put back by cancelClip. */
    private final RectF clipBackup = new RectF();
    private int clipEdges;
    private float lastX, lastY;

    public IMGView(@NonNull Context context) {
        this(context, null);
    }

    public IMGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        penWidth = BrushSettings.INSTANCE.getDefaultBrushSize();
        clipPaint.setStyle(Paint.Style.STROKE);
        clipPaint.setColor(Color.WHITE);
        clipPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public IMGImage getIMGImage() {
        return image;
    }

    public EditMode getMode() {
        return mode;
    }

    public void setMode(EditMode mode) {
        this.mode = mode == null ? EditMode.NONE : mode;
        currentPath = null;
        invalidate();
    }

    public void setVideoEdit(boolean videoEdit) {
        this.videoEdit = videoEdit;
    }

    public void setOnEditListener(StickerListener listener) {
        this.onEditListener = listener;
    }

    public StickerListener getOnEditListener() {
        return onEditListener;
    }

    public void setPenColor(@ColorInt int color) {
        this.penColor = color;
    }

    /** Takes the pen width of the brush chosen in {@link BrushSettings}. */
    public void updatePen() {
        penWidth = BrushSettings.INSTANCE.getBrushSize();
    }

    public void setImageBitmap(Bitmap bitmap) {
        image.setBitmap(bitmap);
        image.layout(getWidth(), getHeight());
        buildMosaic();
        requestLayout();
        invalidate();
    }

    private void buildMosaic() {
        if (mosaicBitmap != null && !mosaicBitmap.isRecycled()) {
            mosaicBitmap.recycle();
        }
        mosaicBitmap = null;
        mosaicShader = null;
        Bitmap bitmap = image.getBitmap();
        if (videoEdit || image.isEmpty()) return;
        int cell = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / MOSAIC_CELLS);
        int w = Math.max(1, bitmap.getWidth() / cell);
        int h = Math.max(1, bitmap.getHeight() / cell);
        mosaicBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
        mosaicShader = new BitmapShader(mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    /* ---------------------- stickers ---------------------- */

    public void addStickerView(IMGStickerView sticker) {
        if (sticker.getParent() instanceof android.view.ViewGroup && sticker.getParent() != this) {
            ((android.view.ViewGroup) sticker.getParent()).removeView(sticker);
        }
        if (sticker.getParent() == null) {
            addView(sticker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        sticker.setVisibility(VISIBLE);
        image.addSticker(sticker);
        invalidate();
    }

    /** Adds a text sticker in the centre of the view. */
    public void addStickerText(StickerText text) {
        IMGStickerTextView sticker = new IMGStickerTextView(getContext());
        sticker.setText(text);
        addStickerView(sticker);
    }

    /**
     * Adds a text sticker in the centre of the part of the view that the given layout shows (the
     * screen area over the preview), so it appears where the user looks.
     */
    public void addStickerTextInLayout(StickerText text, @Nullable FrameLayout layout) {
        IMGStickerTextView sticker = new IMGStickerTextView(getContext());
        sticker.setText(text);
        addStickerView(sticker);
        if (layout != null && layout.getWidth() > 0 && getWidth() > 0) {
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationOnScreen(mine);
            layout.getLocationOnScreen(theirs);
            float cx = theirs[0] + layout.getWidth() / 2f - mine[0];
            float cy = theirs[1] + layout.getHeight() / 2f - mine[1];
            sticker.setTranslationX(cx - getWidth() / 2f);
            sticker.setTranslationY(cy - getHeight() / 2f);
        }
    }

    void removeStickerView(IMGStickerView sticker) {
        image.removeSticker(sticker);
        removeView(sticker);
        invalidate();
    }

    /* ---------------------- strokes ---------------------- */

    public void undoDoodle() {
        List<DoodleStroke> list = image.getDoodleList();
        if (!list.isEmpty()) {
            list.remove(list.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        List<DoodleStroke> list = image.getMosaicList();
        if (!list.isEmpty()) {
            list.remove(list.size() - 1);
            invalidate();
        }
    }

    /* ---------------------- clip ---------------------- */

    public void startClip() {
        clipBackup.set(image.getClip());
        setMode(EditMode.CLIP);
    }

    /** Keeps the rectangle chosen in CLIP mode as the shown part of the image. */
    public void finishClip() {
        setMode(EditMode.NONE);
    }

    public void cancelClip() {
        if (!clipBackup.isEmpty()) {
            image.getClip().set(clipBackup);
        }
        setMode(EditMode.NONE);
    }

    /* ---------------------- touch ---------------------- */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image.isEmpty()) return false;
        switch (mode) {
            case DOODLE:
            case MOSAIC:
                return onStrokeTouch(event);
            case CLIP:
            case CLIP_RECT:
                return onClipTouch(event);
            default:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    image.setSelectedSticker(null);
                }
                return false;
        }
    }

    private boolean onStrokeTouch(MotionEvent event) {
        RectF frame = image.getImageFrame();
        float x = event.getX() - frame.left;
        float y = event.getY() - frame.top;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    DoodleStroke stroke = new DoodleStroke(currentPath, mode, penColor, penWidth);
                    if (mode == EditMode.MOSAIC) {
                        image.getMosaicList().add(stroke);
                    } else {
                        image.getDoodleList().add(stroke);
                    }
                    currentPath = null;
                    invalidate();
                    if (onEditListener != null) {
                        onEditListener.onStickerAdd(stroke, getScrollX(), getScrollY());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;

    private boolean onClipTouch(MotionEvent event) {
        RectF frame = image.getImageFrame();
        RectF clip = image.getClip();
        float x = event.getX() - frame.left;
        float y = event.getY() - frame.top;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float slop = 3 * CLIP_MIN_SIZE / 4f;
                clipEdges = 0;
                if (Math.abs(x - clip.left) < slop) clipEdges |= LEFT;
                else if (Math.abs(x - clip.right) < slop) clipEdges |= RIGHT;
                if (Math.abs(y - clip.top) < slop) clipEdges |= TOP;
                else if (Math.abs(y - clip.bottom) < slop) clipEdges |= BOTTOM;
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastX;
                float dy = y - lastY;
                float w = frame.width();
                float h = frame.height();
                if (clipEdges == 0) {
                    dx = Math.max(-clip.left, Math.min(w - clip.right, dx));
                    dy = Math.max(-clip.top, Math.min(h - clip.bottom, dy));
                    clip.offset(dx, dy);
                } else {
                    if ((clipEdges & LEFT) != 0) clip.left = clamp(clip.left + dx, 0f, clip.right - CLIP_MIN_SIZE);
                    if ((clipEdges & RIGHT) != 0) clip.right = clamp(clip.right + dx, clip.left + CLIP_MIN_SIZE, w);
                    if ((clipEdges & TOP) != 0) clip.top = clamp(clip.top + dy, 0f, clip.bottom - CLIP_MIN_SIZE);
                    if ((clipEdges & BOTTOM) != 0) clip.bottom = clamp(clip.bottom + dy, clip.top + CLIP_MIN_SIZE, h);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    /* ---------------------- layout and drawing ---------------------- */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap content takes all the room offered: the image is fitted into the view.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            w = image.isEmpty() ? 0 : image.getBitmap().getWidth();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            h = image.isEmpty() ? 0 : image.getBitmap().getHeight();
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        image.layout(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image.isEmpty()) return;
        boolean clipping = mode == EditMode.CLIP || mode == EditMode.CLIP_RECT;
        drawImage(canvas, !clipping);
        if (clipping) {
            RectF frame = image.getImageFrame();
            RectF shown = image.getFrame();
            canvas.drawRect(frame.left, frame.top, frame.right, shown.top, shadePaint);
            canvas.drawRect(frame.left, shown.bottom, frame.right, frame.bottom, shadePaint);
            canvas.drawRect(frame.left, shown.top, shown.left, shown.bottom, shadePaint);
            canvas.drawRect(shown.right, shown.top, frame.right, shown.bottom, shadePaint);
            canvas.drawRect(shown, clipPaint);
        }
    }

    /** Draws the bitmap and its strokes in view coordinates, cut to the clip when asked. */
    private void drawImage(Canvas canvas, boolean applyClip) {
        RectF frame = image.getImageFrame();
        canvas.save();
        canvas.clipRect(applyClip ? image.getFrame() : frame);
        canvas.drawBitmap(image.getBitmap(), null, frame, bitmapPaint);
        canvas.translate(frame.left, frame.top);
        if (mosaicShader != null) {
            Matrix m = new Matrix();
            m.setScale(frame.width() / mosaicBitmap.getWidth(), frame.height() / mosaicBitmap.getHeight());
            mosaicShader.setLocalMatrix(m);
            for (DoodleStroke stroke : image.getMosaicList()) {
                Paint paint = stroke.getPaint();
                paint.setShader(mosaicShader);
                stroke.draw(canvas, paint);
            }
        }
        for (DoodleStroke stroke : image.getDoodleList()) {
            stroke.draw(canvas, stroke.getPaint());
        }
        if (currentPath != null) {
            DoodleStroke live = new DoodleStroke(currentPath, mode, penColor, penWidth);
            Paint paint = live.getPaint();
            if (mode == EditMode.MOSAIC) {
                if (mosaicShader == null) {
                    paint = null;
                } else {
                    paint.setShader(mosaicShader);
                }
            }
            if (paint != null) {
                live.draw(canvas, paint);
            }
        }
        canvas.restore();
    }

    /**
     * The edited image: the shown part of the bitmap with its strokes and stickers, at the bitmap's
     * own resolution; null when there is no image.
     */
    @Nullable
    public Bitmap saveBitmap() {
        if (image.isEmpty()) return null;
        RectF imageFrame = image.getImageFrame();
        if (imageFrame.isEmpty()) {
            image.layout(getWidth(), getHeight());
            imageFrame = image.getImageFrame();
            if (imageFrame.isEmpty()) return null;
        }
        RectF frame = image.getFrame();
        float scale = image.getBitmap().getWidth() / imageFrame.width();
        int width = Math.max(1, Math.round(frame.width() * scale));
        int height = Math.max(1, Math.round(frame.height() * scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(scale, scale);
        canvas.translate(-frame.left, -frame.top);
        drawImage(canvas, true);
        List<IMGStickerView> stickers = new ArrayList<>(image.getStickerList());
        for (IMGStickerView sticker : stickers) {
            if (sticker.getVisibility() != View.VISIBLE || sticker.getParent() != this) continue;
            canvas.save();
            canvas.translate(sticker.getLeft(), sticker.getTop());
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
        return result;
    }

    /** Drops the image, its strokes and stickers. */
    public void release() {
        for (IMGStickerView sticker : new ArrayList<>(image.getStickerList())) {
            removeView(sticker);
        }
        image.release();
        if (mosaicBitmap != null && !mosaicBitmap.isRecycled()) {
            mosaicBitmap.recycle();
        }
        mosaicBitmap = null;
        mosaicShader = null;
        currentPath = null;
        mode = EditMode.NONE;
        invalidate();
    }
}

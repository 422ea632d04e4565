package com.alvelix.imageeditlibrary.editimage2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.sticker.touch.ImageElement;
import app.sticker.touch.RemovableSticker;
import imageedit.listener.StickerListener;

/**
 * A sticker laid over an {@link IMGView}: one content view (text or image) that the user drags with
 * one finger and scales and rotates with two. When the finger lifts, the edit listener learns the
 * transform the sticker had before the gesture; a sticker dropped outside the image is reported as
 * a deletion.
 */
public abstract class IMGStickerView extends FrameLayout implements ImageElement, RemovableSticker {

    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 8f;

    private float scale = 1f;
    private final int touchSlop;

    private float lastX, lastY;
    private float startSpan, startAngle, startScale, startRotation;
    private boolean multiTouch;
    private boolean moved;
    private float downTranslationX, downTranslationY, downRotation, downScale;
    /** Showing: being edited on a sticker edit view (BaseIMGEditView), which the callbacks tell. */
    private boolean showing;
    private final List<RemovableSticker.Callback> callbacks = new ArrayList<>();

    public IMGStickerView(@NonNull Context context) {
        this(context, null);
    }

    public IMGStickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View content = onCreateContentView(context);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The view that shows the sticker's content. */
    protected abstract View onCreateContentView(Context context);

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    /** Multiplies the scale by factor (kept between 0.3 and 8). */
    public void addScale(float factor, boolean fromCenter) {
        setScale(Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor)));
    }

    /** Puts the sticker at a recorded transform (undo). */
    public void applyTransform(float translateX, float translateY, float scale, float rotation) {
        setTranslationX(translateX);
        setTranslationY(translateY);
        setScale(scale);
        setRotation(rotation);
    }

    public void show() {
        setVisibility(VISIBLE);
        if (!showing) {
            showing = true;
            for (RemovableSticker.Callback callback : new ArrayList<>(callbacks)) {
                callback.onShowing(this);
            }
        }
        IMGView parent = getEditView();
        if (parent != null) {
            parent.getIMGImage().setSelectedSticker(this);
        }
        bringToFront();
    }

    /** Ends the sticker's editing on a sticker edit view. */
    @Override
    public void dismiss() {
        if (showing) {
            showing = false;
            for (RemovableSticker.Callback callback : new ArrayList<>(callbacks)) {
                callback.onDismiss(this);
            }
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void drawSticker(Canvas canvas) {
        draw(canvas);
    }

    @Override
    public void registerCallback(RemovableSticker.Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterCallback(RemovableSticker.Callback callback) {
        callbacks.remove(callback);
    }

    /** Takes the sticker off its edit view. */
    public void remove() {
        for (RemovableSticker.Callback callback : new ArrayList<>(callbacks)) {
            if (callback.onRemove(this)) {
                return;
            }
        }
        IMGView parent = getEditView();
        if (parent != null) {
            parent.removeStickerView(this);
        } else if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    /** The sticker's box in its parent's coordinates, scaled but not rotated. */
    public RectF getFrame() {
        float cx = (getLeft() + getRight()) / 2f + getTranslationX();
        float cy = (getTop() + getBottom()) / 2f + getTranslationY();
        float hw = getWidth() * scale / 2f;
        float hh = getHeight() * scale / 2f;
        return new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
    }

    /** The content's box (without the padding) in the parent's coordinates, scaled, not rotated. */
    public RectF getContentFrame() {
        RectF frame = getFrame();
        float px = getPaddingLeft() * scale;
        float py = getPaddingTop() * scale;
        frame.inset(px, py);
        return frame;
    }

    @Nullable
    private IMGView getEditView() {
        ViewParent p = getParent();
        return p instanceof IMGView ? (IMGView) p : null;
    }

    @Nullable
    private StickerListener getListener() {
        IMGView parent = getEditView();
        if (parent == null && getParent() instanceof BaseIMGEditView) {
            return ((BaseIMGEditView) getParent()).getOnEditListener();
        }
        return parent != null ? parent.getOnEditListener() : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IMGView parent = getEditView();
        StickerListener listener = getListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (parent != null) {
                    parent.getIMGImage().setSelectedSticker(this);
                }
                bringToFront();
                lastX = event.getRawX();
                lastY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                downRotation = getRotation();
                downScale = scale;
                multiTouch = false;
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    multiTouch = true;
                    MotionEvent startEvent = toParent(event);
                    startSpan = span(startEvent);
                    startAngle = angle(startEvent);
                    startEvent.recycle();
                    startScale = scale;
                    startRotation = getRotation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch && event.getPointerCount() >= 2) {
                    MotionEvent moveEvent = toParent(event);
                    float span = span(moveEvent);
                    float moveAngle = angle(moveEvent);
                    moveEvent.recycle();
                    if (startSpan > 0f) {
                        setScale(Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * span / startSpan)));
                    }
                    setRotation(normalize(startRotation + moveAngle - startAngle));
                    moved = true;
                } else if (!multiTouch) {
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    if (!moved && Math.hypot(dx, dy) < touchSlop) {
                        return true;
                    }
                    if (!moved && listener != null) {
                        listener.setDeleteViewVisible(true, false);
                    }
                    moved = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    if (listener != null) {
                        listener.setDeleteViewVisible(true, isOutsideImage());
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null && moved) {
                    listener.clearSticker();
                    if (!multiTouch && isOutsideImage()) {
                        listener.onStickerGestureEnd(this, downTranslationX, downTranslationY, downRotation, downScale);
                    } else {
                        listener.onStickerGestureStart(this, downTranslationX, downTranslationY, downRotation, downScale);
                    }
                } else if (!moved) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null && moved) {
                    listener.clearSticker();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** True when the sticker no longer overlaps the shown image. */
    private boolean isOutsideImage() {
        IMGView parent = getEditView();
        if (parent == null) return false;
        RectF image = parent.getIMGImage().getFrame();
        return image.isEmpty() || !RectF.intersects(image, getFrame());
    }

    /** A copy of the event with its points in the parent's frame, unaffected by this view's scale and rotation. */
    private MotionEvent toParent(MotionEvent event) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.transform(getMatrix());
        return copy;
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }

    private static float normalize(float angle) {
        angle = angle % 360f;
        if (angle > 180f) angle -= 360f;
        if (angle < -180f) angle += 360f;
        return angle;
    }
}

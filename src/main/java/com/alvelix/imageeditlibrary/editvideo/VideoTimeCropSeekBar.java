package com.alvelix.imageeditlibrary.editvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.xinlan.imageeditlibrary.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * Widget that lets users select a start and end time on a given time range.
 */
public class VideoTimeCropSeekBar extends View {
    public static final String TAG = "VideoTimeCropSeekBar";
    private static final int INVALID_POINTER_ID = 255;

    public long minShootTime = 3000;
    public final float thumbOffsetFactor = 0.5f;

    public double normalizedMin = 0d;
    public double normalizedMax = 1d;
    public double normalizedMinTime = 0d;
    public double normalizedMaxTime = 1d;
    // The total time range.
    public double startTime;
    public double endTime;
    //是否已经到边界了
    public boolean reachedLimit;

    // Paint to draw the lines.
    public Paint linePaint;
    // Shadow painting.
    public final Paint shadowPaint = new Paint();
    // The radius of the touch zone (in pixels) around the Thumbs.
    public float touchRadius;
    // Thumb size.
    public final int thumbWidth = DensityUtils.dp2px(14f);
    public Bitmap leftThumbBitmap;
    public Bitmap rightThumbBitmap;
    // Paint to draw the Thumbs.
    public Paint bitmapPaint;
    public final int sideTouchColor;
    public final int shadowColor;
    public final List<Bitmap> mThumbBitmaps = new ArrayList<>();
    // Touch slop for starting a drag.
    public int touchSlop;

    public final Rect mClipRect = new Rect();
    public boolean tapInProgress = false;
    // Which Thumb is being dragged right now?
    public Thumb pressedThumb;
    // Is a drag in progress.
    public boolean dragging;
    // Pointer identifier for the current touch.
    public int activePointerId = INVALID_POINTER_ID;
    // Coordinates of the last touch.
    public float touchX;
    public float touchY;
    public OnRangeSeekBarChangeListener listener;


    public VideoTimeCropSeekBar(Context context) {
        this(context, null);
    }

    public VideoTimeCropSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTimeCropSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);

        sideTouchColor = ResourceUtils.getColorOrDefault(getContext(), R.color.beem_video_clip_side_touch_color);
        shadowColor = ResourceUtils.getColorOrDefault(getContext(), R.color.beem_video_clip_shadow_color);

        init();
    }

    public final void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        touchRadius = thumbWidth * thumbOffsetFactor;
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Create the line paint.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(DensityUtils.dp2px(4f));

        mThumbBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.beem_video_clip_default_left_slider_icon));
        mThumbBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.beem_video_clip_default_right_slider_icon));
        mThumbBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.beem_video_clip_touch_left_slider_icon));
        mThumbBitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.beem_video_clip_touch_right_slider_icon));
    }

    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    /**
     * Draws the widget on the given canvas.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingEnd = getWidth() - getPaddingRight();

        // 左右滑块的位置
        final float rangeL = toPixel(normalizedMin);
        final float rangeR = toPixel(normalizedMax);

        Logger.get().d(TAG, "onDraw rangeL = " + rangeL + " rangeR = " + rangeR);

        // The shadows cover everything outside the selection. The right shadow stops at the right
        // padding edge.
        Rect minShadowRect = new Rect(0, 0, (int) rangeL, getHeight());
        Rect maxShadowRect = new Rect((int) rangeR, 0, paddingEnd, getHeight());

        canvas.drawRect(minShadowRect, shadowPaint);
        canvas.drawRect(maxShadowRect, shadowPaint);

        updateClipRect(minShadowRect, maxShadowRect);

        // Bitmaps and line color must be chosen before the lines and thumbs are drawn.
        updateThumbBitmaps();

        // The top and bottom lines run from the end of the left shadow to the start of the right
        // shadow.
        canvas.drawLine(minShadowRect.left + minShadowRect.right, minShadowRect.top, maxShadowRect.left, minShadowRect.top, linePaint);
        canvas.drawLine(minShadowRect.left + minShadowRect.right, minShadowRect.bottom, maxShadowRect.left, minShadowRect.bottom, linePaint);
        // draw minimum thumb
        drawThumb(rangeL, canvas, true);

        // draw maximum thumb
        drawThumb(rangeR, canvas, false);
    }

    private int getValueLength() {
        // The value length is the width minus room for both thumbs.
        return getWidth() - thumbWidth * 2;
    }

    public final void updateClipRect(Rect minShadowRect, Rect maxShadowRect) {
        if (isCropping()) {
            // This is the area between the inner thumb edges. minShadowRect.left is always 0, so
            // left + right equals rangeL.
            mClipRect.set(minShadowRect.left + minShadowRect.right + thumbWidth, minShadowRect.top, maxShadowRect.left - thumbWidth, minShadowRect.bottom);
            Logger.get().d(TAG, "setClipRectValue mClipRect = " + mClipRect);

        } else {
            // When nothing is cropped, the clip rect spans the whole view minus one thumb width on
            // each side.
            mClipRect.set(thumbWidth, minShadowRect.top, getWidth() - thumbWidth, minShadowRect.bottom);
            Logger.get().d(TAG, "setClipRectValue Total mClipRect = " + mClipRect);

        }
    }

    public final double pixelToValue(float xPixel, int ThumbIndex) {
        double val = 0;
        int width = getWidth();
        if (width <= 0) {
            return val;
        }

        // This flag is cleared on every call and set only when a clamp against the minimum width
        // applies. The width <= 0 early return leaves the previous value in place.
        reachedLimit = false;

        double maxTime = minShootTime;
        double rx = xPixel;
        final float rangeL = toPixel(normalizedMin);
        final float rangeR = toPixel(normalizedMax);


        // This is the minimum selection width in pixels for minShootTime. For example, 3000 over a
        // 0..60000 range on a 944 px track gives 47.2, which round(47.2 + 0.5) turns into 48.
        double minW = maxTime / (endTime - startTime) * (width - thumbWidth * 2);
        // For ranges whose end is above 300000, the width is kept to four decimals instead of
        // being rounded up to a whole pixel.
        if (endTime > 300000) { // 超过300000时保留4位小数
            DecimalFormat myformat = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.ROOT));
            String num = myformat.format(minW);
            minW = Double.parseDouble(num);
        } else {
            minW = Math.round(minW + 0.5);
        }

        if (0 == ThumbIndex) { // 拖着左边的
            // The left side moves while panning, or when the touch is not within touchRadius / 2
            // of rangeL + thumbWidth. Otherwise the current normalizedMin is returned unchanged.
            if (tapInProgress || !isOnThumb(xPixel, normalizedMin)) {
                float containerWidth = (getWidth() - rangeR) >= 0 ? (getWidth() - rangeR) : 0;
                // This is the furthest x the left edge may reach while leaving minW plus the area
                // right of rangeR.
                double rightMax = getValueLength() - (containerWidth + minW);
                final float left = rangeL;
                if (rx > left) {
                    rx = rx - left + left;
                } else if (rx <= left) {
                    rx = left - (left - rx);
                }
                if (rx > rightMax) {
                    rx = rightMax;
                    reachedLimit = true;
                }
                // Outside panning, a touch within two thirds of a thumb width from the left edge
                // snaps to 0.
                if (!tapInProgress && rx < (thumbWidth * 2) / 3f) {
                    rx = 0;
                }
                // normalizedMinTime is measured against the track minus both thumbs, while the
                // returned position is measured against the full width. With width 1028 and
                // thumbWidth 42, rx 472 gives a time of 0.5 but a position of about 0.459.
                normalizedMinTime = Math.min(1d, Math.max(0d, rx / (width - thumbWidth * 2)));
                val = Math.min(1d, Math.max(0d, rx / width));
            } else {
                val = normalizedMin; // 不处理该移动事件
            }
        } else {
            // The right thumb uses isThumbNear with factor 0.5 here, where the left side uses
            // isOnThumb.
            if (tapInProgress || !isThumbNear(xPixel, this.normalizedMax, 0.5)) {
                // This is the largest allowed gap between the right edge of the view and the right
                // thumb.
                double leftMax = getValueLength() - (rangeL + minW);
                final float right = rangeR;
                if (rx > right) {
                    rx = rx - right + right;
                } else if (rx <= right) {
                    rx = right - (right - rx);
                }
                // This keeps the gap from rx to the right edge no larger than leftMax, so the
                // selection keeps at least minW.
                if ((getWidth() - rx) > leftMax) {
                    rx = getWidth() - leftMax;
                    reachedLimit = true;
                }
                // Outside panning, a touch within two thirds of a thumb width from the right edge
                // snaps to the full width.
                if ((!tapInProgress) && ((getWidth() - rx) < (thumbWidth * 2) / 3f)) {
                    rx = getWidth();
                }
                // The time fraction comes from the gap to the right edge over the value length.
                // For example, a gap of 94.4 on a 944 px track gives 0.9.
                normalizedMaxTime = Math.min(1d, Math.max(0d, 1 - ((getWidth() - rx) / (width - thumbWidth * 2))));
                val = Math.min(1d, Math.max(0d, rx / width));
            } else {
                val = this.normalizedMax; // 不处理该移动事件
            }
        }

        return val;
    }

    public final float toPixel(double normalizedCoord) {
        int width = getWidth();
        return (float) (getPaddingLeft() + normalizedCoord * (width - getPaddingLeft() - getPaddingRight()));
    }

    public final boolean doublesEqual(double a, double b) {
        return Double.compare(a, b) == 0;
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= normalized max value <= 1. The View will get
     * invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    public void setNormalizedMinValue(double value) {
        // Clamping keeps 0 <= min <= normalizedMax and min <= 1.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
        invalidate();
    }

    /**
     * Sets normalized max value to value so that 0 <= normalized min value <= value <= 1. The View will get
     * invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    public void setNormalizedMaxValue(double value) {
        // Clamping keeps normalizedMin <= max <= 1 and max >= 0.
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
        invalidate();
    }

    /**
     * Sets normalized min and max value at once, clamped so that 0 <= min <= max <= 1.
     * The View will get invalidated when calling this method.
     *
     * @param min The new normalized min value to set.
     * @param max The new normalized max value to set.
     */
    public final void setNormalizedRange(double min, double max) {
        // The new min is clamped against the old max, and the new max against the new min. With
        // max 0.6, calling (0.7, 0.9) yields min 0.6 and max 0.9.
        double newMin = Math.max(0d, Math.min(1d, Math.min(min, normalizedMax)));
        double newMax = Math.max(0d, Math.min(1d, Math.max(max, newMin)));
        this.normalizedMin = newMin;
        this.normalizedMax = newMax;
        invalidate();
    }

    /**
     * Sets start time and end time.
     * <p> The View will get invalidate when calling this method.
     *
     * @param startTime the time from which the range starts
     * @param endTime   the time at which the range ends
     */
    public void setTimeRange(final long startTime, final long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        invalidate();
    }

    /**
     * Sets the minimum value selected to value. The setter checks that this value is less than {@link #getSelectedMaxValue()}.
     * <p>
     * The View will get invalidated when calling this method.
     *
     * @param value the new value to set as the selected minimum.
     */
    public void setSelectedMinValue(long value) {
        // With a zero-length range, the min thumb goes to 0 regardless of value.
        if (0d == (endTime - startTime)) {
            setNormalizedMinValue(0d);
            normalizedMinTime = 0d;
        } else {
            setNormalizedMinValue(toNormalized(value));
            normalizedMinTime = Math.max(0d, Math.min(1d, toNormalized(value)));
        }
    }

    /**
     * Returns the minimum selected value.
     *
     * @return The minimum selected value.
     */
    public long getSelectedMinValue() {

        // This reads normalizedMinTime, which pixelToValue, setSelectedMinValue and state restore
        // change.
        return toTime(normalizedMinTime);
    }

    /**
     * Sets the maximum value selected to value. The setter checks that this value is greater than {@link #getSelectedMinValue()}.
     * <p>
     * The View will get invalidated when calling this method.
     *
     * @param value the new value to set as the selected maximum.
     */
    public void setSelectedMaxValue(long value) {
        // With a zero-length range, the max thumb goes to 1 regardless of value.
        if (0d == (endTime - startTime)) {
            setNormalizedMaxValue(1d);
            normalizedMaxTime = 1d;
        } else {
            setNormalizedMaxValue(toNormalized(value));
            normalizedMaxTime = Math.max(0d, Math.min(1d, toNormalized(value)));
        }
    }

    /**
     * Returns the maximum selected value.
     *
     * @return The maximum selected value.
     */
    public long getSelectedMaxValue() {
        // This reads normalizedMaxTime. It follows drags, state restore and
        // setSelectedMaxValue.
        return toTime(normalizedMaxTime);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcel) {
        // The cast requires the parcel to be the Bundle built by onSaveInstanceState, with the
        // same keys.
        Bundle state = (Bundle) parcel;
        super.onRestoreInstanceState(state.getParcelable("SUPER"));
        normalizedMin = state.getDouble("MIN");
        normalizedMax = state.getDouble("MAX");
        normalizedMinTime = state.getDouble("MIN_TIME");
        normalizedMaxTime = state.getDouble("MAX_TIME");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize;
        // An unspecified width or height falls back to 300 by 120 px.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = 300;
        } else {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize;
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = 120;
        } else {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        bundle.putDouble("MIN_TIME", normalizedMinTime);
        bundle.putDouble("MAX_TIME", normalizedMaxTime);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-pointer events go to the default handling, so the seek bar reacts to single
        // touches only.
        if (event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        }
        if (!isEnabled()) {
            return false;
        }

        // When endTime does not exceed minShootTime, nothing can be cropped, so touches are not
        // handled here.
        if (endTime <= minShootTime) {
            return super.onTouchEvent(event);
        }

        int pointerIndex;
        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(activePointerId);
                touchX = event.getX(pointerIndex);
                touchY = event.getY(pointerIndex);
                // pressedThumb must be set before isTouchOnSelection, which reads it.
                pressedThumb = pickThumb(touchX);
                if (isTouchOnSelection(touchX, touchY)) {
                    onTouchDown(event); // Starts the drag
                } else if (pressedThumb == null && !isCropping() && isInClipRect(touchX, touchY)) {
                    if (null != listener) listener.onRangeClicked(this, getSelectedMinValue(), getSelectedMaxValue());
                } else {
                    // Touches outside the thumbs and clip rect are left to the default handling.
                    return super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    onDragMove(event);
                } else if (tapInProgress) {
                    dragSelection(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;

            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    stopDragging();
                    // Ensure that the consumer is updated about changes to 'pressed' state.
                    setPressed(false);
                    tapInProgress = false;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = event.getPointerCount() - 1;
                touchX = event.getX(index);
                touchY = event.getY(index);
                // Remember which pointer is down.
                activePointerId = event.getPointerId(index);
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                invalidate();
                break;
        }
        return true;
    }

    /**
     * A touch starts a drag if it picked a Thumb, or if it lies inside the clip rect while cropping.
     */
    public final boolean isTouchOnSelection(float touchX, float touchY) {
        return pressedThumb != null || isCropping() && isInClipRect(touchX, touchY);
    }

    public final void dragSelection(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);
        final float dragOffset = x - touchX;

        final float rightOffsetPixel = toPixel(normalizedMin);
        final float leftOffsetPixel = toPixel(normalizedMax);

        final float offsetLeftPixel = rightOffsetPixel + dragOffset;
        final float offsetRightPixel = leftOffsetPixel + dragOffset;

        final double oldMinValue = pixelToValue(offsetLeftPixel, 0);
        final double oldMaxValue = pixelToValue(offsetRightPixel, 1);

        // If either edge already sits at its limit and would stay there, the pan is dropped so the
        // selection keeps its width.
        boolean leftOnLimit = doublesEqual(normalizedMin, 0d) && doublesEqual(oldMinValue, 0d);
        boolean rightOnLimit = doublesEqual(normalizedMax, 1d) && doublesEqual(oldMaxValue, 1d);

        if (!leftOnLimit && !rightOnLimit) {
            setNormalizedRange(oldMinValue, oldMaxValue);
        }
        // Fire listener callbacks
        if (listener != null) {
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 2, reachedLimit, pressedThumb);
        }
        // touchX advances on every move, so each pan step applies only the new offset.
        touchX = x;
    }


    public final void onPointerUp(MotionEvent ev) {
        // The index of the pointer going up is taken from the action bits.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchX = ev.getX(newPointerIndex);
            touchY = ev.getY(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }


    public final void onTouchDown(MotionEvent ev) {
        setPressed(true);
        startDragging();
        disallowParentIntercept();
        // A thumb press moves the thumb at once. A press elsewhere in the clip rect starts a pan
        // instead.
        if (pressedThumb != null) {
            // 按在滑块上，直接跟随
            trackTouchEvent(ev);
        } else {
            tapInProgress = true;
        }
        if (listener != null)
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 0, reachedLimit, pressedThumb);
    }

    public final void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * There are three cases: ending a pan, finishing a thumb drag, or a press that never passed
     * the slop, which still updates once at the release point.
     */
    public final void onTouchUp(MotionEvent ev) {
        if (tapInProgress) {
            tapInProgress = false;
            stopDragging();
            setPressed(false);
        } else if (dragging) {
            // 拖动滑块中：更新位置后停止拖动
            trackTouchEvent(ev);
            stopDragging();
            setPressed(false);
        } else {
            // 尚未开始拖动：按抬起位置更新一次
            startDragging();
            trackTouchEvent(ev);
            stopDragging();
        }
        invalidate();

        if (listener != null)
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 1, reachedLimit, pressedThumb);
        // pressedThumb is cleared only after the listener call, so the up callback still sees
        // which thumb was held.
        pressedThumb = null; // release the Thumb
    }

    public void startDragging() {
        dragging = true;
    }

    public void stopDragging() {
        dragging = false;
    }

    /**
     * Decides which (if any) Thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed Thumb or null if none has been touched.
     */
    public final Thumb pickThumb(final float touchX) {
        // A factor of 3 makes the hit zone 1.5 thumb widths either side of each thumb position.
        final boolean pressedLeft = isThumbNear(touchX, normalizedMin, 3.0);
        final boolean pressedRight = isThumbNear(touchX, normalizedMax, 3.0);
        if (pressedLeft && pressedRight) {
            // When both thumbs are in reach, a touch in the right half of the view picks MIN and
            // one in the left half picks MAX.
            boolean closeToMin = (touchX / getWidth()) > 0.5f;
            return closeToMin ? Thumb.MIN : Thumb.MAX;
        } else if (pressedLeft) {
            return Thumb.MIN;
        } else if (pressedRight) {
            return Thumb.MAX;
        }
        return null;
    }

    /**
     * Decides if given x-coordinate in screen space needs to be interpreted as "within" the normalized Thumb x-coordinate.
     *
     * @param touchX               The x-coordinate in screen space to check.
     * @param normalizedThumbValue The normalized x-coordinate Thumb position to check against.
     * @return true if x-coordinate is in the desired range.
     */
    public final boolean isThumbNear(float touchX, double normalizedThumbValue, double thumbAreaOffsetPixel) {
        final float maxTouchDistance = touchRadius;
        final float thumbXPixel = toPixel(normalizedThumbValue);
        return Math.abs(touchX - thumbXPixel) <= (maxTouchDistance * thumbAreaOffsetPixel);
    }

    public final boolean isOnThumb(float touchX, double normalizedThumbValue) {
        final float maxTouchDistance = touchRadius * 0.5f;
        final float thumbXPixel = toPixel(normalizedThumbValue);
        // This measures distance to the point one thumb width right of the given position, with
        // tolerance touchRadius / 2.
        return Math.abs(touchX - thumbXPixel - thumbWidth) <= (maxTouchDistance);
    }

    public final boolean isInClipRect(float touchX, float touchY) {
        return mClipRect.contains((int) touchX, (int) touchY);
    }

    /**
     * Converts the given time into a normalized value.
     *
     * @param time The time to convert.
     * @return the normalized value for given time.
     */
    public final double toNormalized(long time) {
        if (0d == (endTime - startTime)) { //prevent division by zero, simply return 0
            return 0d;
        }
        // The long minus a double is computed in double, so the division is not truncated to an
        // integer.
        return (time - startTime) / (endTime - startTime);
    }

    /**
     * Calculates the time for given normalized position.
     *
     * @param normalized The normalized x-coordinate.
     * @return the time for given normalized position.
     */
    public final long toTime(double normalized) {
        // The cast to long truncates toward zero.
        return (long) (startTime + (normalized * (endTime - startTime)));
    }

    public final boolean isCropping() {
        // This is true while the selected span is shorter than endTime. It decides the bitmaps,
        // the line color, the clip rect and whether a touch pans or clicks.
        return getSelectedMaxValue() - getSelectedMinValue() < endTime;
    }

    public final void trackTouchEvent(MotionEvent event) {
        // Only single-pointer events move a thumb.
        if (event.getPointerCount() > 1) {
            return;
        }
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);
        if (Thumb.MIN.equals(pressedThumb)) {
            double value = pixelToValue(x, 0);
            Logger.get().e(TAG, "trackTouchEvent: " + event.getAction() + ", x: " + x + " , minValue: " + value);
            setNormalizedMinValue(value);
        } else if (Thumb.MAX.equals(pressedThumb)) {
            double value = pixelToValue(x, 1);
            Logger.get().e(TAG, "trackTouchEvent: " + event.getAction() + ", x: " + x + " , maxValue: " + value);
            setNormalizedMaxValue(value);
        }
    }

    /**
     * Handles drawing the Thumb Bitmaps.
     *
     * @param panelPixel The panel Pixel to draw the Thumb on
     * @param canvas     The canvas to draw upon.
     * @param left       If left Thumb or right Thumb should be drawn.
     */
    public final void drawThumb(float panelPixel, Canvas canvas, boolean left) {
        Bitmap buttonToDraw = left ? leftThumbBitmap : rightThumbBitmap;
        // The left thumb starts 1 px left of rangeL, and the right thumb ends at rangeR.
        canvas.drawBitmap(buttonToDraw, panelPixel - (left ? 1 : thumbWidth), 0, bitmapPaint);
    }

    public final void updateThumbBitmaps() {

        boolean isCropping = isCropping();
        if (isCropping) {
            // The indices follow the add order in init: 0 and 1 are the default icons, 2 and 3 the
            // touch icons.
            leftThumbBitmap = mThumbBitmaps.get(2);
            rightThumbBitmap = mThumbBitmaps.get(3);
            linePaint.setColor(sideTouchColor);

        } else {
            leftThumbBitmap = mThumbBitmaps.get(0);
            rightThumbBitmap = mThumbBitmaps.get(1);
            linePaint.setColor(Color.BLACK);
        }
    }

    /**
     * After this the list is empty, and updateThumbBitmaps would throw IndexOutOfBoundsException.
     * Call it only once the view no longer draws.
     */
    public void recycleBitmaps() {
        for (int i = 0; i < mThumbBitmaps.size(); i++) {
            Bitmap bitmap = mThumbBitmaps.get(i);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        mThumbBitmaps.clear();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public enum Thumb {
        MIN, MAX;
    }

    // 按住滑块时的移动处理
    public final void onDragMove(MotionEvent ev) {

        if (dragging) {
            trackTouchEvent(ev);
        } else {
            final int pointerIndex = ev.findPointerIndex(activePointerId);
            final float x = ev.getX(pointerIndex);

            // A held thumb starts dragging only after the finger moves more than touchSlop.
            if (Math.abs(x - touchX) > touchSlop) {
                // Calling setPressed(true) enables a visual indication that the user is dragging a Thumb.
                setPressed(true);
                Logger.get().e(TAG, "没有拖住最大最小值");
                invalidate();
                startDragging();
                trackTouchEvent(ev);
                disallowParentIntercept();
            }
        }

        // Fire listener callbacks
        if (listener != null)
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 2, reachedLimit, pressedThumb);
    }

    /**
     * 监听裁剪范围
     */
    public interface OnRangeSeekBarChangeListener {
        /**
         * action is 0 on press, 2 on move and 1 on release. thumb may be null while panning.
         */
        void onRangeChanged(VideoTimeCropSeekBar rangeSeekBar, long minValue, long maxValue, int action, boolean isReachLimit, VideoTimeCropSeekBar.Thumb thumb);

        void onRangeClicked(VideoTimeCropSeekBar rangeSeekBar, long minValue, long maxValue);
    }
}

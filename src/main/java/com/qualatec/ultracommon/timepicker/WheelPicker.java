package com.qualatec.ultracommon.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.datetime.CalendarHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Vertical wheel of items of type V. Subclasses give the items (initItems, getItems) and the
 * value selected at start (getDefaultValue); the wheel draws the visible rows around the selected
 * one, scrolls and flings by touch, settles on the nearest row and then calls onItemSelected.
 * Date-based wheels override valueForDate so that setDefaultDate and getPositionByDate work.
 */
public abstract class WheelPicker<V> extends View {

    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;

    /** The value to select; null until a subclass or setDefault fills it. */
    public V defaultValue;

    public CalendarHelper dateHelper = new CalendarHelper();
    public Locale customLocale;

    public final List<V> items = new ArrayList<>();
    public int selectedPosition;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int itemTextColor = Color.GRAY;
    public int selectedItemTextColor = Color.BLACK;
    public int itemTextSize;
    public int itemSpace;
    public int itemAlign = ALIGN_CENTER;
    public int visibleItemCount = 7;
    public boolean cyclic;
    public boolean curved;
    public int curvedMaxAngle = 90;

    /** Scroll of the wheel in pixels; row p is centred when scrollOffset == -p * itemHeight. */
    public int scrollOffset;
    public final Scroller scroller;
    public VelocityTracker velocityTracker;
    public float lastTouchY;
    public boolean touching;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public float downY;
    public boolean dragged;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        itemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        paint.setTextSize(itemTextSize);
        initItems();
        items.addAll(getItems(false));
        updateDefault(false);
    }

    public abstract void initItems();

    public abstract List<V> getItems(boolean clear);

    public abstract V getDefaultValue();

    /**
     * Called when the wheel has settled on a row (after a scroll, a fling or a programmatic move).
     */
    public void onItemSelected(int position, V item) {
    }

    /**
     * The value that shows the given date on this wheel; null for wheels that do not show a part
     * of a date.
     */
    public V valueForDate(Date date) {
        return null;
    }

    public String getFormattedValue(V value) {
        return String.valueOf(value);
    }

    public V getCurrentItemValue() {
        if (items.isEmpty()) {
            return null;
        }
        return items.get(Math.max(0, Math.min(selectedPosition, items.size() - 1)));
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    /**
     * Reads the items again (getItems); the selected position is kept within the new list.
     */
    public void refreshItems() {
        items.clear();
        items.addAll(getItems(false));
        if (selectedPosition >= items.size()) {
            selectedPosition = Math.max(0, items.size() - 1);
        }
        scrollOffset = -selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void updateAdapter() {
        refreshItems();
    }

    public void setDefault(V defaultValue) {
        this.defaultValue = defaultValue;
        updateDefault();
    }

    /**
     * Moves the wheel to the value getDefaultValue gives.
     */
    public void updateDefault() {
        updateDefault(true);
    }

    private void updateDefault(boolean notify) {
        int index = items.indexOf(getDefaultValue());
        if (index < 0) {
            index = 0;
        }
        moveTo(index, notify);
    }

    public void setDefaultDate(Date date) {
        V value = valueForDate(date);
        if (value != null) {
            setDefault(value);
        }
    }

    /**
     * The row that shows the given date; the selected row when this wheel shows no part of it.
     */
    public int getPositionByDate(Date date) {
        V value = valueForDate(date);
        int index = value == null ? -1 : items.indexOf(value);
        return index >= 0 ? index : selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (items.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        moveTo(Math.max(0, Math.min(position, items.size() - 1)), true);
    }

    private void moveTo(int position, boolean notify) {
        selectedPosition = position;
        scrollOffset = -position * getItemHeight();
        invalidate();
        if (notify && !items.isEmpty()) {
            onItemSelected(position, items.get(position));
        }
    }

    public void setDateHelper(CalendarHelper dateHelper) {
        this.dateHelper = dateHelper;
    }

    public void setCustomLocale(Locale locale) {
        this.customLocale = locale;
    }

    public Locale getCurrentLocale() {
        return customLocale != null ? customLocale : getResources().getConfiguration().getLocales().get(0);
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        paint.setTextSize(size);
        scrollOffset = -selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        scrollOffset = -selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setItemAlign(int align) {
        itemAlign = align;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCurvedMaxAngle(int angle) {
        this.curvedMaxAngle = angle;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        // An even count gets one more row, so that the selected row is in the middle.
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public int getItemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent) + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (V item : items) {
            textWidth = Math.max(textWidth, (int) Math.ceil(paint.measureText(getFormattedValue(item))));
        }
        int width = textWidth + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = items.size();
        if (size == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2f;
        float x;
        switch (itemAlign) {
            case ALIGN_LEFT:
                paint.setTextAlign(Paint.Align.LEFT);
                x = getPaddingLeft();
                break;
            case ALIGN_RIGHT:
                paint.setTextAlign(Paint.Align.RIGHT);
                x = getWidth() - getPaddingRight();
                break;
            default:
                paint.setTextAlign(Paint.Align.CENTER);
                x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
                break;
        }
        // The row nearest the centre and how far the scroll has moved past it.
        int centerRow = Math.round(-scrollOffset / (float) itemHeight);
        float shift = scrollOffset + centerRow * itemHeight;
        int half = visibleItemCount / 2 + 1;
        float halfHeight = half * itemHeight;
        for (int i = -half; i <= half; i++) {
            int row = centerRow + i;
            int index = row;
            if (cyclic) {
                index = ((row % size) + size) % size;
            } else if (row < 0 || row >= size) {
                continue;
            }
            float dy = i * itemHeight + shift;
            float y = centerY + dy;
            float scale = 1f;
            if (curved) {
                // Rows further from the centre lean back, up to curvedMaxAngle degrees.
                double angle = Math.toRadians(Math.min(90, curvedMaxAngle) * Math.min(1f, Math.abs(dy) / halfHeight));
                scale = (float) Math.cos(angle);
                y = centerY + (float) (Math.signum(dy) * halfHeight * Math.sin(angle));
            }
            boolean selected = Math.abs(dy) < itemHeight / 2f;
            paint.setColor(selected ? selectedItemTextColor : itemTextColor);
            canvas.save();
            canvas.scale(1f, scale, x, y);
            canvas.drawText(getFormattedValue(items.get(index)), x, y + baselineOffset, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                touching = true;
                dragged = false;
                lastTouchY = event.getY();
                downY = lastTouchY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                scrollOffset += (int) (event.getY() - lastTouchY);
                lastTouchY = event.getY();
                clampScroll();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touching = false;
                int itemHeight = getItemHeight();
                if (!dragged) {
                    // A tap on a row above or below the centre moves that row to the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    scroller.startScroll(0, scrollOffset, 0, nearestOffset(scrollOffset - rows * itemHeight) - scrollOffset);
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        int minY = cyclic ? Integer.MIN_VALUE / 2 : -(items.size() - 1) * itemHeight;
                        int maxY = cyclic ? Integer.MAX_VALUE / 2 : 0;
                        scroller.fling(0, scrollOffset, 0, velocity, 0, 0, minY, maxY);
                        scroller.setFinalY(nearestOffset(scroller.getFinalY()));
                    } else {
                        scroller.startScroll(0, scrollOffset, 0, nearestOffset(scrollOffset) - scrollOffset);
                    }
                }
                releaseVelocityTracker();
                postOnAnimation(scrollRunnable);
                return true;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                releaseVelocityTracker();
                scroller.startScroll(0, scrollOffset, 0, nearestOffset(scrollOffset) - scrollOffset);
                postOnAnimation(scrollRunnable);
                return true;
            default:
                return true;
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int nearestOffset(int offset) {
        int itemHeight = getItemHeight();
        int row = Math.round(-offset / (float) itemHeight);
        if (!cyclic) {
            row = Math.max(0, Math.min(row, items.size() - 1));
        }
        return -row * itemHeight;
    }

    private void clampScroll() {
        if (!cyclic) {
            int minY = -(items.size() - 1) * getItemHeight();
            scrollOffset = Math.max(minY, Math.min(0, scrollOffset));
        }
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (touching) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                scrollOffset = scroller.getCurrY();
                clampScroll();
                invalidate();
                postOnAnimation(this);
                return;
            }
            int size = items.size();
            if (size == 0) {
                return;
            }
            int row = Math.round(-nearestOffset(scrollOffset) / (float) getItemHeight());
            int position = ((row % size) + size) % size;
            moveTo(position, true);
        }
    };
}

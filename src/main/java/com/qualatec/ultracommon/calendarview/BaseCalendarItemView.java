package com.qualatec.ultracommon.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import calendarmodel.CalendarDay;

/**
 * Shared part of MonthView and WeekView: the day cells of one page (a 6x7 month grid or a 7-day
 * row), the paints subclasses draw with, cell size and tap handling. Cells take their event
 * schemes from the owning CalendarView's scheme map (keyed by CalendarDay.toString(), yyyyMMdd).
 */
public abstract class BaseCalendarItemView extends View {

    public final Paint curMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint otherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint curDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint schemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint curMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint otherMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint curDayLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Cell size in px; itemWidth is the view width / 7, itemHeight the owner's row height. */
    public int itemWidth;
    public int itemHeight;
    /** Offset from a cell's vertical centre to the text baseline of the day number. */
    public float textBaseLine;

    /** The days of this page, in drawing order. */
    public final List<CalendarDay> items = new ArrayList<>();
    public CalendarView calendarView;

    public BaseCalendarItemView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = 14 * density;
        float lunarSize = 10 * density;
        initText(curMonthTextPaint, 0xFF111111, textSize);
        initText(otherMonthTextPaint, 0xFFBBBBBB, textSize);
        initText(curDayTextPaint, Color.WHITE, textSize);
        initText(selectTextPaint, 0xFF111111, textSize);
        initText(schemeTextPaint, 0xFF111111, textSize);
        initText(curMonthLunarTextPaint, 0xFF999999, lunarSize);
        initText(otherMonthLunarTextPaint, 0xFFDDDDDD, lunarSize);
        initText(curDayLunarTextPaint, Color.WHITE, lunarSize);
        initText(selectedLunarTextPaint, 0xFF999999, lunarSize);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setColor(0xFF3D7EFF);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0x203D7EFF);
    }

    private static void initText(Paint paint, int color, float size) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Binds the page to its owner; called by the pagers before the page is shown. */
    void attach(CalendarView owner) {
        this.calendarView = owner;
    }

    /** Rows of cells on this page. */
    protected abstract int getRowCount();

    /** Called once the cell size is known, before drawing; subclasses size their own drawing here. */
    public void onPreviewHook() {
    }

    /** Whether the day lies in the owner's selectable range (always true without an owner). */
    public boolean isInRange(CalendarDay day) {
        return calendarView == null || calendarView.isInRange(day);
    }

    /**
     * The day with the owner's schemes for it merged in (the scheme map entry when there is one); an entry
     * without a colour of its own takes the page's scheme colour (subclasses draw with it, some as their layer's paint).
     */
    protected CalendarDay withSchemes(CalendarDay day) {
        if (calendarView == null) {
            return day;
        }
        CalendarDay scheme = calendarView.getSchemeDay(day);
        if (scheme == null) {
            return day;
        }
        day.setSchemes(scheme.getSchemes());
        day.setScheme(scheme.getScheme());
        day.setSchemeColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : schemePaint.getColor());
        return day;
    }

    protected boolean isSelected(CalendarDay day) {
        return calendarView != null && day.equals(calendarView.getSelectedCalendar());
    }

    /** Whether the cell is left blank (another month's day on a month page that shows only its own days). */
    protected boolean isHidden(CalendarDay day) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (calendarView != null ? calendarView.getItemHeight() : defaultItemHeight()) * getRowCount();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private int defaultItemHeight() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    protected void computeCellSize() {
        itemWidth = getWidth() / 7;
        itemHeight = getHeight() / Math.max(1, getRowCount());
        Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0 && itemHeight > 0) {
            int col = Math.min(6, (int) (event.getX() / itemWidth));
            int row = (int) (event.getY() / itemHeight);
            int index = row * 7 + col;
            if (index >= 0 && index < items.size() && calendarView != null && !isHidden(items.get(index))) {
                calendarView.onDayClicked(items.get(index));
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        computeCellSize();
        drawCells(canvas);
    }

    protected abstract void drawCells(Canvas canvas);
}

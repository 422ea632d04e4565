/*
 * Draws each day cell of a one-week row: a divider outline, the day number above its lunar text
 * and, for days with schemes, a stack of small colored bars in the bottom-right corner. The text
 * paint depends first on selection, then on whether the day has schemes, and then on today and
 * month membership.
 */
package com.qualatec.ultracalendar.month;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import calendarmodel.CalendarDay;

import com.qualatec.ultracommon.calendarview.WeekView;

import java.util.List;

public class CalendarWeekView extends WeekView {

    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint schemeBasicPaint = new Paint();

    public CalendarWeekView(Context context) {
        super(context);

        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dpToPx(context, 0.5f));
        dividerPaint.setColor(0x88EFEFEF);

        schemeBasicPaint.setAntiAlias(true);
        schemeBasicPaint.setStyle(Paint.Style.FILL);
        schemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        schemeBasicPaint.setColor(0xFFED5353);
        schemeBasicPaint.setFakeBoldText(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeBasicPaint);
        selectedPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID));
    }

    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x) {
        schemeBasicPaint.setColor(calendar.getSchemeColor());
        List<CalendarDay.EventScheme> mSchemes = calendar.getSchemes();
        if (mSchemes == null || mSchemes.size() == 0) {
            return;
        }

        final int r = dpToPx(getContext(), 2);
        final int v = r * 2;
        // Bars stack upward starting v above the bottom, one per scheme, with no limit on their
        // number. At density 2 (r 4, v 8, bar height 8) and itemHeight 100, the first bar spans 84
        // to 92 and the next 72 to 80.
        int top = itemHeight - v;
        final int endX = x + itemWidth;
        // itemWidth / 10 is already in pixels, so it is used as is: 150 px gives a 15 px bar
        final int barWid = itemWidth / 10;
        final int barHeight = dpToPx(getContext(), 4f);
        for (CalendarDay.EventScheme scheme : mSchemes) {
            schemePaint.setColor(scheme.getShcemeColor());
            // Each bar's right edge is inset by v from the cell's right side, and its color comes
            // from its own scheme.
            canvas.drawRect(endX - barWid - v, top - barHeight, endX - v,
                    top, schemePaint);
            top -= barHeight + r;
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
        selectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, 0, x + itemWidth, itemHeight, selectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawRect(x, 0, x + itemWidth, itemHeight, dividerPaint);

        final int cx = x + itemWidth / 2;
        // The day baseline is textBaseLine minus a sixth of the cell height, and the lunar
        // baseline is textBaseLine plus a tenth; a 120 px cell gives offsets of -20 and +12.
        int cy = -itemHeight / 6;
        final boolean isLeftDate = isInRange(calendar);
        // Selection takes priority over scheme state. A scheme day outside the current month, or
        // not accepted by isInRange, uses the other-month paint for its number.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + textBaseLine, selectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, textBaseLine + itemHeight / 10, selectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + textBaseLine, (calendar.isCurrentMonth()) && isLeftDate ? schemeTextPaint : otherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, textBaseLine + itemHeight / 10, curMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + textBaseLine, calendar.isCurrentDay() ? curDayTextPaint : (calendar.isCurrentMonth()) && isLeftDate ? curMonthTextPaint : otherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, textBaseLine + itemHeight / 10,
                    calendar.isCurrentDay() && isLeftDate ? curDayLunarTextPaint : calendar.isCurrentMonth() ? curMonthLunarTextPaint : otherMonthLunarTextPaint);
        }
    }

}

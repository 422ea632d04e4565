/*
 * Draws each day cell of the month grid: a divider outline, the day number with a filled circle
 * behind today, and beneath it up to five event rows from the cell's schemes; when a day has more
 * than five, the fifth row becomes a "more" label. All cells share the same paints, and each step
 * sets the size and color it needs before drawing. Subscribed events are labelled with the
 * creator's name, read from a cache that an asynchronous user lookup fills before calling
 * invalidate(). getSchemeRightInset picks the bar ends for multi-day top schedules so that
 * neighbouring cells join.
 */
package com.qualatec.ultracalendar.month;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.content.ContextCompat;

import calendarmodel.CalendarDay;

import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.calendarview.MonthView;
import com.qualatec.ultralib.model.EventInstance;

import app.calendar2.CalendarUtils;
import app.calendar2.EventRenderer;
import chat.media.AppUtils;

import java.util.Calendar;
import java.util.List;

public class CalendarMonthView extends MonthView {
    public final String logTag = "CalendarMonthView";
    public final int maxSchemeCount = 5;
    /**
     * Field initializers run after the super constructor returns, so getContext() already yields
     * the view's context here; dpToPx rounds each value to whole pixels.
     */
    public final int schemeHeight = dpToPx(getContext(), 12f);
    public final int schemeTop = dpToPx(getContext(), 24f);
    public final int schemePadding = dpToPx(getContext(), 2f);
    public final int textLeft = dpToPx(getContext(), 7f);
    public final int textOffset = dpToPx(getContext(), 6);
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint eventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint currentDayPaint = new Paint();
    public final int dotRadius;
    public int currentDayRadius;
    public final Paint schemeBasicPaint = new Paint();
    /**
     * Cache from creator id to display name for subscribed-event labels; entries are only added,
     * by the callback in getSchemeText.
     */
    public ArrayMap<String, String> userNames = new ArrayMap<>();

    public CalendarMonthView(Context context) {
        super(context);
        eventTextPaint.setAntiAlias(true);
        eventTextPaint.setStyle(Paint.Style.FILL);
        eventTextPaint.setTextAlign(Paint.Align.LEFT);
        eventTextPaint.setColor(ContextCompat.getColor(context, R.color.bm_cl_color_schedule_text));
        eventTextPaint.setFakeBoldText(true);
        eventTextPaint.setTextSize(dpToPx(context, 8f));

        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dpToPx(context, 0.5f));
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.bm_cl_color_divider));
        schemeBasicPaint.setAntiAlias(true);
        schemeBasicPaint.setStyle(Paint.Style.FILL);
        schemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        schemeBasicPaint.setFakeBoldText(true);
        dotRadius = AppUtils.dpToPx(2f);
        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(ContextCompat.getColor(context, R.color.bm_cl_event_text_select));
        currentDayPaint.setStrokeWidth(4F);
        schemePaint.setStrokeWidth(4f);
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeBasicPaint);
        // SOLID blur keeps the filled shape opaque and adds a radius-50 blur outside its edges,
        // giving the selected cell a glow.
        selectedPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID));
    }


    @Override
    public void onPreviewHook() {
        // A fifth of the shorter cell side, dividing before multiplying: a 105 x 150 cell gives
        // 105 / 10 = 10, times 2 = 20 px. It reads itemWidth and itemHeight, so it is computed in
        // this hook rather than in the constructor.
        currentDayRadius = Math.min(itemWidth, itemHeight) / 10 * 2;
    }


    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y) {
        List<CalendarDay.EventScheme> mSchemes = calendar.getSchemes();
        if (mSchemes == null || mSchemes.size() == 0) {
            return;
        }
        for (int index = 0; index < mSchemes.size(); index++) {
            // With more than five schemes, the slot at index 4 is given to the "more" label and
            // drawing stops: seven schemes draw indices 0 to 3 and then the label. Exactly five
            // schemes are all drawn, because the size test fails.
            if (index == maxSchemeCount - 1 && mSchemes.size() > maxSchemeCount) {
                drawMoreText(canvas, x, y);
                return;
            }
            if (index >= maxSchemeCount) {
                return;
            }
            CalendarDay.EventScheme scheme = mSchemes.get(index);
            // The empty title is replaced in the scheme object itself, so later draws of the same
            // data already see the placeholder.
            if (TextUtils.isEmpty(scheme.getScheme())) {
                scheme.setScheme(getContext().getString(R.string.bm_cl_schedule_no_title));
            }
            EventInstance instance = (EventInstance) scheme.getObj();
            schemeBasicPaint.setColor(calendar.getSchemeColor());
            eventTextPaint.setColor(EventRenderer.getInstance().getTextColor(getContext(), instance));
            // The size is reset for every row because drawMoreText enlarges the shared
            // eventTextPaint to 10dp.
            eventTextPaint.setTextSize(dpToPx(getContext(), 8f));
            schemePaint.setColor(EventRenderer.getInstance().getBackgroundColor(getContext(), instance));
            // The row top comes from the scheme's position, not the loop index, so an event keeps
            // the same row in every cell it spans. At density 2 (top 48, height 24, padding 4 px),
            // position 2 starts at y + 48 + 28 * 2 = y + 104.
            float travelTop = y + schemeTop + (schemeHeight + schemePadding) * scheme.getPosition();
            String text = instance.isSubscribe() ? getSchemeText(getContext(), instance) : scheme.getScheme();
            // Top schedules draw as a filled bar. The cell whose day matches the day of
            // getStartWeekTime insets its left edge and draws the label. Every other cell starts
            // flush at x, so the bar joins the previous cell, and skips the text through continue.
            if (instance.isTopSchedule()) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(scheme.getStartWeekTime());
                boolean isStartDay = endCalendar.get(Calendar.DAY_OF_MONTH) == calendar.getDay();
                schemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (isStartDay) {
                    canvas.drawRect(x + schemePadding, travelTop, x + itemWidth - getSchemeRightInset(scheme, calendar), travelTop + schemeHeight, schemePaint);
                } else {
                    canvas.drawRect(x, travelTop, x + itemWidth - getSchemeRightInset(scheme, calendar), travelTop + schemeHeight, schemePaint);
                }
                if (!isStartDay) {
                    continue;
                }
            } else {
                canvas.drawCircle(x + schemePadding * 2, travelTop + schemeHeight / 2F, dotRadius, eventTextPaint);
                eventTextPaint.setColor(EventRenderer.getInstance().getTextColor(getContext(), instance));
            }
            // The label width leaves textLeft on the left and schemePadding on the right; the
            // baseline sits schemePadding + textOffset below the row top.
            canvas.drawText(ellipsize(text, itemWidth - schemePadding - textLeft), x + textLeft, travelTop + schemePadding + textOffset, eventTextPaint);
        }
    }

    // leaves a gap at the right edge unless the bar continues into the next day of the same week
    public final int getSchemeRightInset(CalendarDay.EventScheme scheme, CalendarDay calendar) {
        Calendar endCalendar = ((EventInstance) scheme.getObj()).getDateRange().getEndDate();
        Calendar startCalendar = ((EventInstance) scheme.getObj()).getDateRange().getStartDate();
        boolean isVisibleCrossWeek = ((EventInstance) scheme.getObj()).isCrossDay();
        if (((EventInstance) scheme.getObj()).isAllDay()) {
            // For all-day events, the cross-day flag is replaced by a duration test; only spans
            // strictly longer than 24 hours count, so a span of exactly 24 hours is treated as one
            // day.
            isVisibleCrossWeek = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis() > 24 * 60 * 60 * 1000;
        }
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(scheme.getEndWeekTime());
        // A zero inset lets the bar reach the cell's right edge. This happens only when the event
        // crosses days, its end-week day is not a Saturday, and this cell is not that end day.
        if (lastCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && isVisibleCrossWeek && !isSameDay(calendar, lastCalendar)) {
            return 0;
        }
        return schemePadding;
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + itemWidth, y + itemHeight, selectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawRect(x, y, x + itemWidth, y + itemHeight, dividerPaint);
        final int cx = x + itemWidth / 2;
        int top = y - itemHeight / 2 + dpToPx(getContext(), 12);
        float cy = top + textBaseLine;
        final boolean isLeftDate = isInRange(calendar);
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy - currentDayRadius / 2, currentDayRadius, currentDayPaint);
        }
        // Paint priority: today first, then a current-month day accepted by isInRange, otherwise
        // the other-month paint.
        canvas.drawText(CalendarUtils.formatNumber(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? curDayTextPaint : (calendar.isCurrentMonth()) && isLeftDate ? curMonthTextPaint : otherMonthTextPaint);

    }

    public final boolean isSameDay(CalendarDay calendar, Calendar other) {
        // Calendar.MONTH is zero-based, so one is added before comparing it with the CalendarDay's
        // month.
        return calendar.getYear() == other.get(Calendar.YEAR)
                && calendar.getMonth() == other.get(Calendar.MONTH) + 1
                && calendar.getDay() == other.get(Calendar.DAY_OF_MONTH);
    }

    public final void drawMoreText(Canvas canvas, int x, int y) {
        eventTextPaint.setTextSize(dpToPx(getContext(), 10));
        eventTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.bm_cl_month_text));
        String txt = getContext().getString(R.string.bm_cl_more);
        // The baseline is the middle of the slot at index 4 plus schemePadding, the slot the
        // "more" label takes over.
        canvas.drawText(txt, (float) x + textLeft, y + schemeTop + (schemeHeight + schemePadding) * (maxSchemeCount - 1) + (schemeHeight / 2F) + schemePadding, eventTextPaint);
    }

    public final String getSchemeText(Context context, EventInstance instance) {
        // An empty or missing cached name starts a lookup. Because the callback stores a name only
        // on success, every draw until then, including draws after onError, issues another
        // request.
        String creator = userNames.get(instance.getCreator());
        if (TextUtils.isEmpty(creator)) {
            // fetch the creator's name and redraw once it arrives
            UserInfoProvider.getInstance().getUserInfo(instance.getCreator(), instance.getOrgCode(), new IUserDataCallBack<KitUserInfo>() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccess(KitUserInfo userInfo, DataFrom dataFrom) {
                    if(null != userInfo){
                        getUserNames(CalendarMonthView.this).put(instance.getCreator(),userInfo.getName());
                        CalendarMonthView.this.invalidate();
                    }
                }
            }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
        }
        // Boolean.TRUE.equals treats a null flag as false. Digest-only events show only the busy
        // string, with an empty creator while the name is unknown.
        if (Boolean.TRUE.equals(instance.isOnlyDigest())) {
            return context.getString(R.string.bm_cl_busy, TextUtils.isEmpty(creator) ? "" : creator);
        } else {
            // Otherwise the label is "creator:title"; the prefix is dropped while no name is
            // cached, and the placeholder is used when the title is empty.
            return (TextUtils.isEmpty(creator) ? "" : creator + ":") + (TextUtils.isEmpty(instance.getTitle()) ? context
                    .getString(R.string.bm_cl_schedule_no_title) : instance.getTitle());
        }

    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 +
        // 0.5 = 2 px.
        return (int) (dp * scale + 0.5f);
    }

    public final String ellipsize(String text, float width) {
        if (text == null || text.length() <= 0) {
            return text;
        }
        // no ellipsize required
        float wid = eventTextPaint.measureText(text);
        if (wid <= width) {
            return text;
        }

        int breakIndex, ellipSize = 2;

        // truncate from the end
        breakIndex = eventTextPaint.breakText(text, 0, text.length(), true, width, null);
        // The last two characters are dropped and "..." is appended only when more than two
        // characters fit: 10 fitting characters give the first 8 plus the dots. With two or fewer
        // fitting, the full text comes back unshortened.
        final boolean needEllipsis = breakIndex > ellipSize;

        if (needEllipsis) {
            // ellipsize
            breakIndex -= ellipSize;
            text = text.substring(0, breakIndex) + "...";
        }

        return text;
    }

    public static ArrayMap<String, String> getUserNames(CalendarMonthView calendarMonthView) {
        return calendarMonthView.userNames;
    }
}

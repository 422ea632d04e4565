/*
 * Feeds a RecyclerView with a single flat list of schedule rows: month banners, week ranges and
 * day rows that carry that day's event instances. Each row's type value picks its view holder, and
 * binding fills the holder from the matching bean. The data-changing methods (setData, appendData,
 * prependData, insertEvent(s), removeEvent(s), clearData) keep the events list and eventMap in
 * step. They key week and day items by their toString value, so a day item whose key is already
 * mapped replaces the earlier one in the list. Clicks on instances and on the no-event hint go to
 * the optional OnScheduleActionListener.
 */
package com.qualatec.ultracalendar.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.BMScheduleEventItem;
import com.qualatec.ultracalendar.bean.BMScheduleMonthItem;
import com.qualatec.ultracalendar.bean.BMScheduleWeekItem;
import com.qualatec.ultralib.model.BMBaseEvent;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.EventType;
import com.qualatec.ultralib.model.IBMCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

import chat.media.AppUtils;
import chat.media.LocaleHelper;
import app.calendar2.CalendarUtils;
import app.calendar2.EventRenderer;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Display order of all rows; a row's index here is its adapter position, and getItemViewType
     * and onBindViewHolder read it directly.
     */
    List<BMBaseEvent> events = new ArrayList<>();
    /**
     * Maps the toString key of each week and day item to the instance currently held for it, so a
     * newly loaded day item with the same key can find and drop its older copy from events.
     */
    Map<String, BMBaseEvent> eventMap = new HashMap<>();
    private OnScheduleActionListener listener;
    /**
     * Read once when the adapter is created; every month, week and weekday name below is rendered
     * in this locale, so a later change of app locale is not reflected until a new adapter is
     * built.
     */
    Locale locale = LocaleHelper.INSTANCE.getAppLocale();

    /**
     * Set from the parent in onCreateViewHolder and then used throughout binding for resources,
     * inflation and async title loading.
     */
    private Context context;

    /**
     * Adds the new rows after the existing ones and records how many rows there were beforehand in
     * pos. For each incoming day item, if its key is already mapped, the previously mapped item is
     * removed from events by equals before the map is pointed at the new one.
     */
    public void appendData(List<BMBaseEvent> data) {
        int pos = events.size();
        events.addAll(data);
        for (BMBaseEvent baseItem : data) {
            // schedule change event
            if (baseItem instanceof BMScheduleWeekItem) {
                eventMap.put(baseItem.toString(), baseItem);
            } else if (baseItem instanceof BMScheduleEventItem) {
                if (eventMap.get(baseItem.toString()) != null) {
                    events.remove(eventMap.get(baseItem.toString()));
                }
                eventMap.put(baseItem.toString(), baseItem);
            }
        }

        // The notified range counts only the added rows; any rows removed in the loop above are
        // not notified separately.
        notifyItemRangeInserted(pos + 1, data.size());
    }

    /**
     * Same bookkeeping as appendData, but the new rows go to the front, so positions 0 to
     * data.size() - 1 are reported as inserted.
     */
    public void prependData(List<BMBaseEvent> data) {
        events.addAll(0, data);
        for (BMBaseEvent baseItem : data) {
            // schedule change event
            if (baseItem instanceof BMScheduleWeekItem) {
                eventMap.put(baseItem.toString(), baseItem);
            } else if (baseItem instanceof BMScheduleEventItem) {
                if (eventMap.get(baseItem.toString()) != null) {
                    events.remove(eventMap.get(baseItem.toString()));
                }
                eventMap.put(baseItem.toString(), baseItem);
            }
        }

        notifyItemRangeInserted(0, data.size());
    }

    /**
     * Inserts one row at the index passed as type, which is a list position here and not a row
     * type. If the row is a day item whose key is already mapped, the older instance is removed
     * from events.
     */
    public void insertEvent(BMBaseEvent data, int type) {
        events.add(type, data);

        // schedule change event
        if (data instanceof BMScheduleWeekItem) {
            eventMap.put(data.toString(), data);
        } else if (data instanceof BMScheduleEventItem) {
            if (eventMap.get(data.toString()) != null) {
                events.remove(eventMap.get(data.toString()));
            }
            eventMap.put(data.toString(), data);
        }
        // Reports one inserted row at that same index.
        notifyItemRangeInserted(type, 1);
    }

    /**
     * Inserts a block of rows starting at the index passed as type, then applies the same key
     * replacement for each week and day item in the block.
     */
    public void insertEvents(List<? extends BMBaseEvent> data, int type) {
        events.addAll(type, data);
        for (BMBaseEvent baseItem : data) {
            // schedule change event
            if (baseItem instanceof BMScheduleWeekItem) {
                eventMap.put(baseItem.toString(), baseItem);
            } else if (baseItem instanceof BMScheduleEventItem) {
                if (eventMap.get(baseItem.toString()) != null) {
                    events.remove(eventMap.get(baseItem.toString()));
                }
                eventMap.put(baseItem.toString(), baseItem);
            }
        }

        notifyItemRangeInserted(type, data.size());
    }


    /**
     * Empties both the list and the key map, so items loaded afterwards are never treated as
     * replacements of earlier ones.
     */
    public void clearData() {
        eventMap.clear();
        events.clear();
        notifyDataSetChanged();
    }

    public interface OnScheduleActionListener {
        //Called when the no-event hint of a day is clicked
        void onItemClick(BMBaseEvent event);

        //Called when an event instance is clicked
        void onInstanceClick(EventInstance event);
    }

    /**
     * Holder for a month banner row: one text view for the month and year, with the root view
     * carrying the month's background image.
     */
    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        public TextView monthText;
        public View rootView;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            monthText = itemView.findViewById(R.id.tv_month);
        }
    }

    /**
     * Holder for a week header row with a single text view for the date range.
     */
    public static class WeekViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView weekText;

        public WeekViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            weekText = itemView.findViewById(R.id.tv_week);
        }
    }

    /**
     * Holder for a day row. It holds the weekday and day number, two containers that are refilled
     * with one inflated view per event instance on every bind, the today-only layout, and the
     * no-event hint.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView weekOfMonthText;
        public TextView dayOfMonthText;
        public LinearLayout topEventContent;

        public LinearLayout bottomEventContent;
        public RelativeLayout currentDayLayout;
        public TextView noEventText;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            weekOfMonthText = itemView.findViewById(R.id.tv_week_of_month);
            dayOfMonthText = itemView.findViewById(R.id.tv_day_of_month);
            topEventContent = itemView.findViewById(R.id.ll_top_event_content);
            bottomEventContent = itemView.findViewById(R.id.ll_bottom_event_content);
            currentDayLayout = itemView.findViewById(R.id.rl_current);
            noEventText = itemView.findViewById(R.id.tv_no_event_remand);
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's EventType value is the RecyclerView view type, and onCreateViewHolder maps it
        // back to a holder class.
        BMBaseEvent event = events.get(position);
        return event.type.getValue();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because binding needs a Context and the adapter is not given one
        // otherwise; RecyclerView always creates a holder before binding one.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        if (viewType == EventType.MOTH.getValue()) {
            holder = new MonthViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bm_cl_item_schedule_month, parent, false));
        } else if (viewType == EventType.WEEK.getValue()) {
            holder = new WeekViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bm_cl_item_schedule_week, parent, false));
        } else if (viewType == EventType.EVENT.getValue()) {
            holder = new EventViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bm_cl_item_schedule_evet, parent, false));
        }
        // Only the MOTH, WEEK and EVENT values produce a holder; any other view type leaves holder
        // null, and requireNonNull then throws a NullPointerException.
        return Objects.requireNonNull(holder);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BMBaseEvent event = events.get(position);
        if (event instanceof BMScheduleMonthItem) {
            BMScheduleMonthItem item = (BMScheduleMonthItem) event;
            new StringBuilder().append(item.getTime().getDisplayName(Calendar.MONTH, Calendar.LONG, locale))
                    .append("****").append(position);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The holder is cast according to event.type, and only then is the bean class checked. A
        // row whose type does not match its bean class returns early and leaves the recycled
        // holder showing its previous content.
        if (event.type == EventType.MOTH) {
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            if (!(event instanceof BMScheduleMonthItem)) {
                return;
            }
            BMScheduleMonthItem item = (BMScheduleMonthItem) event;
            sdf.format(item.getTime().getTime());
            // Shows the long month name followed by the year, for example "March 2024" in an
            // English locale, over the month's banner image.
            monthViewHolder.monthText.setText(item.getTime().getDisplayName(Calendar.MONTH, Calendar.LONG, locale)
                    + " " + item.getTime().get(Calendar.YEAR));
            monthViewHolder.rootView.setBackground(context.getDrawable(getMonthBannerRes(item.getTime())));
        } else if (event.type == EventType.WEEK) {
            WeekViewHolder weekViewHolder = (WeekViewHolder) holder;

            if (!(event instanceof BMScheduleWeekItem)) {
                return;
            }
            BMScheduleWeekItem item = (BMScheduleWeekItem) event;
            String text;
            // Both branches pass the same four arguments to the schedule_week format. When both
            // dates fall in the same month, the end month name is passed as an empty string, e.g.
            // 3–9 March gives ("March", 3, "", 9), while 30 March–5 April gives ("March", 30,
            // "April", 5).
            if (item.getStartTime().get(Calendar.MONTH) == item.getEndTime().get(Calendar.MONTH)) {
                text = String.format(context.getResources().getString(R.string.schedule_week),
                        item.getStartTime().getDisplayName(Calendar.MONTH, Calendar.LONG, locale),
                        item.getStartTime().get(Calendar.DATE), "",
                        item.getEndTime().get(Calendar.DATE));
            } else {
                text = String.format(context.getResources().getString(R.string.schedule_week),
                        item.getStartTime().getDisplayName(Calendar.MONTH, Calendar.LONG, locale),
                        item.getStartTime().get(Calendar.DATE),
                        item.getEndTime().getDisplayName(Calendar.MONTH, Calendar.LONG, locale),
                        item.getEndTime().get(Calendar.DATE));
            }
            weekViewHolder.weekText.setText(text);
        } else if (event.type == EventType.EVENT) {
            EventViewHolder eventViewHolder = (EventViewHolder) holder;
            if (!(event instanceof BMScheduleEventItem)) {
                return;
            }
            BMScheduleEventItem item = (BMScheduleEventItem) event;

            // The day number goes through CalendarUtils.formatNumber, and the short weekday name
            // comes from the adapter locale.
            int dayOfMonth = item.getTime().get(Calendar.DATE);
            eventViewHolder.dayOfMonthText.setText(CalendarUtils.formatNumber(dayOfMonth));

            //day of week
            String dayOfWeek = item.getTime().getDisplayName(
                    Calendar.DAY_OF_WEEK, Calendar.SHORT, locale);
            eventViewHolder.weekOfMonthText.setText(dayOfWeek);
            //no event click
            eventViewHolder.noEventText.setOnClickListener(v -> onEventItemClick(item, v));

            List<EventInstance> eventInstanceList = item.getEventInstanceList();
            // Current date and time, used both to recognise today's row and to split today's
            // instances into the two containers.
            Calendar calendar = Calendar.getInstance();

            //today event
            if (item.getTime().get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    item.getTime().get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                    item.getTime().get(Calendar.DATE) == calendar.get(Calendar.DATE)) {
                eventViewHolder.dayOfMonthText.setTextColor(ContextCompat.getColor(context, R.color.bm_cl_day_of_month_text_color));
                eventViewHolder.dayOfMonthText.setBackgroundResource(R.drawable.bm_cl_shape_schedule_circle_bg);
                eventViewHolder.weekOfMonthText.setTextColor(ContextCompat.getColor(context, R.color.bm_cl_event_text_select));

                //current day layout
                eventViewHolder.currentDayLayout.setVisibility(View.VISIBLE);
                //set not event record
                if (CollectionUtils.isEmpty(item.getEventInstanceList())) {
                    eventViewHolder.noEventText.setVisibility(View.VISIBLE);
                } else {
                    eventViewHolder.noEventText.setVisibility(View.GONE);
                }
                // Holders are recycled, so both containers are emptied before this day's instance
                // views are added.
                eventViewHolder.topEventContent.removeAllViews();
                eventViewHolder.bottomEventContent.removeAllViews();
                int i = 0;
                for (EventInstance eventInstance : eventInstanceList) {
                    View root = LayoutInflater
                            .from(context)
                            .inflate(R.layout.bm_cl_item_schedule_event_content, null, false);
                    // Every instance except the last gets a 4dp bottom margin. With three
                    // instances, i = 0 and 1 get 4dp and i = 2 gets 0.
                    int margin = i != eventInstanceList.size() - 1 ? AppUtils.dpToPx(4.0F) : 0;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 0, 0, margin);
                    root.setLayoutParams(params);
                    // All-day instances and instances that started before now go into the top
                    // container; instances starting later today go into the bottom one, which
                    // shows them after the current-day layout.
                    if (eventInstance.isAllDay()) {
                        eventViewHolder.topEventContent.addView(root);
                    } else {
                        if (eventInstance.getDateRange().getStartDate().before(calendar)) {
                            eventViewHolder.topEventContent.addView(root);
                        } else {
                            eventViewHolder.bottomEventContent.addView(root);
                        }
                    }

                    View localEventIcon = root.findViewById(R.id.iv_local_event);
                    //set local icon visible or not
                    if (eventInstance.isFromLocal()) {
                        localEventIcon.setVisibility(View.VISIBLE);
                    } else {
                        localEventIcon.setVisibility(View.GONE);
                    }

                    View titleRoot = root.findViewById(R.id.tv_event_root);
                    TextView titleView = root.findViewById(R.id.tv_event_content);
                    // The title arrives through a callback and is written into the titleView
                    // captured for this inflated instance view. onError leaves the text view as
                    // inflated.
                    CalendarUtils.getEventTitleAsync(context, eventInstance, new IBMCallback.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // For a cross-day instance, two day counts are appended, both taken as
                            // daysBetween plus one: the position of the row's date within the
                            // event and the event's total length. If daysBetween gives 1 and 2,
                            // the format receives 2 and 3. Other timed instances get their time
                            // range on a new line, and all-day instances get nothing appended.
                            if (Boolean.TRUE.equals(eventInstance.isCrossDay())) {
                                data += String.format(context.getResources().getString(R.string.bm_schedule_across_day),
                                        CalendarUtils.daysBetween(eventInstance.getDateRange().getStartDate(),
                                                item.getTime()) + 1,
                                        CalendarUtils.daysBetween(eventInstance.getDateRange().getStartDate(),
                                                eventInstance.getDateRange().getEndDate()) + 1);
                            } else if (!eventInstance.isCrossDay() && !eventInstance.isAllDay()) {
                                data += "\n" + CalendarUtils.formatTimeRange(
                                        eventInstance.getDateRange().getStartDate().getTimeInMillis(),
                                        eventInstance.getDateRange().getEndDate().getTimeInMillis()
                                );
                            }
                            titleView.setText(data);
                        }

                        @Override
                        public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {

                        }
                    });
                    // Rendering is delegated to the shared EventRenderer singleton for the title
                    // area of this instance view.
                    EventRenderer.getInstance().render(context, titleRoot, eventInstance);
                    root.setOnClickListener(view -> onSameDayInstanceClick(eventInstance, view));
                    i++;
                }


            } else {
                // Undoes today's styling on recycled holders: normal text colours, no circle
                // background, and the today layout and no-event hint hidden.
                eventViewHolder.dayOfMonthText.setTextColor(context.getResources().getColor(R.color.bm_cl_schedule_event_day_text));
                eventViewHolder.dayOfMonthText.setBackground(null);
                eventViewHolder.weekOfMonthText.setTextColor(context.getResources().getColor(R.color.bm_cl_schedule_event_week_text));

                //current day layout
                eventViewHolder.currentDayLayout.setVisibility(View.GONE);

                //set not event record
                eventViewHolder.noEventText.setVisibility(View.GONE);

                eventViewHolder.topEventContent.removeAllViews();
                eventViewHolder.bottomEventContent.removeAllViews();

                for (EventInstance eventInstance : eventInstanceList) {
                    View root = LayoutInflater
                            .from(context)
                            .inflate(R.layout.bm_cl_item_schedule_event_content, null, false);

                    // Unlike today's branch, this margin does not depend on the loop index. Every
                    // instance gets 4dp when the day has more than one instance, and 0 when it has
                    // exactly one.
                    int margin = eventInstanceList.size() - 1 != 0 ? AppUtils.dpToPx(4.0F) : 0;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(0, 0, 0, margin);
                    root.setLayoutParams(params);


                    View localEventIcon = root.findViewById(R.id.iv_local_event);
                    //set local icon visible or not
                    if (eventInstance.isFromLocal()) {
                        localEventIcon.setVisibility(View.VISIBLE);
                    } else {
                        localEventIcon.setVisibility(View.GONE);
                    }

                    View titleRoot = root.findViewById(R.id.tv_event_root);
                    TextView titleView = root.findViewById(R.id.tv_event_content);
                    // Builds the title the same way as today's branch: day counts for cross-day
                    // instances, a time range for other timed ones.
                    CalendarUtils.getEventTitleAsync(context, eventInstance, new IBMCallback.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            if (Boolean.TRUE.equals(eventInstance.isCrossDay())) {
                                data += String.format(context.getResources().getString(R.string.bm_schedule_across_day),
                                        CalendarUtils.daysBetween(eventInstance.getDateRange().getStartDate(),
                                                item.getTime()) + 1,
                                        CalendarUtils.daysBetween(eventInstance.getDateRange().getStartDate(),
                                                eventInstance.getDateRange().getEndDate()) + 1);
                            } else if (!eventInstance.isCrossDay() && !eventInstance.isAllDay()) {
                                data += "\n" + CalendarUtils.formatTimeRange(
                                        eventInstance.getDateRange().getStartDate().getTimeInMillis(),
                                        eventInstance.getDateRange().getEndDate().getTimeInMillis()
                                );
                            }
                            titleView.setText(data);
                        }

                        @Override
                        public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {

                        }
                    });
                    EventRenderer.getInstance().render(context, titleRoot, eventInstance);

                    // On days other than today, every instance goes into the top container in list
                    // order, whatever its start time.
                    eventViewHolder.topEventContent.addView(root);
                    root.setOnClickListener(view -> onOtherDayInstanceClick(eventInstance, view));
                }
            }
        }
    }

    /**
     * Maps Calendar.MONTH (0 for January through 11 for December) to that month's banner;
     * January's banner is the starting value, so any other value also yields it.
     */
    private int getMonthBannerRes(Calendar time) {
        int result = R.mipmap.banner_jan ;
        switch (time.get(Calendar.MONTH)){
            case 0:
                result = R.mipmap.banner_jan ;
                break;
            case 1:
                result = R.mipmap.banner_feb ;
                break;
            case 2:
                result = R.mipmap.banner_mar ;
                break;
            case 3:
                result = R.mipmap.banner_apr ;
                break;
            case 4:
                result = R.mipmap.banner_may ;
                break;
            case 5:
                result = R.mipmap.banner_jun ;
                break;
            case 6:
                result = R.mipmap.banner_jul ;
                break;
            case 7:
                result = R.mipmap.banner_aug ;
                break;
            case 8:
                result = R.mipmap.banner_sep ;
                break;
            case 9:
                result = R.mipmap.banner_oct ;
                break;
            case 10:
                result = R.mipmap.banner_nov ;
                break;
            case 11:
                result = R.mipmap.banner_dec ;
                break;

        }
        return result;
    }

    /**
     * Replaces the list contents. Key replacement runs before the list is refilled, while events
     * is empty, and eventMap is not cleared, so keys from earlier loads stay mapped.
     */
    public void setData(List<BMBaseEvent> data) {
        events.clear();
        for (BMBaseEvent baseItem : data) {
            // schedule change event
            if (baseItem instanceof BMScheduleWeekItem) {
                eventMap.put(baseItem.toString(), baseItem);
            } else if (baseItem instanceof BMScheduleEventItem) {
                if (eventMap.get(baseItem.toString()) != null) {
                    events.remove(eventMap.get(baseItem.toString()));
                }
                eventMap.put(baseItem.toString(), baseItem);
            }
        }
        // Appends data unchanged, including every day item, and then redraws the whole list.
        events.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Handles a tap on the no-event hint. It passes the day item to the listener when one is set,
     * then reports the view click to the auto-track helper; the report runs even without a
     * listener.
     */
    private void onEventItemClick(BMScheduleEventItem item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //click on an event of today
    private void onSameDayInstanceClick(EventInstance eventInstance, View view) {
        if (listener != null) {
            listener.onInstanceClick(eventInstance);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same behaviour as onSameDayInstanceClick, used for instance views on days other than today.
     */
    private void onOtherDayInstanceClick(EventInstance eventInstance, View view) {
        if (listener != null) {
            listener.onInstanceClick(eventInstance);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Removes the first element equal to data and its key, then reports one removal at the
     * position passed as type, which the caller must supply because this method does not look it
     * up.
     */
    public void removeEvent(BMBaseEvent data, int type) {
        events.remove(data);
        eventMap.remove(data.toString());
        notifyItemRangeRemoved(type, 1);
    }

    /**
     * Removes every element equal to any entry of data, then reports data.size() removals starting
     * at the position passed as type, so the removed rows are expected to be contiguous there.
     */
    public void removeEvents(List<? extends BMBaseEvent> data, int type) {
        events.removeAll(data);
        for (BMBaseEvent baseItem : data) {
            eventMap.remove(baseItem.toString());
        }
        notifyItemRangeRemoved(type, data.size());
    }

    /**
     * Replaces any earlier listener; null is allowed, and clicks are then only reported to the
     * auto-track helper.
     */
    public void setListener(OnScheduleActionListener listener) {
        this.listener = listener;
    }

}

/*
 * RecyclerView adapter that shows a list of MeetingHistoryRepo entries as meeting cards. It keeps
 * its own list, which the constructor and setData refill and removeItem trims, each change
 * followed by a full refresh. onBindViewHolder fills in the date, weekday, time range, subject and
 * number, and shows the join button only for status 0. Card and join taps go to the listener given
 * to setHistoryMeetingDetailClickListener, so that must be set before the first tap.
 */
package cn.rongcloud.sealmeeting.ui.activity.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.common.listener.OnHistoryMeetingDetailClickListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.util5.DateUtils2;

public class BeemHistoryMeetingDetailAdapter extends RecyclerView.Adapter<BeemHistoryMeetingDetailAdapter.ViewHolder> {
    private List<MeetingHistoryRepo> meetingHistoryRepos;
    private OnHistoryMeetingDetailClickListener historyMeetingDetailClickListener;
    private Context context;

    /**
     * The field is still null here, so a new list is always made; the caller's entries are copied
     * in rather than the list being kept, and a null argument makes addAll throw
     * NullPointerException.
     */
    public BeemHistoryMeetingDetailAdapter(Context context, List<MeetingHistoryRepo> meetingHistoryRepos) {
        if (this.meetingHistoryRepos == null) {
            this.meetingHistoryRepos = new ArrayList<>();
        }
        this.context = context;
        this.meetingHistoryRepos.clear();
        this.meetingHistoryRepos.addAll(meetingHistoryRepos);
    }

    @Override
    public int getItemCount() {
        return meetingHistoryRepos == null ? 0 : meetingHistoryRepos.size();
    }

    /**
     * Removes every entry whose id equals the given item's id, so duplicates of that id all go;
     * each entry's getId() must be non-null because equals is called on it.
     */
    public void removeItem(MeetingHistoryRepo deleteItem) {
        Iterator<MeetingHistoryRepo> iterator = meetingHistoryRepos.iterator();
        while (iterator.hasNext()) {
            MeetingHistoryRepo next = iterator.next();
            if (next.getId().equals(deleteItem.getId())) {
                // Removing through the iterator keeps the loop valid, where removing from the list
                // directly would throw ConcurrentModificationException on the next step.
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Refills the existing list instead of storing the argument, so later changes to the caller's
     * list do not reach the adapter.
     */
    public void setData(List<MeetingHistoryRepo> meetingHistoryRepos) {
        if (this.meetingHistoryRepos == null) {
            this.meetingHistoryRepos = new ArrayList<>();
        }
        this.meetingHistoryRepos.clear();
        this.meetingHistoryRepos.addAll(meetingHistoryRepos);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BeemHistoryMeetingDetailAdapter.ViewHolder holder, int position) {
        MeetingHistoryRepo meetingHistoryRepo = meetingHistoryRepos.get(position);
        // The click handlers read the bean from the holder at tap time, so they act on whatever
        // entry this view shows then, even after it is rebound.
        holder.setBean(meetingHistoryRepo);
        // The year is added only when the start falls outside the current year: a start in an
        // earlier year shows "yyyy MMM dd", a start this year shows "MMM dd". Locale.ENGLISH keeps
        // the month names in English.
        Format monthDayFormat = DateUtils2.yearOf(meetingHistoryRepo.getStartDt()) != DateUtils2.currentYear() ? new SimpleDateFormat("yyyy MMM dd", Locale.ENGLISH) : new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        ViewHolder.getMonthDay(holder).setText(monthDayFormat.format(meetingHistoryRepo.getStartDt()));
        ViewHolder.getMeetingSubject(holder).setText(meetingHistoryRepo.getSubject());
        ViewHolder.getMeetingId(holder).setText(meetingHistoryRepo.getNumber());
        // Each bind sets new listeners on the recycled view, which replace the ones from its
        // previous bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                historyMeetingDetailClickListener.onClick(v, holder.getBean());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ViewHolder.getJoinView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                historyMeetingDetailClickListener.onJoinClick(v, holder.getBean());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ViewHolder.getJoinView(holder).setActivated(true);
        // A start on today's date shows the localized "today" text; any other start shows the
        // English short weekday from pattern "E".
        if (DateUtils2.isSameDay(meetingHistoryRepo.getStartDt(), System.currentTimeMillis())) {//同一天
            ViewHolder.getMeetingWeek(holder).setText(context.getString(R.string.meeting_today));
        } else {
            Format weekFormat = new SimpleDateFormat("E", Locale.ENGLISH);
            ViewHolder.getMeetingWeek(holder).setText(weekFormat.format(meetingHistoryRepo.getStartDt()));
        }
        // The one-day suffix, filled with "1", is left off only when the end's year, month and day
        // are each no greater than the start's. For example, a start on day 10 and an end on day
        // 11 of the same month fail the day test, so the suffix is added; an end on the same day
        // gets none. The three fields are compared separately, so an end in a later year always
        // gets the suffix.
        String endStr = DateUtils2.yearOf(meetingHistoryRepo.getEndDt()) <= DateUtils2.yearOf(meetingHistoryRepo.getStartDt())
                && DateUtils2.monthOf(meetingHistoryRepo.getEndDt()) <= DateUtils2.monthOf(meetingHistoryRepo.getStartDt())
                && DateUtils2.dayOfMonth(meetingHistoryRepo.getEndDt()) <= DateUtils2.dayOfMonth(meetingHistoryRepo.getStartDt())
                ? DateUtils2.localeDefaultFormat.format(meetingHistoryRepo.getEndDt())
                : DateUtils2.localeDefaultFormat.format(meetingHistoryRepo.getEndDt()) + context.getString(
                        R.string.baselib_add_one_day, "1"
                );

        // Both ends use DateUtils2.localeDefaultFormat, joined as "start - end" with the suffix
        // after the end.
        String timeStr = DateUtils2.localeDefaultFormat.format(meetingHistoryRepo.getStartDt())
                + " - " + endStr;
        ViewHolder.getMeetingTime(holder).setText(timeStr);
        // Any status other than 0 uses GONE, so the hidden button takes no space in the card.
        if (meetingHistoryRepo.getStatus() == 0) {//可加入
            ViewHolder.getJoinView(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getJoinView(holder).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BeemHistoryMeetingDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.beem_item_meeting, parent, false);
        return new ViewHolder(view);
    }

    public void setHistoryMeetingDetailClickListener(OnHistoryMeetingDetailClickListener historyMeetingDetailClickListener) {
        this.historyMeetingDetailClickListener = historyMeetingDetailClickListener;
    }

    /**
     * Looks up the card's TextViews once per inflated view and holds the entry last bound to it;
     * the static getters take the holder as an argument.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private MeetingHistoryRepo bean;
        private TextView joinView;
        private TextView tvMeetingId;
        private TextView tvMeetingSubject;
        private TextView tvMeetingTime;
        private TextView tvMeetingWeek;
        private TextView tvMonthDay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            joinView = itemView.findViewById(R.id.meeting_join);
            tvMeetingId = itemView.findViewById(R.id.meeting_id);
            tvMeetingSubject = itemView.findViewById(R.id.meeting_subject);
            tvMeetingTime = itemView.findViewById(R.id.meeting_time);
            tvMeetingWeek = itemView.findViewById(R.id.tv_week);
            tvMonthDay = itemView.findViewById(R.id.tv_month_day);
        }

        public static TextView getJoinView(ViewHolder holder) {
            return holder.joinView;
        }

        public static TextView getMeetingId(ViewHolder holder) {
            return holder.tvMeetingId;
        }

        public static TextView getMeetingSubject(ViewHolder holder) {
            return holder.tvMeetingSubject;
        }

        public static TextView getMeetingTime(ViewHolder holder) {
            return holder.tvMeetingTime;
        }

        public static TextView getMeetingWeek(ViewHolder holder) {
            return holder.tvMeetingWeek;
        }

        public static TextView getMonthDay(ViewHolder holder) {
            return holder.tvMonthDay;
        }

        public MeetingHistoryRepo getBean() {
            return bean;
        }

        public void setBean(MeetingHistoryRepo bean) {
            this.bean = bean;
        }

    }
}

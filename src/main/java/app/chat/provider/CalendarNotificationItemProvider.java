/*
 * Displays calendar notification messages in a chat list and builds their one-line summaries.
 * bindClusterContent fills the card with the time range, a day-count suffix when the end falls on
 * a later date, the subject, and a reminder label from getReminderText. buildSummary picks a
 * string resource by conversation type and uses formatDate to add a "today" label when the event
 * starts on the current date. Long clicks are not intercepted, and no menu is offered.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.calendar.BeemCalendarNotificationMessage;

import app.util5.DateUtils2;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CalendarNotificationItemProvider extends BaseMessageItemProvider<BeemCalendarNotificationMessage> {
    public CalendarNotificationItemProvider() {
        bubbleConfig.showContentBubble = true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_layout_member_calendar_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }


    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        return messageContent instanceof BeemCalendarNotificationMessage;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View parentView, BeemCalendarNotificationMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        Context context = holder.getContext();
        ConstraintLayout calendarlatout = holder.getView(R.id.layout_calendar_message);
        // The surrounding bubble's background and padding are cleared so that only the inflated
        // calendar layout draws the card.
        parentView.setBackground(null);
        parentView.setPadding(0, 0, 0, 0);
        // A tap on the card is passed to its direct parent with performClick, so the parent's own
        // click listener handles it. If the parent is not a View, the tap does nothing.
        calendarlatout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取父 Selector
                ViewParent parent = v.getParent();
                if (parent instanceof android.view.View) {
                    ((android.view.View) parent).performClick();
                }
            }
        });

        String name = content.getSubject();
        long fromTime = content.getFromTime();
        long toTime = content.getToTime();
        // Calendar days between start and end in the device time zone, so 22:00 on day 1 to 02:00
        // on day 2 gives 1.
        long dayMillis = 1000L * 60 * 60 * 24;
        TimeZone zone = TimeZone.getDefault();
        // Each instant gets its own zone offset added before the integer division, so both ends
        // become local day numbers even when daylight saving changes between them. Their
        // difference is the count of local midnights crossed.
        int allTime = (int) ((toTime + zone.getOffset(toTime)) / dayMillis - (fromTime + zone.getOffset(fromTime)) / dayMillis);
        // The start uses the weekday-date-time format and the end uses the locale default format,
        // joined by a hyphen.
        String startTime = DateUtils2.weekdayDateTimeFormat.format(fromTime) + "-" + DateUtils2.localeDefaultFormat.format(toTime);
        // The result is true when the end's year, month or day-of-month is greater than the
        // start's. For example, from 31 Jan to 1 Feb the month check is true, and for two times on
        // the same date all three checks are false, so no suffix is added.
        boolean isCustomPeriod = DateUtils2.yearOf(toTime) > DateUtils2.yearOf(fromTime) || DateUtils2.monthOf(toTime) > DateUtils2.monthOf(fromTime) || DateUtils2.dayOfMonth(toTime) > DateUtils2.dayOfMonth(fromTime);
        if (isCustomPeriod) {
            // The day count from above fills the resource's placeholder, so 22:00 Monday to 02:00
            // Tuesday passes "1".
            startTime += context.getString(R.string.baselib_add_one_day, String.valueOf(allTime));
        }
        holder.setCharSequence(R.id.tv_calendar_start_date, context.getString(R.string.meeting_invite_time, startTime));
        // A null or empty subject shows the literal "No subject".
        holder.setCharSequence(R.id.tv_calendar_start_daniel, context.getString(R.string.kit_event_event, TextUtils.isEmpty(name) ? "No subject" : name));
        String timeLayout = getReminderText(content.getReminder());
        holder.setCharSequence(R.id.tv_calendar_start_time, timeLayout);
    }

    @Override
    public boolean interceptLongClick(ViewHolder holder, BeemCalendarNotificationMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    @Override
    public Spannable buildSummary(Context context, BeemCalendarNotificationMessage data, Conversation.ConversationType type, String fromId, String toId) {
        // Every conversation type except NONE gets a summary that includes the subject. NONE drops
        // the subject, but both branches fill the same start and end times and the formatDate
        // label.
        if (Conversation.ConversationType.NONE != type) {
            String name = data.getSubject();
            long fromTime = data.getFromTime();
            long toTime = data.getToTime();
            String start = DateUtils2.formatStringTimestamp(String.valueOf(fromTime));
            String end = DateUtils2.formatStringTimestamp(String.valueOf(toTime));
            return new SpannableString(context.getString(R.string.kit_event_time, TextUtils.isEmpty(name) ? "No subject" : name, formatDate(context, fromTime), start, end));
        }

        long fromTime = data.getFromTime();
        long toTime = data.getToTime();
        String start = DateUtils2.formatStringTimestamp(String.valueOf(fromTime));
        String end = DateUtils2.formatStringTimestamp(String.valueOf(toTime));
        return new SpannableString(context.getString(R.string.kit_event_notify, formatDate(context, fromTime), start, end));
    }

    /**
     * Both dates are formatted as yyyy-MM-dd in the device's default time zone and compared as
     * strings. A match returns the "today" string, and any other day returns "", which leaves that
     * slot of the summary blank.
     */
    public final String formatDate(Context context, long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String newTime = formatter.format(new Date(time));
        String nowTime = formatter.format(new Date(System.currentTimeMillis()));
        if (nowTime.equals(newTime)) {
            return context.getString(R.string.kit_calendar_today);
        }
        return "";
    }

    /**
     * Code 1001 means no reminder, and 2001 to 2009 map to lead times rising from the event's
     * start time up to one week. Any other code, including 0, gives "", which leaves the reminder
     * line empty.
     */
    public final String getReminderText(int reminder) {
        switch (reminder) {
            case 1001:
                return "No reminder";
            case 2001:
                return "Start at time of schedule";
            case 2002:
                return "Start in 5 minutes";
            case 2003:
                return "Start in 15 minutes";
            case 2004:
                return "Start in 30 minutes";
            case 2005:
                return "Start in 1 hour";
            case 2006:
                return "Start in 2 hours";
            case 2007:
                return "Start in 1 day";
            case 2008:
                return "Start in 2 days";
            case 2009:
                return "Start in 1 week";
            default:
                return "";
        }
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, BeemCalendarNotificationMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // This row has no click action of its own: the click goes on as a TargetMessageEvent.
        return false;
    }
}

/*
 * Feeds a RecyclerView with the day's top events, either in full or as a short preview. setEvents
 * stores the full list, and when it has more than three entries it also builds a preview of the
 * first two plus a generated "+ N" summary item. displayedEvents points at one of the two lists,
 * and switchDataSet swaps them and refreshes. Binding recognises the summary by its event id of -1
 * and shows it as plain grey text, while real events are rendered and open the event screen when
 * tapped.
 */
package com.qualatec.ultracalendar.day;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.EventInstance;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics4.AnalyticsUtils;
import app.analytics4.CalendarTracker;
import app.analytics4.EntryPoint2;
import navigation.CalendarNavigator;
import app.calendar2.EventRenderer;

import java.util.ArrayList;
import java.util.Locale;

public class DayTopScheduleAdapter extends RecyclerView.Adapter<DayTopScheduleAdapter.ItemViewHolder> {

  public ArrayList<EventInstance> displayedEvents = new ArrayList<>();
  public ArrayList<EventInstance> allEvents = new ArrayList<>();
  public ArrayList<EventInstance> limitedEvents = new ArrayList<>();

  /**
   * N counts the hidden events: 5 events show the first two and "+ 3". The summary takes the date
   * range of the third event, the first one hidden.
   */
  public final EventInstance createMoreItem(EventInstance event, int totalEventsCount) {
    return new EventInstance.Builder(event.getDateRange())
        .setTitle(String.format(Locale.getDefault(), "+ %d", totalEventsCount - 2))
        .setCreator(UserInfoProvider.getInstance().getCurrentUserId())
        .setEventId("-1") // marks the "+ N" summary item
        .build();
  }

  public void switchDataSet(boolean isShowAllItem) {
    displayedEvents = isShowAllItem ? allEvents : limitedEvents;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_day_top_item_view, parent, false);
    return new ItemViewHolder(view);
  }

  public final void openEvent(@NonNull Context context, @NonNull EventInstance event) {
    CalendarTracker.INSTANCE.trackViewScheduleClick(event.getEventId(), event.getParentCreator(), AnalyticsUtils.DAY, EntryPoint2.IN_CALENDAR);

    CalendarNavigator.getInstance().openEvent(context, event, AnalyticsUtils.DAY, EntryPoint2.IN_CALENDAR);
  }

  @SensorsDataInstrumented
  public final void onItemClick(ItemViewHolder viewHolder, EventInstance event, View view) {
    openEvent(viewHolder.context, event);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    EventInstance item = displayedEvents.get(position);
    // Holders are recycled, so the summary clears any background and click listener a real event
    // left behind.
    if (item.getEventId().equals("-1")) {
      holder.contentView.setText(item.getTitle());
      holder.contentView.setTextColor(ContextCompat.getColor(holder.context, R.color.bm_cl_schedule_event_nothing));
      holder.contentView.setBackground(null);
      holder.contentView.setOnClickListener(null);
    } else {
      bindItemContent(holder.context, item, holder.contentView);
      holder.contentView.setOnClickListener(view -> onItemClick(holder, item, view));
    }
  }

  /**
   * The right-hand local icon is set or cleared on every bind for the same recycling reason.
   */
  public final void bindItemContent(Context context, EventInstance item, TextView targetView) {
    targetView.setVisibility(View.VISIBLE);
    if (item.isFromLocal()) {
      targetView.setCompoundDrawablesWithIntrinsicBounds(
          null, null,
          AppCompatResources.getDrawable(context, R.mipmap.bu_schedule_local_event),
          null
      );
    } else {
      targetView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    EventRenderer.getInstance().render(context, targetView, item);
  }

  @Override
  public int getItemCount() {
    return displayedEvents.size();
  }

  /**
   * Three or fewer events are shown whole. The lists are kept by reference, and nothing is
   * notified here, unlike in switchDataSet.
   */
  public void setEvents(ArrayList<EventInstance> events, boolean isShowAllItem) {
    this.allEvents = events;
    if (events.size() > 3) {
      limitedEvents = new ArrayList<>();
      for (int i = 0; i < 2; i++) {
        limitedEvents.add(allEvents.get(i));
      }
      limitedEvents.add(createMoreItem(events.get(2), events.size()));
    } else {
      limitedEvents = allEvents;
    }
    displayedEvents = isShowAllItem ? this.allEvents : limitedEvents;
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public TextView contentView;

    public ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      context = itemView.getContext();
      contentView = itemView.findViewById(R.id.content);
    }
  }

}

/*
 * Keeps typed references into the week pager layout. Its ConstraintLayout root carries a date
 * header, an all-day header, a divider, two NestedScrollViews and a schedule page view. inflate
 * builds the tree from the layout and passes it to bind. bind finds each child by ID and returns a
 * binding only when all of them exist; otherwise it throws a NullPointerException naming the
 * missing ID.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.week.WeekHeaderAllDayView;
import com.qualatec.ultracalendar.week.WeekHeaderDateView;
import com.qualatec.ultracalendar.week.WeekSchedulePageView;

public final class BmClWeekPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeekHeaderAllDayView allDay;

  @NonNull
  public final WeekHeaderDateView date;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView nsvAllDay;

  @NonNull
  public final NestedScrollView nsvSchedule;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WeekSchedulePageView schedule;

  private BmClWeekPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeekHeaderAllDayView allDay, @NonNull WeekHeaderDateView date,
      @NonNull View divider, @NonNull NestedScrollView nsvAllDay,
      @NonNull NestedScrollView nsvSchedule, @NonNull ConstraintLayout rootLayout,
      @NonNull WeekSchedulePageView schedule) {
    this.rootView = rootView;
    this.allDay = allDay;
    this.date = date;
    this.divider = divider;
    this.nsvAllDay = nsvAllDay;
    this.nsvSchedule = nsvSchedule;
    this.rootLayout = rootLayout;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClWeekPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClWeekPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so the parent only supplies layout params.
    // Attaching, when asked for, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.bm_cl_week_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClWeekPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first null. When several views are absent,
    // only the first of all_day, date, divider, nsv_all_day, nsv_schedule and schedule is
    // reported.
    missingId: {
      id = R.id.all_day;
      WeekHeaderAllDayView allDay = ViewBindings.findChildViewById(rootView, id);
      if (allDay == null) {
        break missingId;
      }

      id = R.id.date;
      WeekHeaderDateView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nsv_all_day;
      NestedScrollView nsvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (nsvAllDay == null) {
        break missingId;
      }

      id = R.id.nsv_schedule;
      NestedScrollView nsvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (nsvSchedule == null) {
        break missingId;
      }

      // rootLayout is not looked up, because it is the root itself, so it and rootView refer to
      // the same object. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.schedule;
      WeekSchedulePageView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each field of the binding holds a non-null
      // view.
      return new BmClWeekPagerBinding((ConstraintLayout) rootView, allDay, date, divider,
          nsvAllDay, nsvSchedule, rootLayout, schedule);
    }
    // Reached only through a break, with id still holding the view that was not found; the
    // resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the calendar main layout, whose views are inflated directly into a container the caller
 * supplies: inflate adds the layout's contents to parent and then binds parent itself as the root.
 * bind looks up the frame content, divider line, year pager, month pager and week pager in that
 * order. It throws on the first one missing, so a returned binding never holds a null view.
 */
package com.qualatec.ultracommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracommon.R;
import com.qualatec.ultracommon.calendarview.CalendarWeekViewPager;
import com.qualatec.ultracommon.calendarview.MonthViewPager;
import com.qualatec.ultracommon.calendarview.YearViewPager;

public final class BuCommonCalendarViewMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final View line;

  @NonNull
  public final YearViewPager selectLayout;

  @NonNull
  public final MonthViewPager vpMonth;

  @NonNull
  public final CalendarWeekViewPager vpWeek;

  private BuCommonCalendarViewMainBinding(@NonNull View rootView,
      @NonNull FrameLayout frameContent, @NonNull View line, @NonNull YearViewPager selectLayout,
      @NonNull MonthViewPager vpMonth, @NonNull CalendarWeekViewPager vpWeek) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.line = line;
    this.selectLayout = selectLayout;
    this.vpMonth = vpMonth;
    this.vpWeek = vpWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonCalendarViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a null parent there is nothing to add the inflated views to and nothing to bind, so the
    // call fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separate root.
    inflater.inflate(R.layout.bu_common_calendar_view_main, parent);
    return bind(parent);
  }

  @NonNull
  public static BuCommonCalendarViewMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      YearViewPager selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager vpMonth = ViewBindings.findChildViewById(rootView, id);
      if (vpMonth == null) {
        break missingId;
      }

      id = R.id.vp_week;
      CalendarWeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
      if (vpWeek == null) {
        break missingId;
      }

      return new BuCommonCalendarViewMainBinding(rootView, frameContent, line, selectLayout, vpMonth,
          vpWeek);
    }
    // Only reached via break: if vp_month is absent, for instance, frameContent, line and
    // selectLayout were found, but the exception names vp_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

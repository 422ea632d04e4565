/*
 * Binds the week schedule page layout: a FrameLayout root holding one WeekSchedulePageView.
 * inflate creates the tree and calls bind, which finds that view by ID and throws a
 * NullPointerException with its resource name when it is missing.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.week.WeekSchedulePageView;

public final class BmClWeekSchedulePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WeekSchedulePageView weekScheduleView;

  private BmClWeekSchedulePageBinding(@NonNull FrameLayout rootView,
      @NonNull WeekSchedulePageView weekScheduleView) {
    this.rootView = rootView;
    this.weekScheduleView = weekScheduleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClWeekSchedulePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClWeekSchedulePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.bm_cl_week_schedule_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClWeekSchedulePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the only ID that can reach the error path below is
    // week_schedule_view.
    missingId: {
      id = R.id.week_schedule_view;
      WeekSchedulePageView weekScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (weekScheduleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view with another root type throws
      // ClassCastException.
      return new BmClWeekSchedulePageBinding((FrameLayout) rootView, weekScheduleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

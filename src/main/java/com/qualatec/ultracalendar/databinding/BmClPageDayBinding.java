/*
 * Binds the day page layout, exposing its LinearLayout root, the project's DayNormalScheduleView
 * and DayTopView, and a NestedScrollView. inflate builds the tree and bind finds the three
 * children by id in a fixed order. The first one missing stops the search and is named in a
 * NullPointerException. Because the custom views are inflated here, their constructors run before
 * bind is reached.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.day.DayNormalScheduleView;
import com.qualatec.ultracalendar.day.DayTopView;

public final class BmClPageDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the custom view type, so bind's lookup only type-checks if the view under
   * day_schedule_view is a DayNormalScheduleView. A different class there fails with
   * ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final DayNormalScheduleView dayScheduleView;

  @NonNull
  public final DayTopView dayTopView;

  @NonNull
  public final NestedScrollView scrollView;

  private BmClPageDayBinding(@NonNull LinearLayout rootView,
      @NonNull DayNormalScheduleView dayScheduleView, @NonNull DayTopView dayTopView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dayScheduleView = dayScheduleView;
    this.dayTopView = dayTopView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClPageDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClPageDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachment yields LayoutParams from the parent type while
    // leaving the decision to attach to the attachToParent flag.
    View root = inflater.inflate(R.layout.bm_cl_page_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClPageDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order day_schedule_view, dayTopView, scrollView. If both dayTopView and
    // scrollView are absent, the message names only dayTopView, because the break happens there.
    missingId: {
      id = R.id.day_schedule_view;
      DayNormalScheduleView dayScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (dayScheduleView == null) {
        break missingId;
      }

      id = R.id.dayTopView;
      DayTopView dayTopView = ViewBindings.findChildViewById(rootView, id);
      if (dayTopView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new BmClPageDayBinding((LinearLayout) rootView, dayScheduleView, dayTopView,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

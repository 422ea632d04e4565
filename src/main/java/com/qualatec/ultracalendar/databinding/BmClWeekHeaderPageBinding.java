/*
 * Wraps a LinearLayout inflated from the week header page layout and keeps typed references to its
 * all-day view and its date view. inflate builds the view tree and hands it to bind. bind looks
 * both children up by ID and fails with a NullPointerException naming the first ID it cannot find.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.week.WeekHeaderAllDayView;
import com.qualatec.ultracalendar.week.WeekHeaderDateView;

public final class BmClWeekHeaderPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeekHeaderAllDayView allDay;

  @NonNull
  public final WeekHeaderDateView headerDate;

  private BmClWeekHeaderPageBinding(@NonNull LinearLayout rootView,
      @NonNull WeekHeaderAllDayView allDay, @NonNull WeekHeaderDateView headerDate) {
    this.rootView = rootView;
    this.allDay = allDay;
    this.headerDate = headerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClWeekHeaderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClWeekHeaderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // a separate step below, so when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.bm_cl_week_header_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClWeekHeaderPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that was searched
    // for, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.all_day;
      WeekHeaderAllDayView allDay = ViewBindings.findChildViewById(rootView, id);
      if (allDay == null) {
        break missingId;
      }

      id = R.id.header_date;
      WeekHeaderDateView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view with another root type throws
      // ClassCastException.
      return new BmClWeekHeaderPageBinding((LinearLayout) rootView, allDay, headerDate);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing header_date view
    // yields a message ending in that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

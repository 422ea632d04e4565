/*
 * Gives typed access to bm_cl_week_header_item, a LinearLayout root holding the date and week_day
 * text views. Both inflate overloads and direct callers end in bind. bind searches for date, then
 * week_day, and builds the holder only if both exist.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClWeekHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView weekDay;

  private BmClWeekHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.date = date;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClWeekHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClWeekHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the view is added to it afterwards, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bm_cl_week_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClWeekHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // If date is missing, bind stops at once and never searches for week_day, so the message names
    // date.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new BmClWeekHeaderItemBinding((LinearLayout) rootView, date, weekDay);
    }
    // The resource name in the message takes the package:id/name form, for example ending in
    // id/week_day when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

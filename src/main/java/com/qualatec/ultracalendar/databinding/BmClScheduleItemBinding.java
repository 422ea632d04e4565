/*
 * Gives typed access to bm_cl_schedule_item, whose root is the custom DayScheduleItem view, and
 * exposes its content text and iv_local_event image. inflate builds the tree, adds it to the
 * parent when asked, and passes the root to bind. bind requires both children and reports the
 * first missing one by its resource name.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.day.DayScheduleItem;

public final class BmClScheduleItemBinding implements ViewBinding {
  @NonNull
  private final DayScheduleItem rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivLocalEvent;

  private BmClScheduleItemBinding(@NonNull DayScheduleItem rootView, @NonNull TextView content,
      @NonNull ImageView ivLocalEvent) {
    this.rootView = rootView;
    this.content = content;
    this.ivLocalEvent = ivLocalEvent;
  }

  @Override
  @NonNull
  public DayScheduleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bm_cl_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // content is searched before iv_local_event, so when both are absent the error names content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_local_event;
      ImageView ivLocalEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalEvent == null) {
        break missingId;
      }

      // rootView must be a DayScheduleItem, or this cast fails.
      return new BmClScheduleItemBinding((DayScheduleItem) rootView, content, ivLocalEvent);
    }
    // This line is reached only by a break, at which point id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

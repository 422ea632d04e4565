/*
 * Gives typed access to bm_cl_schedule_edit, whose root is the custom DayScheduleEdit view.
 * inflate builds the tree, adds it to the parent only on request, then calls bind. bind looks up
 * the four children in a fixed order and builds the holder only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. bottomTouch and topTouch are typed
 * only as View.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.day.DayScheduleEdit;

public final class BmClScheduleEditBinding implements ViewBinding {
  /**
   * Keeping the root as DayScheduleEdit lets getRoot return it without a cast, so callers can
   * reach that class's own methods.
   */
  @NonNull
  private final DayScheduleEdit rootView;

  @NonNull
  public final View bottomTouch;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout editTouch;

  @NonNull
  public final View topTouch;

  private BmClScheduleEditBinding(@NonNull DayScheduleEdit rootView, @NonNull View bottomTouch,
      @NonNull TextView content, @NonNull FrameLayout editTouch, @NonNull View topTouch) {
    this.rootView = rootView;
    this.bottomTouch = bottomTouch;
    this.content = content;
    this.editTouch = editTouch;
    this.topTouch = topTouch;
  }

  @Override
  @NonNull
  public DayScheduleEdit getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bm_cl_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClScheduleEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bottom_touch, content, edit_touch, top_touch, and it decides which id is
    // reported. If both content and top_touch are absent, the message names content.
    missingId: {
      id = R.id.bottom_touch;
      View bottomTouch = ViewBindings.findChildViewById(rootView, id);
      if (bottomTouch == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_touch;
      FrameLayout editTouch = ViewBindings.findChildViewById(rootView, id);
      if (editTouch == null) {
        break missingId;
      }

      id = R.id.top_touch;
      View topTouch = ViewBindings.findChildViewById(rootView, id);
      if (topTouch == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a DayScheduleEdit, for example a
      // view from a different layout.
      return new BmClScheduleEditBinding((DayScheduleEdit) rootView, bottomTouch, content, editTouch,
          topTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

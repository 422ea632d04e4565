/*
 * Gives typed access to the custom notification-time dialog. inflate loads
 * R.layout.dialog_schedule_notification_custom, and bind resolves a back ImageButton, a
 * SingleTimeAndUnitPicker and two TextViews inside the LinearLayout root. bind builds the holder
 * only when all four are present and otherwise throws a NullPointerException naming the first
 * missing ID, so field reads need no null checks.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.timepicker.SingleTimeAndUnitPicker;

public final class DialogScheduleNotificationCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as SingleTimeAndUnitPicker, so the view with ID picker must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SingleTimeAndUnitPicker picker;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeBefore;

  private DialogScheduleNotificationCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull SingleTimeAndUnitPicker picker,
      @NonNull TextView tvSave, @NonNull TextView tvTimeBefore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.picker = picker;
    this.tvSave = tvSave;
    this.tvTimeBefore = tvTimeBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleNotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleNotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root, not parent, is returned for bind; parent only shapes the
    // layout params. Attaching via addView follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_schedule_notification_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleNotificationCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Checked in this order: btn_back, picker, tv_save, tv_time_before. The first absent one is
      // the one reported.
      id = R.id.picker;
      SingleTimeAndUnitPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time_before;
      TextView tvTimeBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBefore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded.
      return new DialogScheduleNotificationCustomBinding((LinearLayout) rootView, btnBack, picker,
          tvSave, tvTimeBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the schedule-notification dialog. inflate loads
 * R.layout.dialog_schedule_notification and passes its root to bind, which looks up a back
 * ImageButton, ten BaseSelectItem options and one FrameLayout by ID. Only when all twelve lookups
 * succeed does bind call the private constructor, so the public fields are non-null for the life
 * of the instance. A missing ID aborts with a NullPointerException carrying the resource name. The
 * class holds only these view references and adds no behavior to them.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.widget.BaseSelectItem;

public final class DialogScheduleNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final BaseSelectItem schNotify15Min;

  @NonNull
  public final BaseSelectItem schNotify1Day;

  @NonNull
  public final BaseSelectItem schNotify1Hour;

  @NonNull
  public final BaseSelectItem schNotify1Week;

  @NonNull
  public final BaseSelectItem schNotify2Day;

  @NonNull
  public final BaseSelectItem schNotify2Hour;

  @NonNull
  public final BaseSelectItem schNotify30Min;

  @NonNull
  public final BaseSelectItem schNotify5Min;

  @NonNull
  public final BaseSelectItem schNotifyAtTime;

  /**
   * The only option that is a FrameLayout rather than a BaseSelectItem, so it cannot go into a
   * BaseSelectItem collection with the others.
   */
  @NonNull
  public final FrameLayout schNotifyModeCustom;

  @NonNull
  public final BaseSelectItem schNotifyNone;

  /**
   * Private; bind is the only caller, so each argument has already passed its null check.
   */
  private DialogScheduleNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull BaseSelectItem schNotify15Min,
      @NonNull BaseSelectItem schNotify1Day, @NonNull BaseSelectItem schNotify1Hour,
      @NonNull BaseSelectItem schNotify1Week, @NonNull BaseSelectItem schNotify2Day,
      @NonNull BaseSelectItem schNotify2Hour, @NonNull BaseSelectItem schNotify30Min,
      @NonNull BaseSelectItem schNotify5Min, @NonNull BaseSelectItem schNotifyAtTime,
      @NonNull FrameLayout schNotifyModeCustom, @NonNull BaseSelectItem schNotifyNone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.schNotify15Min = schNotify15Min;
    this.schNotify1Day = schNotify1Day;
    this.schNotify1Hour = schNotify1Hour;
    this.schNotify1Week = schNotify1Week;
    this.schNotify2Day = schNotify2Day;
    this.schNotify2Hour = schNotify2Hour;
    this.schNotify30Min = schNotify30Min;
    this.schNotify5Min = schNotify5Min;
    this.schNotifyAtTime = schNotifyAtTime;
    this.schNotifyModeCustom = schNotifyModeCustom;
    this.schNotifyNone = schNotifyNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root is created without container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps the return value the inflated
    // root instead of parent. The flag is honoured below with addView, which requires a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_schedule_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in name order, so 15_min comes before 1_day and 5_min comes after 30_min. With
      // both 5_min and 1_day missing, the error names 1_day because it is checked first.
      id = R.id.sch_notify_15_min;
      BaseSelectItem schNotify15Min = ViewBindings.findChildViewById(rootView, id);
      if (schNotify15Min == null) {
        break missingId;
      }

      id = R.id.sch_notify_1_day;
      BaseSelectItem schNotify1Day = ViewBindings.findChildViewById(rootView, id);
      if (schNotify1Day == null) {
        break missingId;
      }

      id = R.id.sch_notify_1_hour;
      BaseSelectItem schNotify1Hour = ViewBindings.findChildViewById(rootView, id);
      if (schNotify1Hour == null) {
        break missingId;
      }

      id = R.id.sch_notify_1_week;
      BaseSelectItem schNotify1Week = ViewBindings.findChildViewById(rootView, id);
      if (schNotify1Week == null) {
        break missingId;
      }

      id = R.id.sch_notify_2_day;
      BaseSelectItem schNotify2Day = ViewBindings.findChildViewById(rootView, id);
      if (schNotify2Day == null) {
        break missingId;
      }

      id = R.id.sch_notify_2_hour;
      BaseSelectItem schNotify2Hour = ViewBindings.findChildViewById(rootView, id);
      if (schNotify2Hour == null) {
        break missingId;
      }

      id = R.id.sch_notify_30_min;
      BaseSelectItem schNotify30Min = ViewBindings.findChildViewById(rootView, id);
      if (schNotify30Min == null) {
        break missingId;
      }

      id = R.id.sch_notify_5_min;
      BaseSelectItem schNotify5Min = ViewBindings.findChildViewById(rootView, id);
      if (schNotify5Min == null) {
        break missingId;
      }

      id = R.id.sch_notify_at_time;
      BaseSelectItem schNotifyAtTime = ViewBindings.findChildViewById(rootView, id);
      if (schNotifyAtTime == null) {
        break missingId;
      }

      // Looked up as a FrameLayout. If the view with this ID is of another type, the generic
      // result of findChildViewById fails with ClassCastException at this assignment.
      id = R.id.sch_notify_mode_custom;
      FrameLayout schNotifyModeCustom = ViewBindings.findChildViewById(rootView, id);
      if (schNotifyModeCustom == null) {
        break missingId;
      }

      id = R.id.sch_notify_none;
      BaseSelectItem schNotifyNone = ViewBindings.findChildViewById(rootView, id);
      if (schNotifyNone == null) {
        break missingId;
      }

      // The root cast happens last, after all twelve views are found; a non-LinearLayout root
      // throws ClassCastException here.
      return new DialogScheduleNotificationBinding((LinearLayout) rootView, btnBack,
          schNotify15Min, schNotify1Day, schNotify1Hour, schNotify1Week, schNotify2Day,
          schNotify2Hour, schNotify30Min, schNotify5Min, schNotifyAtTime, schNotifyModeCustom,
          schNotifyNone);
    }
    // Turns the ID of the first missing view into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

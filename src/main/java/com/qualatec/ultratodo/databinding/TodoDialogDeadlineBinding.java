package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.ultracommon.timepicker.SingleDateAndTimePicker;
import com.qualatec.ultratodo.R;

public abstract class TodoDialogDeadlineBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SingleDateAndTimePicker timeView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvStaffCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  /**
   * _localFieldCount sizes the base class's table of observed local fields; every other argument
   * is stored as-is in the matching public field.
   */
  public TodoDialogDeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ImageView imgClose, FrameLayout rootLayout,
      SingleDateAndTimePicker timeView, TextView tvDay, TextView tvDone, TextView tvStaffCount,
      TextView tvTime, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.imgClose = imgClose;
    this.rootLayout = rootLayout;
    this.timeView = timeView;
    this.tvDay = tvDay;
    this.tvDone = tvDone;
    this.tvStaffCount = tvStaffCount;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  @NonNull
  public static TodoDialogDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and must be added to a window or
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoDialogDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoDialogDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for this layout ID cast to this type.
    return ViewDataBinding.<TodoDialogDeadlineBinding>inflateInternal(inflater, R.layout.todo_dialog_deadline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoDialogDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<TodoDialogDeadlineBinding>inflateInternal(inflater, R.layout.todo_dialog_deadline, null, false, component);
  }

  public static TodoDialogDeadlineBinding bind(@NonNull View view) {
    // Delegates with the default component, so bind(view) and inflate(inflater) resolve bindings
    // the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoDialogDeadlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoDialogDeadlineBinding)bind(component, view, R.layout.todo_dialog_deadline);
  }
}

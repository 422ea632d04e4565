package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

/**
 * Abstract data binding for todo_sheet_behavior_sort_time, the sort-by-time sheet: four rows (text and check mark each) and cancel.
 */
public abstract class TodoSheetBehaviorSortTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgSortCreateTimeToFar;

  @NonNull
  public final android.widget.ImageView imgSortCreateTimeToNear;

  @NonNull
  public final android.widget.ImageView imgSortDueTimeFar;

  @NonNull
  public final android.widget.ImageView imgSortDueTimeNear;

  @NonNull
  public final android.widget.FrameLayout layoutSortCreateTimeToFar;

  @NonNull
  public final android.widget.FrameLayout layoutSortCreateTimeToNear;

  @NonNull
  public final android.widget.FrameLayout layoutSortDueTimeFar;

  @NonNull
  public final android.widget.FrameLayout layoutSortDueTimeNear;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvSortCreateTimeToFar;

  @NonNull
  public final android.widget.TextView tvSortCreateTimeToNear;

  @NonNull
  public final android.widget.TextView tvSortDueTimeFar;

  @NonNull
  public final android.widget.TextView tvSortDueTimeNear;

  public TodoSheetBehaviorSortTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgSortCreateTimeToFar, android.widget.ImageView imgSortCreateTimeToNear, android.widget.ImageView imgSortDueTimeFar, android.widget.ImageView imgSortDueTimeNear, android.widget.FrameLayout layoutSortCreateTimeToFar, android.widget.FrameLayout layoutSortCreateTimeToNear, android.widget.FrameLayout layoutSortDueTimeFar, android.widget.FrameLayout layoutSortDueTimeNear, android.widget.TextView tvCancel, android.widget.TextView tvSortCreateTimeToFar, android.widget.TextView tvSortCreateTimeToNear, android.widget.TextView tvSortDueTimeFar, android.widget.TextView tvSortDueTimeNear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSortCreateTimeToFar = imgSortCreateTimeToFar;
    this.imgSortCreateTimeToNear = imgSortCreateTimeToNear;
    this.imgSortDueTimeFar = imgSortDueTimeFar;
    this.imgSortDueTimeNear = imgSortDueTimeNear;
    this.layoutSortCreateTimeToFar = layoutSortCreateTimeToFar;
    this.layoutSortCreateTimeToNear = layoutSortCreateTimeToNear;
    this.layoutSortDueTimeFar = layoutSortDueTimeFar;
    this.layoutSortDueTimeNear = layoutSortDueTimeNear;
    this.tvCancel = tvCancel;
    this.tvSortCreateTimeToFar = tvSortCreateTimeToFar;
    this.tvSortCreateTimeToNear = tvSortCreateTimeToNear;
    this.tvSortDueTimeFar = tvSortDueTimeFar;
    this.tvSortDueTimeNear = tvSortDueTimeNear;
  }

  @NonNull
  public static TodoSheetBehaviorSortTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorSortTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoSheetBehaviorSortTimeBinding>inflateInternal(inflater, R.layout.todo_sheet_behavior_sort_time, root, attachToRoot, component);
  }

  @NonNull
  public static TodoSheetBehaviorSortTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorSortTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoSheetBehaviorSortTimeBinding>inflateInternal(inflater, R.layout.todo_sheet_behavior_sort_time, null, false, component);
  }

  public static TodoSheetBehaviorSortTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoSheetBehaviorSortTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoSheetBehaviorSortTimeBinding)bind(component, view, R.layout.todo_sheet_behavior_sort_time);
  }
}

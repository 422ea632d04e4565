package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

/**
 * Sort sheet: ongoing, overdue and completed rows, each with a check mark, and cancel. rootLayout is the layout's root view.
 */
public abstract class TodoSheetBehaviorSortStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSortCompleted;

  @NonNull
  public final ImageView imgSortOngoing;

  @NonNull
  public final ImageView imgSortOverdue;

  @NonNull
  public final LinearLayout layoutSortCompleted;

  @NonNull
  public final LinearLayout layoutSortOngoing;

  @NonNull
  public final LinearLayout layoutSortOverdue;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSortCompleted;

  @NonNull
  public final TextView tvSortOngoing;

  @NonNull
  public final TextView tvSortOverdue;

  public TodoSheetBehaviorSortStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSortCompleted, ImageView imgSortOngoing, ImageView imgSortOverdue, LinearLayout layoutSortCompleted, LinearLayout layoutSortOngoing, LinearLayout layoutSortOverdue, LinearLayout rootLayout, TextView tvCancel, TextView tvSortCompleted, TextView tvSortOngoing, TextView tvSortOverdue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSortCompleted = imgSortCompleted;
    this.imgSortOngoing = imgSortOngoing;
    this.imgSortOverdue = imgSortOverdue;
    this.layoutSortCompleted = layoutSortCompleted;
    this.layoutSortOngoing = layoutSortOngoing;
    this.layoutSortOverdue = layoutSortOverdue;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvSortCompleted = tvSortCompleted;
    this.tvSortOngoing = tvSortOngoing;
    this.tvSortOverdue = tvSortOverdue;
  }

  public static TodoSheetBehaviorSortStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoSheetBehaviorSortStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoSheetBehaviorSortStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoSheetBehaviorSortStatusBinding)bind(component, view, R.layout.todo_sheet_behavior_sort_status);
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorSortStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoSheetBehaviorSortStatusBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_sort_status, root, attachToRoot, component);
  }

  @NonNull
  public static TodoSheetBehaviorSortStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorSortStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TodoSheetBehaviorSortStatusBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_sort_status, null, false, component);
  }
}

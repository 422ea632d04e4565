package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

/**
 * Sheet for an assignee who has not finished: mark as completed, transfer, remove, or cancel. rootLayout is the layout's root view.
 */
public abstract class TodoSheetBehaviorStaffListUndoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTransfer;

  public TodoSheetBehaviorStaffListUndoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView tvCancel, TextView tvMark, TextView tvRemove, TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvMark = tvMark;
    this.tvRemove = tvRemove;
    this.tvTransfer = tvTransfer;
  }

  public static TodoSheetBehaviorStaffListUndoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoSheetBehaviorStaffListUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoSheetBehaviorStaffListUndoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoSheetBehaviorStaffListUndoneBinding)bind(component, view, R.layout.todo_sheet_behavior_staff_list_undone);
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorStaffListUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoSheetBehaviorStaffListUndoneBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_staff_list_undone, root, attachToRoot, component);
  }

  @NonNull
  public static TodoSheetBehaviorStaffListUndoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorStaffListUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TodoSheetBehaviorStaffListUndoneBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_staff_list_undone, null, false, component);
  }
}

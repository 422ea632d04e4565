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
 * Sheet for an unfinished assignee that offers only mark as completed, or cancel. rootLayout is the layout's root view.
 */
public abstract class TodoSheetBehaviorStaffListUndonePartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMark;

  public TodoSheetBehaviorStaffListUndonePartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView tvCancel, TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvMark = tvMark;
  }

  public static TodoSheetBehaviorStaffListUndonePartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoSheetBehaviorStaffListUndonePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoSheetBehaviorStaffListUndonePartBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoSheetBehaviorStaffListUndonePartBinding)bind(component, view, R.layout.todo_sheet_behavior_staff_list_undone_part);
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorStaffListUndonePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoSheetBehaviorStaffListUndonePartBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_staff_list_undone_part, root, attachToRoot, component);
  }

  @NonNull
  public static TodoSheetBehaviorStaffListUndonePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorStaffListUndonePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TodoSheetBehaviorStaffListUndonePartBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_staff_list_undone_part, null, false, component);
  }
}

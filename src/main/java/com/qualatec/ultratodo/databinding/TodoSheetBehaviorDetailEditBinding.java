package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

public abstract class TodoSheetBehaviorDetailEditBinding extends ViewDataBinding {
  /**
   * A FrameLayout that holds the sheet's four text views.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvAddSub;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * The order is root, add-sub, cancel, delete, edit, and a subclass must pass its views in that
   * order.
   */
  public TodoSheetBehaviorDetailEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, TextView tvAddSub, TextView tvCancel,
      TextView tvDelete, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvAddSub = tvAddSub;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  public static TodoSheetBehaviorDetailEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoSheetBehaviorDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the result is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoSheetBehaviorDetailEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view is this class or a subclass of it.
    return (TodoSheetBehaviorDetailEditBinding)bind(component, view, R.layout.todo_sheet_behavior_detail_edit);
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoSheetBehaviorDetailEditBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_detail_edit, root, attachToRoot, component);
  }

  @NonNull
  public static TodoSheetBehaviorDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root has no parent layout parameters until a container
    // adds it.
    return (TodoSheetBehaviorDetailEditBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_detail_edit, null, false, component);
  }
}

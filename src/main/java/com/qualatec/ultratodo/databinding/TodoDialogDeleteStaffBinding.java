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
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultratodo.R;
import com.qualatec.ultratodo.widget.TodoEmptyView;

public abstract class TodoDialogDeleteStaffBinding extends ViewDataBinding {
  @NonNull
  public final TodoEmptyView emptyView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvAddAssignee;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvStaffCount;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its table of observed fields; the
   * view arguments must follow this exact order, because the subclass passes them by position.
   */
  public TodoDialogDeleteStaffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TodoEmptyView emptyView, ImageView imgClose, RecyclerView recyclerView,
      FrameLayout rootLayout, TextView tvAddAssignee, TextView tvDone, TextView tvStaffCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvAddAssignee = tvAddAssignee;
    this.tvDone = tvDone;
    this.tvStaffCount = tvStaffCount;
  }

  @NonNull
  public static TodoDialogDeleteStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog's root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoDialogDeleteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component, then follows the deprecated four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoDialogDeleteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoDialogDeleteStaffBinding>inflateInternal(inflater, R.layout.todo_dialog_delete_staff, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoDialogDeleteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shortcut for a null parent and no attaching, with an explicit component.
    return ViewDataBinding.<TodoDialogDeleteStaffBinding>inflateInternal(inflater, R.layout.todo_dialog_delete_staff, null, false, component);
  }

  public static TodoDialogDeleteStaffBinding bind(@NonNull View view) {
    // Uses the default component so this matches what inflate would have produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoDialogDeleteStaffBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoDialogDeleteStaffBinding)bind(component, view, R.layout.todo_dialog_delete_staff);
  }
}

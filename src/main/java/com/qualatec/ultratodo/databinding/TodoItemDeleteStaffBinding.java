package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultratodo.R;

public abstract class TodoItemDeleteStaffBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cimgHeader;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final View viewDeleteArea;

  /**
   * Takes views the subclass has already located in the inflated layout, in alphabetical field
   * order. The two TextViews share a type, so swapping tvName and tvOrgName would still compile.
   * _localFieldCount is the number of observed fields, which the Impl in this document passes as
   * 0.
   */
  public TodoItemDeleteStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cimgHeader, ImageView imgDelete, TextView tvName, TextView tvOrgName,
      View viewDeleteArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cimgHeader = cimgHeader;
    this.imgDelete = imgDelete;
    this.tvName = tvName;
    this.tvOrgName = tvOrgName;
    this.viewDeleteArea = viewDeleteArea;
  }

  @NonNull
  public static TodoItemDeleteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the row is added to root, and with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoItemDeleteStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TodoItemDeleteStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoItemDeleteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels through this call with the delete-staff layout id, so the binding
    // type always matches the layout.
    return ViewDataBinding.<TodoItemDeleteStaffBinding>inflateInternal(inflater, R.layout.todo_item_delete_staff, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TodoItemDeleteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<TodoItemDeleteStaffBinding>inflateInternal(inflater, R.layout.todo_item_delete_staff, null, false, component);
  }

  @Deprecated
  public static TodoItemDeleteStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout id.
    return (TodoItemDeleteStaffBinding)bind(component, view, R.layout.todo_item_delete_staff);
  }
}

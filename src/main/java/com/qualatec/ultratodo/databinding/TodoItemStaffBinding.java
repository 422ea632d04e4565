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

public abstract class TodoItemStaffBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cimgHeader;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views arrive in alphabetical field order from a subclass that has already found them.
   * tvOrgName and tvUserName share a type, so swapping them would compile but mislabel the row.
   */
  public TodoItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cimgHeader, ImageView imgMore, TextView tvOrgName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cimgHeader = cimgHeader;
    this.imgMore = imgMore;
    this.tvOrgName = tvOrgName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static TodoItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Whether the row joins root depends on attachToRoot, as
    // in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the XML root are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TodoItemStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the staff layout id, which keeps the result type tied to
    // that layout.
    return ViewDataBinding.<TodoItemStaffBinding>inflateInternal(inflater, R.layout.todo_item_staff, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TodoItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<TodoItemStaffBinding>inflateInternal(inflater, R.layout.todo_item_staff, null, false, component);
  }

  @Deprecated
  public static TodoItemStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout id.
    return (TodoItemStaffBinding)bind(component, view, R.layout.todo_item_staff);
  }
}

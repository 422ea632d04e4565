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
 * Abstract data binding for todo_layout_create_product, a row of the create-task sheet: the team row.
 */
public abstract class TodoLayoutCreateProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvOrgName;

  @NonNull
  public final android.widget.ImageView imgArrow;

  @NonNull
  public final android.widget.ImageView imgOrg;

  public TodoLayoutCreateProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, android.widget.TextView tvOrgName, android.widget.ImageView imgArrow, android.widget.ImageView imgOrg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgOrg = imgOrg;
    this.rootLayout = rootLayout;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public static TodoLayoutCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateProductBinding>inflateInternal(inflater, R.layout.todo_layout_create_product, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutCreateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateProductBinding>inflateInternal(inflater, R.layout.todo_layout_create_product, null, false, component);
  }

  public static TodoLayoutCreateProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutCreateProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutCreateProductBinding)bind(component, view, R.layout.todo_layout_create_product);
  }
}

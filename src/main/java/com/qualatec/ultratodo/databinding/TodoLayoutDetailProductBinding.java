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
 * Abstract data binding for todo_layout_detail_product, a section of the task detail page: the team row.
 */
public abstract class TodoLayoutDetailProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public TodoLayoutDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static TodoLayoutDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailProductBinding>inflateInternal(inflater, R.layout.todo_layout_detail_product, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailProductBinding>inflateInternal(inflater, R.layout.todo_layout_detail_product, null, false, component);
  }

  public static TodoLayoutDetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutDetailProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutDetailProductBinding)bind(component, view, R.layout.todo_layout_detail_product);
  }
}

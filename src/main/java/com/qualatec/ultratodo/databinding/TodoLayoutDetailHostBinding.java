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
 * Abstract data binding for todo_layout_detail_host, a section of the task detail page: the creator's avatar and name.
 */
public abstract class TodoLayoutDetailHostBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final com.qualatec.baselib.widgets.CircleImageView cimgHeader;

  @NonNull
  public final android.widget.TextView tvName;

  public TodoLayoutDetailHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, com.qualatec.baselib.widgets.CircleImageView cimgHeader, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cimgHeader = cimgHeader;
    this.tvName = tvName;
  }

  @NonNull
  public static TodoLayoutDetailHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailHostBinding>inflateInternal(inflater, R.layout.todo_layout_detail_host, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutDetailHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailHostBinding>inflateInternal(inflater, R.layout.todo_layout_detail_host, null, false, component);
  }

  public static TodoLayoutDetailHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutDetailHostBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutDetailHostBinding)bind(component, view, R.layout.todo_layout_detail_host);
  }
}

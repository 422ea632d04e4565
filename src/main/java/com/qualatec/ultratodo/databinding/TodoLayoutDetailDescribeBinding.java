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
 * Abstract data binding for todo_layout_detail_describe, a section of the task detail page: the description text.
 */
public abstract class TodoLayoutDetailDescribeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvDes;

  public TodoLayoutDetailDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, android.widget.TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvDes = tvDes;
  }

  @NonNull
  public static TodoLayoutDetailDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailDescribeBinding>inflateInternal(inflater, R.layout.todo_layout_detail_describe, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutDetailDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailDescribeBinding>inflateInternal(inflater, R.layout.todo_layout_detail_describe, null, false, component);
  }

  public static TodoLayoutDetailDescribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutDetailDescribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutDetailDescribeBinding)bind(component, view, R.layout.todo_layout_detail_describe);
  }
}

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
 * Abstract data binding for todo_layout_detail_title, a section of the task detail page: title, status and creation time.
 */
public abstract class TodoLayoutDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  public TodoLayoutDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCreateTime, android.widget.TextView tvStatus, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateTime = tvCreateTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TodoLayoutDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailTitleBinding>inflateInternal(inflater, R.layout.todo_layout_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailTitleBinding>inflateInternal(inflater, R.layout.todo_layout_detail_title, null, false, component);
  }

  public static TodoLayoutDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutDetailTitleBinding)bind(component, view, R.layout.todo_layout_detail_title);
  }
}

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
 * Abstract data binding for todo_layout_create_deadline, a row of the create-task sheet: the deadline row with its clear icon.
 */
public abstract class TodoLayoutCreateDeadlineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.ImageView imgClearDeadline;

  @NonNull
  public final android.widget.TextView tvDeadline;

  public TodoLayoutCreateDeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, android.widget.ImageView imgClearDeadline, android.widget.TextView tvDeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgClearDeadline = imgClearDeadline;
    this.tvDeadline = tvDeadline;
  }

  @NonNull
  public static TodoLayoutCreateDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateDeadlineBinding>inflateInternal(inflater, R.layout.todo_layout_create_deadline, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutCreateDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateDeadlineBinding>inflateInternal(inflater, R.layout.todo_layout_create_deadline, null, false, component);
  }

  public static TodoLayoutCreateDeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutCreateDeadlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutCreateDeadlineBinding)bind(component, view, R.layout.todo_layout_create_deadline);
  }
}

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
 * Abstract data binding for todo_task_actionbar, a layout with no named views and no variables.
 */
public abstract class TodoTaskActionbarBinding extends ViewDataBinding {

  public TodoTaskActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TodoTaskActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoTaskActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoTaskActionbarBinding>inflateInternal(inflater, R.layout.todo_task_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static TodoTaskActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoTaskActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoTaskActionbarBinding>inflateInternal(inflater, R.layout.todo_task_actionbar, null, false, component);
  }

  public static TodoTaskActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoTaskActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoTaskActionbarBinding)bind(component, view, R.layout.todo_task_actionbar);
  }
}

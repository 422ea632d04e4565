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
 * Abstract data binding for todo_layout_create_add_repeat, a layout with no named views and no variables.
 */
public abstract class TodoLayoutCreateAddRepeatBinding extends ViewDataBinding {

  public TodoLayoutCreateAddRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TodoLayoutCreateAddRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateAddRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateAddRepeatBinding>inflateInternal(inflater, R.layout.todo_layout_create_add_repeat, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutCreateAddRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateAddRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateAddRepeatBinding>inflateInternal(inflater, R.layout.todo_layout_create_add_repeat, null, false, component);
  }

  public static TodoLayoutCreateAddRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutCreateAddRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutCreateAddRepeatBinding)bind(component, view, R.layout.todo_layout_create_add_repeat);
  }
}

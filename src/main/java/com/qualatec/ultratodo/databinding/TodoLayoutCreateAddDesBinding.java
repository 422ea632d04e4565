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
 * Abstract data binding for todo_layout_create_add_des, a row of the create-task sheet: the description editor.
 */
public abstract class TodoLayoutCreateAddDesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edDes;

  public TodoLayoutCreateAddDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edDes = edDes;
  }

  @NonNull
  public static TodoLayoutCreateAddDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateAddDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateAddDesBinding>inflateInternal(inflater, R.layout.todo_layout_create_add_des, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutCreateAddDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateAddDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateAddDesBinding>inflateInternal(inflater, R.layout.todo_layout_create_add_des, null, false, component);
  }

  public static TodoLayoutCreateAddDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutCreateAddDesBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutCreateAddDesBinding)bind(component, view, R.layout.todo_layout_create_add_des);
  }
}

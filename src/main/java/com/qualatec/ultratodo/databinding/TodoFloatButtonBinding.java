package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;
import com.qualatec.ultratodo.widget.TodoMenuView;

public abstract class TodoFloatButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final TodoMenuView btnSwitch;

  /**
   * Subclasses pass in the views they have already located; _localFieldCount tells the base class
   * how many observable fields to track.
   */
  public TodoFloatButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAdd, ImageView btnCheck, TodoMenuView btnSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCheck = btnCheck;
    this.btnSwitch = btnSwitch;
  }

  @NonNull
  public static TodoFloatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoFloatButtonBinding>inflateInternal(inflater, R.layout.todo_float_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoFloatButtonBinding>inflateInternal(inflater, R.layout.todo_float_button, null, false, component);
  }

  public static TodoFloatButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFloatButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoFloatButtonBinding)bind(component, view, R.layout.todo_float_button);
  }
}

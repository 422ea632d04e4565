package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

public abstract class TodoContentMainBinding extends ViewDataBinding {
  /**
   * Forwards the local field count to ViewDataBinding; a subclass passes how many observed fields
   * it tracks.
   */
  public TodoContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TodoContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoContentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.todo_content_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TodoContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return (TodoContentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.todo_content_main, null, false, component);
  }

  public static TodoContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoContentMainBinding)bind(component, view, R.layout.todo_content_main);
  }
}

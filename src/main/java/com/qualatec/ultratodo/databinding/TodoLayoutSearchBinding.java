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
 * Abstract data binding for todo_layout_search, the search bar: search view and cancel.
 */
public abstract class TodoLayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SearchView todoSearchView;

  @NonNull
  public final android.widget.TextView tvCancel;

  public TodoLayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SearchView todoSearchView, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todoSearchView = todoSearchView;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static TodoLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutSearchBinding>inflateInternal(inflater, R.layout.todo_layout_search, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutSearchBinding>inflateInternal(inflater, R.layout.todo_layout_search, null, false, component);
  }

  public static TodoLayoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutSearchBinding)bind(component, view, R.layout.todo_layout_search);
  }
}

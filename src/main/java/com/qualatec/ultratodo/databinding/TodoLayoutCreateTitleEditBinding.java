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
 * Abstract data binding for todo_layout_create_title_edit, a row of the create-task sheet: the title editor.
 */
public abstract class TodoLayoutCreateTitleEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edTitle;

  public TodoLayoutCreateTitleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edTitle = edTitle;
  }

  @NonNull
  public static TodoLayoutCreateTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateTitleEditBinding>inflateInternal(inflater, R.layout.todo_layout_create_title_edit, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutCreateTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateTitleEditBinding>inflateInternal(inflater, R.layout.todo_layout_create_title_edit, null, false, component);
  }

  public static TodoLayoutCreateTitleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutCreateTitleEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutCreateTitleEditBinding)bind(component, view, R.layout.todo_layout_create_title_edit);
  }
}

package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

/**
 * Bar shown in batch mode: check all, delete, complete and cancel. rootLayout is the layout's root view.
 */
public abstract class TodoLayoutCheckModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout rootLayout;

  public TodoLayoutCheckModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, CheckBox checkAll, TextView complete, TextView delete, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.checkAll = checkAll;
    this.complete = complete;
    this.delete = delete;
    this.rootLayout = rootLayout;
  }

  public static TodoLayoutCheckModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoLayoutCheckModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutCheckModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutCheckModeBinding)bind(component, view, R.layout.todo_layout_check_mode);
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCheckModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoLayoutCheckModeBinding)inflateInternal(inflater, R.layout.todo_layout_check_mode, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutCheckModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCheckModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TodoLayoutCheckModeBinding)inflateInternal(inflater, R.layout.todo_layout_check_mode, null, false, component);
  }
}

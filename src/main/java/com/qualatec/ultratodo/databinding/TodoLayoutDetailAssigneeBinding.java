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
 * Abstract data binding for todo_layout_detail_assignee, a section of the task detail page: the assignee avatars and their count.
 */
public abstract class TodoLayoutDetailAssigneeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView headerList;

  @NonNull
  public final android.widget.TextView tvCount;

  public TodoLayoutDetailAssigneeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, androidx.recyclerview.widget.RecyclerView headerList, android.widget.TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerList = headerList;
    this.tvCount = tvCount;
  }

  @NonNull
  public static TodoLayoutDetailAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailAssigneeBinding>inflateInternal(inflater, R.layout.todo_layout_detail_assignee, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutDetailAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailAssigneeBinding>inflateInternal(inflater, R.layout.todo_layout_detail_assignee, null, false, component);
  }

  public static TodoLayoutDetailAssigneeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutDetailAssigneeBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutDetailAssigneeBinding)bind(component, view, R.layout.todo_layout_detail_assignee);
  }
}

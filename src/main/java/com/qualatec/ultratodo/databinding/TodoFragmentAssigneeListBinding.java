package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualatec.ultratodo.R;
import com.qualatec.ultratodo.widget.TodoEmptyView;

public abstract class TodoFragmentAssigneeListBinding extends ViewDataBinding {
  @NonNull
  public final TodoEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefLayout;

  /**
   * rootLayout is the layout's root view, passed in alongside its children so callers can reach it
   * through a typed field.
   */
  public TodoFragmentAssigneeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TodoEmptyView emptyView, RecyclerView recyclerView,
      FrameLayout rootLayout, SwipeRefreshLayout swipeRefLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefLayout = swipeRefLayout;
  }

  @NonNull
  public static TodoFragmentAssigneeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentAssigneeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoFragmentAssigneeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoFragmentAssigneeListBinding>inflateInternal(inflater, R.layout.todo_fragment_assignee_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoFragmentAssigneeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoFragmentAssigneeListBinding>inflateInternal(inflater, R.layout.todo_fragment_assignee_list, null, false, component);
  }

  public static TodoFragmentAssigneeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentAssigneeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoFragmentAssigneeListBinding)bind(component, view, R.layout.todo_fragment_assignee_list);
  }
}

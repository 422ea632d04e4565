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

public abstract class TodoFragmentTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TodoEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefLayout;

  /**
   * The views are stored exactly as given, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public TodoFragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TodoEmptyView emptyView, RecyclerView recyclerView, FrameLayout rootLayout,
      SwipeRefreshLayout swipeRefLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefLayout = swipeRefLayout;
  }

  /**
   * Used for a view that is already inflated from this layout.
   */
  public static TodoFragmentTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoFragmentTaskListBinding)bind(component, view, R.layout.todo_fragment_task_list);
  }

  @Deprecated
  @NonNull
  public static TodoFragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the result is attached only when
    // attachToRoot is true and root is non-null.
    return (TodoFragmentTaskListBinding)inflateInternal(inflater, R.layout.todo_fragment_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static TodoFragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoFragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is never attached to anything.
    return (TodoFragmentTaskListBinding)inflateInternal(inflater, R.layout.todo_fragment_task_list, null, false, component);
  }
}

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
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

/**
 * This class contains all View binding ( which was specified in layout XML files ) as public
 * fields. It eliminates the need for findViewById() calls and is completely type-safe.
 */
public abstract class TodoFragmentFollowerListBinding extends ViewDataBinding {
  @NonNull
  public final CustomLayoutTitleBar actionBar;

  @NonNull
  public final TodoEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefLayout;

  /**
   * The parameter order matches the casts made by the implementing class; reordering one side
   * without the other would assign the wrong views.
   */
  public TodoFragmentFollowerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLayoutTitleBar actionBar, TodoEmptyView emptyView,
      RecyclerView recyclerView, FrameLayout rootLayout, SwipeRefreshLayout swipeRefLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefLayout = swipeRefLayout;
  }

  /**
   * Binds to an existing view from this layout rather than inflating a new one.
   */
  public static TodoFragmentFollowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentFollowerListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TodoFragmentFollowerListBinding)bind(bindingComponent, view, R.layout.todo_fragment_follower_list);
  }

  @Deprecated
  @NonNull
  public static TodoFragmentFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; attachToRoot chooses whether the new view is added to it.
    return (TodoFragmentFollowerListBinding)inflateInternal(inflater, R.layout.todo_fragment_follower_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TodoFragmentFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoFragmentFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the result comes back unattached, for the caller
    // to place.
    return (TodoFragmentFollowerListBinding)inflateInternal(inflater, R.layout.todo_fragment_follower_list, null, false, bindingComponent);
  }
}

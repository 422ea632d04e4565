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

public abstract class TodoFragmentCreatedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefLayout;

  /**
   * Takes the root FrameLayout as rootLayout together with its two children; _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  public TodoFragmentCreatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout rootLayout, SwipeRefreshLayout swipeRefLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefLayout = swipeRefLayout;
  }

  @NonNull
  public static TodoFragmentCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoFragmentCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoFragmentCreatedBinding>inflateInternal(inflater, R.layout.todo_fragment_created, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoFragmentCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the tree is returned detached and without parent
    // layout params.
    return ViewDataBinding.<TodoFragmentCreatedBinding>inflateInternal(inflater, R.layout.todo_fragment_created, null, false, component);
  }

  public static TodoFragmentCreatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentCreatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to the abstract type.
    return (TodoFragmentCreatedBinding)bind(component, view, R.layout.todo_fragment_created);
  }
}

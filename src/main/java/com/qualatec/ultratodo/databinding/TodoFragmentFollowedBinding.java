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

/**
 * This class contains all View binding ( which was specified in layout XML files ) as public
 * fields. It eliminates the need for findViewById() calls and is completely type-safe.
 */
public abstract class TodoFragmentFollowedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefLayout;

  /**
   * Called by the implementing class with views it has already located; the fields never change
   * afterward.
   */
  public TodoFragmentFollowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout rootLayout, SwipeRefreshLayout swipeRefLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefLayout = swipeRefLayout;
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static TodoFragmentFollowedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoFragmentFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoFragmentFollowedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TodoFragmentFollowedBinding)bind(bindingComponent, view, R.layout.todo_fragment_followed);
  }

  @Deprecated
  @NonNull
  public static TodoFragmentFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; attachToRoot decides whether the new hierarchy is added under it.
    return (TodoFragmentFollowedBinding)inflateInternal(inflater, R.layout.todo_fragment_followed, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TodoFragmentFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoFragmentFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is inflated without a parent's layout params and
    // is returned unattached.
    return (TodoFragmentFollowedBinding)inflateInternal(inflater, R.layout.todo_fragment_followed, null, false, bindingComponent);
  }
}

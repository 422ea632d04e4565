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
 * Abstract data binding for todo_layout_create_follower, a row of the create-task sheet: the follower row with its remainder count.
 */
public abstract class TodoLayoutCreateFollowerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvRemainderCount;

  @NonNull
  public final android.widget.LinearLayout layoutAddMode;

  @NonNull
  public final android.widget.LinearLayout layoutDefMode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public TodoLayoutCreateFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, android.widget.TextView tvRemainderCount, android.widget.LinearLayout layoutAddMode, android.widget.LinearLayout layoutDefMode, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAddMode = layoutAddMode;
    this.layoutDefMode = layoutDefMode;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvRemainderCount = tvRemainderCount;
  }

  @NonNull
  public static TodoLayoutCreateFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateFollowerBinding>inflateInternal(inflater, R.layout.todo_layout_create_follower, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutCreateFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutCreateFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutCreateFollowerBinding>inflateInternal(inflater, R.layout.todo_layout_create_follower, null, false, component);
  }

  public static TodoLayoutCreateFollowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutCreateFollowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutCreateFollowerBinding)bind(component, view, R.layout.todo_layout_create_follower);
  }
}

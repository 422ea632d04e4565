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
 * Abstract data binding for todo_layout_detail_follow_layout, a section of the task detail page: the follower avatars and their count.
 */
public abstract class TodoLayoutDetailFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView headerList;

  @NonNull
  public final android.widget.TextView tvCount;

  public TodoLayoutDetailFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, androidx.recyclerview.widget.RecyclerView headerList, android.widget.TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerList = headerList;
    this.tvCount = tvCount;
  }

  @NonNull
  public static TodoLayoutDetailFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailFollowLayoutBinding>inflateInternal(inflater, R.layout.todo_layout_detail_follow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TodoLayoutDetailFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoLayoutDetailFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoLayoutDetailFollowLayoutBinding>inflateInternal(inflater, R.layout.todo_layout_detail_follow_layout, null, false, component);
  }

  public static TodoLayoutDetailFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoLayoutDetailFollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoLayoutDetailFollowLayoutBinding)bind(component, view, R.layout.todo_layout_detail_follow_layout);
  }
}

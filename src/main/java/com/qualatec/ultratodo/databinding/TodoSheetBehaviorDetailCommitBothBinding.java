package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

public abstract class TodoSheetBehaviorDetailCommitBothBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view itself, not a child of it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMark;

  /**
   * The order is root, cancel, complete, mark, and a subclass must pass its views in that order.
   */
  public TodoSheetBehaviorDetailCommitBothBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, TextView tvCancel, TextView tvComplete,
      TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvMark = tvMark;
  }

  /**
   * Takes a view that is already inflated; the layout ID in the overload below ties it to this
   * layout.
   */
  public static TodoSheetBehaviorDetailCommitBothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoSheetBehaviorDetailCommitBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the result is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoSheetBehaviorDetailCommitBothBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found is this class or a subclass of it.
    return (TodoSheetBehaviorDetailCommitBothBinding)bind(component, view, R.layout.todo_sheet_behavior_detail_commit_both);
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorDetailCommitBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TodoSheetBehaviorDetailCommitBothBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_detail_commit_both, root, attachToRoot, component);
  }

  @NonNull
  public static TodoSheetBehaviorDetailCommitBothBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoSheetBehaviorDetailCommitBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root keeps default layout parameters until it is added to a
    // container.
    return (TodoSheetBehaviorDetailCommitBothBinding)inflateInternal(inflater, R.layout.todo_sheet_behavior_detail_commit_both, null, false, component);
  }
}

/*
 * Declares the data-binding type for the skeleton_storage_manage_chats layout: a
 * ShimmerFrameLayout plus five numbered groups of top, bottom, oval, right and divider views, all
 * held as final fields. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with this layout id. The result is then cast to this abstract type. The
 * overloads without a component argument pass DataBindingUtil's default component, and the
 * deprecated overloads let the caller supply one.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.main.R;
import com.qualatec.widget.shimmer.ShimmerFrameLayout;

public abstract class SkeletonStorageManageChatsBinding extends ViewDataBinding {
  /**
   * The numeric suffix groups views by row, so divider1, viewTop1, viewBottom1, viewOval1 and
   * viewRight1 belong together, up to the fifth set.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * This is the only field typed more specifically than View, so shimmer-specific calls go through
   * it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final View viewBottom1;

  @NonNull
  public final View viewBottom2;

  @NonNull
  public final View viewBottom3;

  @NonNull
  public final View viewBottom4;

  @NonNull
  public final View viewBottom5;

  @NonNull
  public final View viewOval1;

  @NonNull
  public final View viewOval2;

  @NonNull
  public final View viewOval3;

  @NonNull
  public final View viewOval4;

  @NonNull
  public final View viewOval5;

  @NonNull
  public final View viewRight1;

  @NonNull
  public final View viewRight2;

  @NonNull
  public final View viewRight3;

  @NonNull
  public final View viewRight4;

  @NonNull
  public final View viewRight5;

  @NonNull
  public final View viewTop1;

  @NonNull
  public final View viewTop2;

  @NonNull
  public final View viewTop3;

  @NonNull
  public final View viewTop4;

  @NonNull
  public final View viewTop5;

  /**
   * Takes the 25 plain views and the shimmer layout in the same order as the fields, after the
   * three values that ViewDataBinding itself needs.
   */
  public SkeletonStorageManageChatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, View divider3, View divider4,
      View divider5, ShimmerFrameLayout shimmerFrameLayout, View viewBottom1, View viewBottom2,
      View viewBottom3, View viewBottom4, View viewBottom5, View viewOval1, View viewOval2,
      View viewOval3, View viewOval4, View viewOval5, View viewRight1, View viewRight2,
      View viewRight3, View viewRight4, View viewRight5, View viewTop1, View viewTop2,
      View viewTop3, View viewTop4, View viewTop5) {
    // Must run first, since ViewDataBinding keeps the binding component, root view and local field
    // count that the data-binding machinery uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.viewBottom1 = viewBottom1;
    this.viewBottom2 = viewBottom2;
    this.viewBottom3 = viewBottom3;
    this.viewBottom4 = viewBottom4;
    this.viewBottom5 = viewBottom5;
    this.viewOval1 = viewOval1;
    this.viewOval2 = viewOval2;
    this.viewOval3 = viewOval3;
    this.viewOval4 = viewOval4;
    this.viewOval5 = viewOval5;
    this.viewRight1 = viewRight1;
    this.viewRight2 = viewRight2;
    this.viewRight3 = viewRight3;
    this.viewRight4 = viewRight4;
    this.viewRight5 = viewRight5;
    this.viewTop1 = viewTop1;
    this.viewTop2 = viewTop2;
    this.viewTop3 = viewTop3;
    this.viewTop4 = viewTop4;
    this.viewTop5 = viewTop5;
  }

  /**
   * Uses the default component, so it matches calling the deprecated overload below with
   * DataBindingUtil.getDefaultComponent().
   */
  public static SkeletonStorageManageChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkeletonStorageManageChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonStorageManageChatsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id; the cast
    // succeeds only if that class extends this type.
    return (SkeletonStorageManageChatsBinding)bind(component, view, R.layout.skeleton_storage_manage_chats);
  }

  @Deprecated
  @NonNull
  public static SkeletonStorageManageChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding, with root and attachToRoot
    // passed through exactly as the caller gave them.
    return (SkeletonStorageManageChatsBinding)inflateInternal(inflater, R.layout.skeleton_storage_manage_chats, root, attachToRoot, component);
  }

  /**
   * Goes through the deprecated two-argument overload, which inflates with no parent and no
   * attaching.
   */
  @NonNull
  public static SkeletonStorageManageChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkeletonStorageManageChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is detached and has no
    // parent-derived layout params until the caller adds it.
    return (SkeletonStorageManageChatsBinding)inflateInternal(inflater, R.layout.skeleton_storage_manage_chats, null, false, component);
  }
}

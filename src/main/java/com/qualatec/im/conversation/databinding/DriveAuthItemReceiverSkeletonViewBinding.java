/*
 * Declares the view fields of the drive_auth_item_receiver_skeleton_view layout as a data-binding
 * class and offers the static ways to obtain one. The bind overloads attach a binding to an
 * already inflated view, and the inflate overloads inflate the layout first. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which take the
 * component as Object and call ViewDataBinding's bind or inflateInternal with this layout id. A
 * concrete subclass fills the fields from its constructor.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.shimmer.ShimmerFrameLayout;

public abstract class DriveAuthItemReceiverSkeletonViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSkeletonCount;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final View skeletonIcon;

  @NonNull
  public final View skeletonItem1;

  @NonNull
  public final View skeletonItem2;

  @NonNull
  public final View skeletonItem3;

  @NonNull
  public final View view3;

  /**
   * Public so that a subclass can pass in the views it found. _localFieldCount is the number of
   * observable fields the base class tracks for this binding.
   */
  public DriveAuthItemReceiverSkeletonViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSkeletonCount,
      ShimmerFrameLayout shimmerFrameLayout, View skeletonIcon, View skeletonItem1,
      View skeletonItem2, View skeletonItem3, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSkeletonCount = clSkeletonCount;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.skeletonIcon = skeletonIcon;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
    this.skeletonItem3 = skeletonItem3;
    this.view3 = view3;
  }

  /**
   * Forwards to the deprecated overload with the default component.
   */
  public static DriveAuthItemReceiverSkeletonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DriveAuthItemReceiverSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set as DataBindingUtil's default, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DriveAuthItemReceiverSkeletonViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, which creates the concrete binding
    // over view; the result is cast to this type.
    return (DriveAuthItemReceiverSkeletonViewBinding)bind(component, view, R.layout.drive_auth_item_receiver_skeleton_view);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DriveAuthItemReceiverSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same route as bind, but the layout is inflated first; root and attachToRoot are handed
    // through unchanged.
    return (DriveAuthItemReceiverSkeletonViewBinding)inflateInternal(inflater, R.layout.drive_auth_item_receiver_skeleton_view, root, attachToRoot, component);
  }

  @NonNull
  public static DriveAuthItemReceiverSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains into the two-argument deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DriveAuthItemReceiverSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned binding's root is a detached view.
    return (DriveAuthItemReceiverSkeletonViewBinding)inflateInternal(inflater, R.layout.drive_auth_item_receiver_skeleton_view, null, false, component);
  }
}

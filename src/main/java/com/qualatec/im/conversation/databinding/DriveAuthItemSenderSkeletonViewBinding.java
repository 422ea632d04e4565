/*
 * Declares the fields and static factories of a data binding for the
 * drive_auth_item_sender_skeleton_view layout. Views come in through the constructor, which a
 * concrete subclass calls after finding them. Callers either bind an existing view or inflate the
 * layout. Each non-deprecated overload adds DataBindingUtil's default component and forwards to a
 * deprecated one, which calls ViewDataBinding's bind or inflateInternal with this layout id and
 * casts the result.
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

public abstract class DriveAuthItemSenderSkeletonViewBinding extends ViewDataBinding {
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
   * Stores each view once, after the base class has been given the component, root and
   * observable-field count.
   */
  public DriveAuthItemSenderSkeletonViewBinding(Object _bindingComponent, View _root,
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

  public static DriveAuthItemSenderSkeletonViewBinding bind(@NonNull View view) {
    // The default component may be null when none was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DriveAuthItemSenderSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DriveAuthItemSenderSkeletonViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the concrete binding for view; the result is
    // cast to this type.
    return (DriveAuthItemSenderSkeletonViewBinding)bind(component, view, R.layout.drive_auth_item_sender_skeleton_view);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DriveAuthItemSenderSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching only when attachToRoot is true.
    return (DriveAuthItemSenderSkeletonViewBinding)inflateInternal(inflater, R.layout.drive_auth_item_sender_skeleton_view, root, attachToRoot, component);
  }

  @NonNull
  public static DriveAuthItemSenderSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, so nothing is attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DriveAuthItemSenderSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (DriveAuthItemSenderSkeletonViewBinding)inflateInternal(inflater, R.layout.drive_auth_item_sender_skeleton_view, null, false, component);
  }
}

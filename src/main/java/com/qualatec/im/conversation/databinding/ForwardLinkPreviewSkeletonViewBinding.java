/*
 * Abstract data-binding base for forward_link_preview_skeleton_view that exposes five view fields.
 * A subclass supplies the views through the constructor, which stores each one once in a final
 * field. Every static inflate and bind overload ends in a ViewDataBinding helper called with this
 * layout's id. Overloads without a component pass DataBindingUtil's default component.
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

public abstract class ForwardLinkPreviewSkeletonViewBinding extends ViewDataBinding {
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

  /**
   * _localFieldCount goes to the superclass as the number of observables the subclass watches. The
   * view arguments are kept as they are, and nothing reassigns them.
   */
  public ForwardLinkPreviewSkeletonViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSkeletonCount, ShimmerFrameLayout shimmerFrameLayout,
      View skeletonIcon, View skeletonItem1, View skeletonItem2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSkeletonCount = clSkeletonCount;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.skeletonIcon = skeletonIcon;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
  }

  @NonNull
  public static ForwardLinkPreviewSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingUtil holds as its default component, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForwardLinkPreviewSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-taking overload is deprecated, so the non-deprecated entry points fill in the
    // default themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForwardLinkPreviewSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class. A layout
    // mapped to another binding class would fail the cast with ClassCastException.
    return ViewDataBinding.<ForwardLinkPreviewSkeletonViewBinding>inflateInternal(inflater, R.layout.forward_link_preview_skeleton_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ForwardLinkPreviewSkeletonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the inflated tree unattached, with no parent layout params.
    return ViewDataBinding.<ForwardLinkPreviewSkeletonViewBinding>inflateInternal(inflater, R.layout.forward_link_preview_skeleton_view, null, false, component);
  }

  public static ForwardLinkPreviewSkeletonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForwardLinkPreviewSkeletonViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must have been inflated from this layout. Otherwise the cast fails or no binding is
    // produced.
    return (ForwardLinkPreviewSkeletonViewBinding)ViewDataBinding.bind(component, view, R.layout.forward_link_preview_skeleton_view);
  }
}

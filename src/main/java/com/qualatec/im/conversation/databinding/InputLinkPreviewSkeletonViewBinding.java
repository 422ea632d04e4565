/*
 * Declares the data-binding form of the link-preview skeleton layout. It holds a shimmer
 * container, a constraint container and three placeholder views, and routes every inflate and bind
 * overload to the data-binding library with this layout's id. The non-deprecated entry points pass
 * DataBindingUtil's default component, and the deprecated ones take a component from the caller.
 * The class is abstract, so its instances are subclasses such as
 * InputLinkPreviewSkeletonViewBindingImpl.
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

public abstract class InputLinkPreviewSkeletonViewBinding extends ViewDataBinding {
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
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * together with the component and root it is handed to ViewDataBinding before the view fields
   * are stored.
   */
  public InputLinkPreviewSkeletonViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSkeletonCount,
      ShimmerFrameLayout shimmerFrameLayout, View skeletonIcon, View skeletonItem1,
      View skeletonItem2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSkeletonCount = clSkeletonCount;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.skeletonIcon = skeletonIcon;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
  }

  @NonNull
  public static InputLinkPreviewSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the deprecated overload so that the default-component lookup is done in one place
    // for this path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputLinkPreviewSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputLinkPreviewSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root according to attachToRoot and returns the
    // binding for it; the type argument only fixes the declared return type.
    return ViewDataBinding.<InputLinkPreviewSkeletonViewBinding>inflateInternal(inflater, R.layout.input_link_preview_skeleton_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InputLinkPreviewSkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InputLinkPreviewSkeletonViewBinding>inflateInternal(inflater, R.layout.input_link_preview_skeleton_view, null, false, component);
  }

  public static InputLinkPreviewSkeletonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputLinkPreviewSkeletonViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the given view; the cast
    // assumes the view was inflated from input_link_preview_skeleton_view.
    return (InputLinkPreviewSkeletonViewBinding)bind(component, view, R.layout.input_link_preview_skeleton_view);
  }
}

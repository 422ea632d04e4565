/*
 * Declares the data-binding type for the skeleton content layout: a ShimmerFrameLayout wrapping a
 * ConstraintLayout, a search placeholder, four item placeholders and eight numbered icon and name
 * placeholder pairs. The static inflate and bind methods resolve a concrete binding through
 * ViewDataBinding and DataBindingUtil. The overloads without a component fill in DataBindingUtil's
 * default and forward.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.shimmer.ShimmerFrameLayout;

/**
 * Holds every placeholder view as a public final field set once in the constructor.
 */
public abstract class BeemContactKitSkeletonContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSkeletonCount;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The four item placeholders, skeletonItem1 to skeletonItem4, are plain Views; only
   * clSkeletonCount and shimmerFrameLayout have specific types.
   */
  @NonNull
  public final View skeletonItem1;

  @NonNull
  public final View skeletonItem2;

  @NonNull
  public final View skeletonItem3;

  @NonNull
  public final View skeletonItem4;

  @NonNull
  public final View skeletonSearch;

  /**
   * The icons are numbered 1 to 8 and pair by number with the skeletonUserName fields below.
   */
  @NonNull
  public final View skeletonUserIcon1;

  @NonNull
  public final View skeletonUserIcon2;

  @NonNull
  public final View skeletonUserIcon3;

  @NonNull
  public final View skeletonUserIcon4;

  @NonNull
  public final View skeletonUserIcon5;

  @NonNull
  public final View skeletonUserIcon6;

  @NonNull
  public final View skeletonUserIcon7;

  @NonNull
  public final View skeletonUserIcon8;

  /**
   * Name placeholders are numbered 1 to 8, matching the icon with the same number.
   */
  @NonNull
  public final View skeletonUserName1;

  @NonNull
  public final View skeletonUserName2;

  @NonNull
  public final View skeletonUserName3;

  @NonNull
  public final View skeletonUserName4;

  @NonNull
  public final View skeletonUserName5;

  @NonNull
  public final View skeletonUserName6;

  @NonNull
  public final View skeletonUserName7;

  @NonNull
  public final View skeletonUserName8;

  /**
   * Parameter order decides which view lands in which field, so a subclass must pass views in
   * exactly this order: container, shimmer, items 1 to 4, search, icons 1 to 8, then names 1 to 8.
   */
  public BeemContactKitSkeletonContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSkeletonCount, ShimmerFrameLayout shimmerFrameLayout,
      View skeletonItem1, View skeletonItem2, View skeletonItem3, View skeletonItem4,
      View skeletonSearch, View skeletonUserIcon1, View skeletonUserIcon2, View skeletonUserIcon3,
      View skeletonUserIcon4, View skeletonUserIcon5, View skeletonUserIcon6,
      View skeletonUserIcon7, View skeletonUserIcon8, View skeletonUserName1,
      View skeletonUserName2, View skeletonUserName3, View skeletonUserName4,
      View skeletonUserName5, View skeletonUserName6, View skeletonUserName7,
      View skeletonUserName8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSkeletonCount = clSkeletonCount;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
    this.skeletonItem3 = skeletonItem3;
    this.skeletonItem4 = skeletonItem4;
    this.skeletonSearch = skeletonSearch;
    this.skeletonUserIcon1 = skeletonUserIcon1;
    this.skeletonUserIcon2 = skeletonUserIcon2;
    this.skeletonUserIcon3 = skeletonUserIcon3;
    this.skeletonUserIcon4 = skeletonUserIcon4;
    this.skeletonUserIcon5 = skeletonUserIcon5;
    this.skeletonUserIcon6 = skeletonUserIcon6;
    this.skeletonUserIcon7 = skeletonUserIcon7;
    this.skeletonUserIcon8 = skeletonUserIcon8;
    this.skeletonUserName1 = skeletonUserName1;
    this.skeletonUserName2 = skeletonUserName2;
    this.skeletonUserName3 = skeletonUserName3;
    this.skeletonUserName4 = skeletonUserName4;
    this.skeletonUserName5 = skeletonUserName5;
    this.skeletonUserName6 = skeletonUserName6;
    this.skeletonUserName7 = skeletonUserName7;
    this.skeletonUserName8 = skeletonUserName8;
  }

  @NonNull
  public static BeemContactKitSkeletonContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment, leaving the caller to add
    // getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactKitSkeletonContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemContactKitSkeletonContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding typed to this
    // class.
    return ViewDataBinding.<BeemContactKitSkeletonContentViewBinding>inflateInternal(inflater, R.layout.beem_contact_kit_skeleton_content_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemContactKitSkeletonContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to no parent and no attachment; the component is passed through as given.
    return ViewDataBinding.<BeemContactKitSkeletonContentViewBinding>inflateInternal(inflater, R.layout.beem_contact_kit_skeleton_content_view, null, false, component);
  }

  public static BeemContactKitSkeletonContentViewBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemContactKitSkeletonContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout ID from the existing view and casts it to this type.
    return (BeemContactKitSkeletonContentViewBinding)bind(component, view, R.layout.beem_contact_kit_skeleton_content_view);
  }
}

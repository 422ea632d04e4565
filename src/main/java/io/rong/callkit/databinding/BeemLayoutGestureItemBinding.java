/*
 * Declares the typed holder for the gesture item layout: six child views as final fields and one
 * bindable flag, mShowBluePoint. The static inflate and bind methods resolve
 * R.layout.beem_layout_gesture_item through ViewDataBinding and cast the result to this type. The
 * overloads that take a component pass it on explicitly, and the others use DataBindingUtil's
 * default. setShowBluePoint is left to the subclass, while getShowBluePoint reads the field
 * directly.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public abstract class BeemLayoutGestureItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView downloadBigOval;

  @NonNull
  public final AppCompatImageView downloadSmallOval;

  @NonNull
  public final View downloadingBackground;

  @NonNull
  public final ImageView ivGestureIcon;

  @NonNull
  public final View ivGestureSelected;

  @NonNull
  public final View viewBluePoint;

  /**
   * Holds the last value passed to the subclass setter; this class never applies it to
   * viewBluePoint itself.
   */
  @Bindable
  public boolean mShowBluePoint;

  /**
   * Views arrive already resolved from the inflated tree, and parameter order fixes which view
   * fills which field.
   */
  public BeemLayoutGestureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView downloadBigOval, AppCompatImageView downloadSmallOval,
      View downloadingBackground, ImageView ivGestureIcon, View ivGestureSelected,
      View viewBluePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBigOval = downloadBigOval;
    this.downloadSmallOval = downloadSmallOval;
    this.downloadingBackground = downloadingBackground;
    this.ivGestureIcon = ivGestureIcon;
    this.ivGestureSelected = ivGestureSelected;
    this.viewBluePoint = viewBluePoint;
  }

  public abstract void setShowBluePoint(boolean showBluePoint);

  public boolean getShowBluePoint() {
    return mShowBluePoint;
  }

  @NonNull
  public static BeemLayoutGestureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params for the new tree; attachToRoot decides whether
    // the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemLayoutGestureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemLayoutGestureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeemLayoutGestureItemBinding>inflateInternal(inflater, R.layout.beem_layout_gesture_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemLayoutGestureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null root and false, so the tree is inflated detached.
    return ViewDataBinding.<BeemLayoutGestureItemBinding>inflateInternal(inflater, R.layout.beem_layout_gesture_item, null, false, component);
  }

  public static BeemLayoutGestureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemLayoutGestureItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree of this layout instead of inflating a new one.
    return (BeemLayoutGestureItemBinding)bind(component, view, R.layout.beem_layout_gesture_item);
  }
}

/*
 * Declares the typed fields and the static factories for the activity_virtual_background_preview
 * data binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource ID. Both bind overloads go through ViewDataBinding.bind and cast the result to this
 * type. The overloads that take no component fill it in from DataBindingUtil's default. The
 * selection panel is exposed as its own nested binding,
 * MeetingVirtualBackgroundSelectionLayoutBinding, so its views are reached through that object
 * rather than as fields here.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.R;

public abstract class ActivityVirtualBackgroundPreviewBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller must cast it to use any subclass methods.
   */
  @NonNull
  public final View blurBgHorizontalView;

  @NonNull
  public final View blurBgVerticalView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llBack;

  /**
   * A nested binding, so the selection panel's views are reached through this object.
   */
  @NonNull
  public final MeetingVirtualBackgroundSelectionLayoutBinding obdeFenSelectionContainer;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. A subclass decides it
   * when it calls this constructor.
   */
  public ActivityVirtualBackgroundPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blurBgHorizontalView, View blurBgVerticalView,
      FrameLayout flVideoContainer, ImageView ivCameraSwitch, LinearLayout llActions,
      LinearLayout llBack,
      MeetingVirtualBackgroundSelectionLayoutBinding obdeFenSelectionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBgHorizontalView = blurBgHorizontalView;
    this.blurBgVerticalView = blurBgVerticalView;
    this.flVideoContainer = flVideoContainer;
    this.ivCameraSwitch = ivCameraSwitch;
    this.llActions = llActions;
    this.llBack = llBack;
    this.obdeFenSelectionContainer = obdeFenSelectionContainer;
  }

  @NonNull
  public static ActivityVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not built from its XML layout_
    // attributes, and the view is not attached.
    return ViewDataBinding.<ActivityVirtualBackgroundPreviewBinding>inflateInternal(inflater, R.layout.activity_virtual_background_preview, null, false, component);
  }

  @NonNull
  public static ActivityVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and returns the binding created for
    // it, cast to this class.
    return ViewDataBinding.<ActivityVirtualBackgroundPreviewBinding>inflateInternal(inflater, R.layout.activity_virtual_background_preview, root, attachToRoot, component);
  }

  public static ActivityVirtualBackgroundPreviewBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVirtualBackgroundPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding registered for this layout ID on the given view.
    // The cast relies on that binding being this class or a subclass.
    return (ActivityVirtualBackgroundPreviewBinding)bind(component, view, R.layout.activity_virtual_background_preview);
  }
}

/*
 * Declares the typed view fields of the virtual-background item layout and the static entry points
 * that create a binding for it. The class is abstract; MeetingVirtualBackgroundItemBindingImpl
 * supplies the view mapping and rebinding. The inflate overloads pass
 * R.layout.meeting_virtual_background_item to ViewDataBinding.inflateInternal, and bind passes it
 * to ViewDataBinding.bind, which picks the concrete class for that layout. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.virtualbackground.widgets.VirtualBackgroundContainer;

public abstract class MeetingVirtualBackgroundItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundIcon;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final LinearLayout llActionView;

  /**
   * The Impl fills this from slot 0 of the mapped bindings, which is the root view, so this field
   * and getRoot() refer to the same VirtualBackgroundContainer.
   */
  @NonNull
  public final VirtualBackgroundContainer llBackgroundItemView;

  @NonNull
  public final LinearLayout llDeleteView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final View selectedCornerView;

  @NonNull
  public final TextView tvBackgroundName;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores the views as
   * given; the Impl passes 0 as the count.
   */
  public MeetingVirtualBackgroundItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackground, ImageView ivBackgroundIcon, ImageView ivTrash,
      LinearLayout llActionView, VirtualBackgroundContainer llBackgroundItemView,
      LinearLayout llDeleteView, LottieAnimationView loadingView, View selectedCornerView,
      TextView tvBackgroundName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivBackgroundIcon = ivBackgroundIcon;
    this.ivTrash = ivTrash;
    this.llActionView = llActionView;
    this.llBackgroundItemView = llBackgroundItemView;
    this.llDeleteView = llDeleteView;
    this.loadingView = loadingView;
    this.selectedCornerView = selectedCornerView;
    this.tvBackgroundName = tvBackgroundName;
  }

  @NonNull
  public static MeetingVirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and gets no layout params from a
    // container; the caller must add it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingVirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument lets the result of inflateInternal be returned without a cast.
    return ViewDataBinding.<MeetingVirtualBackgroundItemBinding>inflateInternal(inflater, R.layout.meeting_virtual_background_item, null, false, component);
  }

  @NonNull
  public static MeetingVirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and with attachToRoot true the views are also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingVirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingVirtualBackgroundItemBinding>inflateInternal(inflater, R.layout.meeting_virtual_background_item, root, attachToRoot, component);
  }

  public static MeetingVirtualBackgroundItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingVirtualBackgroundItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding chosen by the layout id, hence the
    // cast; view is expected to be the root inflated from this layout.
    return (MeetingVirtualBackgroundItemBinding)bind(component, view, R.layout.meeting_virtual_background_item);
  }
}

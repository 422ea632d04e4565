/*
 * Declares the view handles of the video call screen: a root layout, a ViewPager2 for group call
 * pages with its indicator, title and subtitle text, a current-speaker row, a cancel-switch-video
 * row and a tips area. It also provides the static entry points that build a binding from the
 * layout_video_call_view layout. All inflate and bind overloads either use the default binding
 * component or take one, and forward to the ViewDataBinding helpers with the layout id; the
 * concrete subclass is chosen from that layout. The layout declares no bindable variables, so the
 * class only exposes views.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.widget.CustomConstraintLayout;
import io.rongcloud.beemcall.main.view.widget.ViewPagerIndicator;

public abstract class LayoutVideoCallViewBinding extends ViewDataBinding {
  /**
   * The root view, typed as the app's own ConstraintLayout subclass.
   */
  @NonNull
  public final CustomConstraintLayout clRoot;

  /**
   * Container for the tips views; ivTips and ivTipsBg are its image and background image.
   */
  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivTipsBg;

  /**
   * Row that holds the cancel text for a video switch.
   */
  @NonNull
  public final LinearLayout llCancelSwitchVideo;

  /**
   * Row that shows who is currently speaking; its text is tvCurrentSpeaker.
   */
  @NonNull
  public final LinearLayout llCurrentSpeaker;

  @NonNull
  public final TextView tvCurrentSpeaker;

  @NonNull
  public final TextView tvSwitchVideoCancel;

  @NonNull
  public final TextView tvVideoSubtitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Pages through the group call content; vpiIndicator is the page indicator shown with it.
   */
  @NonNull
  public final ViewPager2 vpGroupCall;

  @NonNull
  public final ViewPagerIndicator vpiIndicator;

  /**
   * _localFieldCount is passed as 0 by the subclass, since this layout has no observable fields.
   */
  public LayoutVideoCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomConstraintLayout clRoot, ConstraintLayout clTips, ImageView ivTips, ImageView ivTipsBg,
      LinearLayout llCancelSwitchVideo, LinearLayout llCurrentSpeaker, TextView tvCurrentSpeaker,
      TextView tvSwitchVideoCancel, TextView tvVideoSubtitle, TextView tvVideoTitle,
      ViewPager2 vpGroupCall, ViewPagerIndicator vpiIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clTips = clTips;
    this.ivTips = ivTips;
    this.ivTipsBg = ivTipsBg;
    this.llCancelSwitchVideo = llCancelSwitchVideo;
    this.llCurrentSpeaker = llCurrentSpeaker;
    this.tvCurrentSpeaker = tvCurrentSpeaker;
    this.tvSwitchVideoCancel = tvSwitchVideoCancel;
    this.tvVideoSubtitle = tvVideoSubtitle;
    this.tvVideoTitle = tvVideoTitle;
    this.vpGroupCall = vpGroupCall;
    this.vpiIndicator = vpiIndicator;
  }

  @NonNull
  public static LayoutVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the views are not attached and get no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated tree to root.
    return ViewDataBinding.<LayoutVideoCallViewBinding>inflateInternal(inflater, R.layout.layout_video_call_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the other inflate, with no parent and no attach.
    return ViewDataBinding.<LayoutVideoCallViewBinding>inflateInternal(inflater, R.layout.layout_video_call_view, null, false, component);
  }

  public static LayoutVideoCallViewBinding bind(@NonNull View view) {
    // view must be the root of a layout_video_call_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoCallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a base ViewDataBinding for the layout id; the cast narrows it to this
    // type.
    return (LayoutVideoCallViewBinding)bind(component, view, R.layout.layout_video_call_view);
  }
}

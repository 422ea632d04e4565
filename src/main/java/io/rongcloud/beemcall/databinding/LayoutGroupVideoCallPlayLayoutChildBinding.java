/*
 * Holds typed references to the twelve views of a group video call tile layout and offers
 * factories that inflate or bind R.layout.layout_group_video_call_play_layout_child. The views
 * cover a video container, background and highlight views, a loading widget, a profile icon, a
 * name row, and several ImageView overlays. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and a concrete
 * subclass supplies the views to the constructor, which just stores them. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.view.widget.CustomLoading;

public abstract class LayoutGroupVideoCallPlayLayoutChildBinding extends ViewDataBinding {
  @NonNull
  public final CustomLoading clLoading;

  @NonNull
  public final ImageView ivAudioOnThePhoneBg;

  @NonNull
  public final ImageView ivMicMute;

  @NonNull
  public final ImageView ivMicMuteFloat;

  @NonNull
  public final ImageView ivOnThePhone;

  @NonNull
  public final UserIcon ivProfile;

  @NonNull
  public final ImageView ivVideoOnThePhoneBg;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout videoParent;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewHighlight;

  /**
   * The parent is given _root; in the subclass below that is the first of several top-level views,
   * so getRoot() returns only that one view.
   */
  public LayoutGroupVideoCallPlayLayoutChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLoading clLoading, ImageView ivAudioOnThePhoneBg,
      ImageView ivMicMute, ImageView ivMicMuteFloat, ImageView ivOnThePhone, UserIcon ivProfile,
      ImageView ivVideoOnThePhoneBg, LinearLayout llName, TextView tvName, FrameLayout videoParent,
      View viewBackground, View viewHighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.ivAudioOnThePhoneBg = ivAudioOnThePhoneBg;
    this.ivMicMute = ivMicMute;
    this.ivMicMuteFloat = ivMicMuteFloat;
    this.ivOnThePhone = ivOnThePhone;
    this.ivProfile = ivProfile;
    this.ivVideoOnThePhoneBg = ivVideoOnThePhoneBg;
    this.llName = llName;
    this.tvName = tvName;
    this.videoParent = videoParent;
    this.viewBackground = viewBackground;
    this.viewHighlight = viewHighlight;
  }

  @NonNull
  public static LayoutGroupVideoCallPlayLayoutChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the result to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGroupVideoCallPlayLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the views join root immediately; the returned binding still gives
    // direct access to every view field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupVideoCallPlayLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed and is passed on to the binding constructor.
    return ViewDataBinding.<LayoutGroupVideoCallPlayLayoutChildBinding>inflateInternal(inflater, R.layout.layout_group_video_call_play_layout_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGroupVideoCallPlayLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<LayoutGroupVideoCallPlayLayoutChildBinding>inflateInternal(inflater, R.layout.layout_group_video_call_play_layout_child, null, false, component);
  }

  public static LayoutGroupVideoCallPlayLayoutChildBinding bind(@NonNull View view) {
    // The view must come from this layout, because the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupVideoCallPlayLayoutChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a subclass of this class.
    return (LayoutGroupVideoCallPlayLayoutChildBinding)bind(component, view, R.layout.layout_group_video_call_play_layout_child);
  }
}

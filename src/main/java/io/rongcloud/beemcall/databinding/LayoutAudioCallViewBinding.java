/*
 * Typed handle for the audio-call sub-layout: final references to its twelve views, including two
 * custom widget types, plus static factories that inflate layout_audio_call_view or wrap a view
 * already inflated from it. The call screen binding holds one of these as its audioCallView child.
 * The factories here serve standalone use and go through ViewDataBinding's inflateInternal or bind
 * with that layout id.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.widget.GroupAudioCallSpeakLayout;
import io.rongcloud.beemcall.main.view.widget.WaveImageView;

public abstract class LayoutAudioCallViewBinding extends ViewDataBinding {

  @NonNull
  public final GroupAudioCallSpeakLayout cslProfileList;

  @NonNull
  public final ImageView ivOnThePhone;

  @NonNull
  public final ConstraintLayout mlAudioRoot;

  @NonNull
  public final RelativeLayout rlSwitchVideoConfirm;

  @NonNull
  public final TextView tvAudioSubtitle;

  @NonNull
  public final TextView tvAudioTitle;

  /**
   * Nullable, unlike every other field here, so callers must check it for null before use.
   */
  @Nullable
  public final TextView tvOnThePhone;

  @NonNull
  public final TextView tvSwitchVideoCancel;

  @NonNull
  public final TextView tvSwitchVideoConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final WaveImageView wivAvatar;

  /**
   * Takes each view already resolved by the subclass; the local field count is passed straight to
   * ViewDataBinding.
   */
  public LayoutAudioCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupAudioCallSpeakLayout cslProfileList, ImageView ivOnThePhone, ConstraintLayout mlAudioRoot,
      RelativeLayout rlSwitchVideoConfirm, TextView tvAudioSubtitle, TextView tvAudioTitle,
      TextView tvOnThePhone, TextView tvSwitchVideoCancel, TextView tvSwitchVideoConfirm,
      View viewLine, View viewLine1, WaveImageView wivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslProfileList = cslProfileList;
    this.ivOnThePhone = ivOnThePhone;
    this.mlAudioRoot = mlAudioRoot;
    this.rlSwitchVideoConfirm = rlSwitchVideoConfirm;
    this.tvAudioSubtitle = tvAudioSubtitle;
    this.tvAudioTitle = tvAudioTitle;
    this.tvOnThePhone = tvOnThePhone;
    this.tvSwitchVideoCancel = tvSwitchVideoCancel;
    this.tvSwitchVideoConfirm = tvSwitchVideoConfirm;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.wivAvatar = wivAvatar;
  }

  @NonNull
  public static LayoutAudioCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root supplies layout params, and the view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioCallViewBinding>inflateInternal(inflater, R.layout.layout_audio_call_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view keeps default layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate with an explicit component; attachToRoot is fixed to false because there
    // is no root.
    return ViewDataBinding.<LayoutAudioCallViewBinding>inflateInternal(inflater, R.layout.layout_audio_call_view, null, false, component);
  }

  public static LayoutAudioCallViewBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioCallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a layout_audio_call_view tree.
    return (LayoutAudioCallViewBinding)bind(component, view, R.layout.layout_audio_call_view);
  }
}

/*
 * Typed holder for the activity_beem_single_call layout that exposes each identified child view as
 * a final field and offers static bind and inflate factories. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take one. Those pass the fixed layout id to ViewDataBinding's bind or inflateInternal and
 * cast the result to this type. Three children are ViewStubProxy wrappers, so their content exists
 * only once the stub has been inflated.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;

import io.rong.callkit.R;

public abstract class ActivityBeemSingleCallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMiniWindow;

  @NonNull
  public final TextView tvAudioAnswer;

  @NonNull
  public final AppCompatTextView tvCallState;

  @NonNull
  public final TextView tvHangup;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNetworkUnstable;

  @NonNull
  public final TextView tvSecretTitle;

  @NonNull
  public final TextView tvVideoAnswer;

  /**
   * Wraps a ViewStub; the binding it reports stays null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy vsButtons;

  @NonNull
  public final ViewStubProxy vsPipAudio;

  @NonNull
  public final ViewStubProxy vsVideoView;

  @NonNull
  public final LottieAnimationView waveView;

  /**
   * Stores the views the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ActivityBeemSingleCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatImageView ivMiniWindow, TextView tvAudioAnswer,
      AppCompatTextView tvCallState, TextView tvHangup, AppCompatTextView tvName,
      TextView tvNetworkUnstable, TextView tvSecretTitle, TextView tvVideoAnswer,
      ViewStubProxy vsButtons, ViewStubProxy vsPipAudio, ViewStubProxy vsVideoView,
      LottieAnimationView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMiniWindow = ivMiniWindow;
    this.tvAudioAnswer = tvAudioAnswer;
    this.tvCallState = tvCallState;
    this.tvHangup = tvHangup;
    this.tvName = tvName;
    this.tvNetworkUnstable = tvNetworkUnstable;
    this.tvSecretTitle = tvSecretTitle;
    this.tvVideoAnswer = tvVideoAnswer;
    this.vsButtons = vsButtons;
    this.vsPipAudio = vsPipAudio;
    this.vsVideoView = vsVideoView;
    this.waveView = waveView;
  }

  /**
   * Binds an existing view tree with the default component, through the overload that passes the
   * fixed activity_beem_single_call id.
   */
  public static ActivityBeemSingleCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeemSingleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeemSingleCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBeemSingleCallBinding)bind(component, view, R.layout.activity_beem_single_call);
  }

  @Deprecated
  @NonNull
  public static ActivityBeemSingleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBeemSingleCallBinding)inflateInternal(inflater, R.layout.activity_beem_single_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityBeemSingleCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeemSingleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBeemSingleCallBinding)inflateInternal(inflater, R.layout.activity_beem_single_call, null, false, component);
  }
}

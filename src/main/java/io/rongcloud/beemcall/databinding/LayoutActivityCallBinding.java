/*
 * Declares the typed handle for the call screen layout: ten final view references, seven of them
 * bindings for included sub-layouts, plus static factories that either inflate
 * layout_activity_call or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. That machinery picks the concrete
 * subclass, whose constructor then fills these fields.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutActivityCallBinding extends ViewDataBinding {

  @NonNull
  public final LayoutAudioCallViewBinding audioCallView;

  @NonNull
  public final ConstraintLayout callActivityRootView;

  @NonNull
  public final LayoutCallEndBinding callEnd;

  @NonNull
  public final LayoutCallInviteNotifyBinding callInviteNotify;

  @NonNull
  public final LayoutCommonBottomBinding commonButtonView;

  @NonNull
  public final LayoutGroupCallRingingViewBinding groupCallRingingView;

  @NonNull
  public final LayoutSingleCallRingingViewBinding singleCallRingingView;

  @NonNull
  public final TextView tvAutoTest;

  @NonNull
  public final TextView tvNetworkError;

  @NonNull
  public final LayoutVideoCallViewBinding videoCallView;

  /**
   * Receives every view already resolved by the subclass, so nothing is looked up here.
   * _localFieldCount is the number of observable slots the subclass tracks, which is seven in both
   * subclasses shown, one per included binding.
   */
  public LayoutActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAudioCallViewBinding audioCallView, ConstraintLayout callActivityRootView,
      LayoutCallEndBinding callEnd, LayoutCallInviteNotifyBinding callInviteNotify,
      LayoutCommonBottomBinding commonButtonView, LayoutGroupCallRingingViewBinding groupCallRingingView,
      LayoutSingleCallRingingViewBinding singleCallRingingView, TextView tvAutoTest,
      TextView tvNetworkError, LayoutVideoCallViewBinding videoCallView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioCallView = audioCallView;
    this.callActivityRootView = callActivityRootView;
    this.callEnd = callEnd;
    this.callInviteNotify = callInviteNotify;
    this.commonButtonView = commonButtonView;
    this.groupCallRingingView = groupCallRingingView;
    this.singleCallRingingView = singleCallRingingView;
    this.tvAutoTest = tvAutoTest;
    this.tvNetworkError = tvNetworkError;
    this.videoCallView = videoCallView;
  }

  @NonNull
  public static LayoutActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. Root supplies layout parameters, and when
    // attachToRoot is true the inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActivityCallBinding>inflateInternal(inflater, R.layout.layout_activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parentless overload above, but with an explicit component instead of the default
    // one.
    return ViewDataBinding.<LayoutActivityCallBinding>inflateInternal(inflater, R.layout.layout_activity_call, null, false, component);
  }

  public static LayoutActivityCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_activity_call tree; the cast assumes bind resolves to
    // a subclass of this type for that layout id.
    return (LayoutActivityCallBinding)bind(component, view, R.layout.layout_activity_call);
  }
}

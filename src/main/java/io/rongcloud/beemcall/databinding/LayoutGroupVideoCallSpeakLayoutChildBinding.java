/*
 * Holds typed references to three speaker slots of a group video layout, each made of a
 * FrameLayout container, a UserIcon and an ImageView, numbered 1 to 3. It also declares one
 * bindable variable, a CallUserInfo, that the layout can read. Writing that variable is left to a
 * concrete subclass through the abstract setCallUserInfo, while getCallUserInfo reads the stored
 * value. Static factories inflate or bind R.layout.layout_group_video_call_speak_layout_child, and
 * those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.model.beans.CallUserInfo;

public abstract class LayoutGroupVideoCallSpeakLayoutChildBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSpeaker1;

  @NonNull
  public final FrameLayout flSpeaker2;

  @NonNull
  public final FrameLayout flSpeaker3;

  @NonNull
  public final ImageView ivOnThePhone1;

  @NonNull
  public final ImageView ivOnThePhone2;

  @NonNull
  public final ImageView ivOnThePhone3;

  @NonNull
  public final UserIcon ivProfile1;

  @NonNull
  public final UserIcon ivProfile2;

  @NonNull
  public final UserIcon ivProfile3;

  @Bindable
  protected CallUserInfo mCallUserInfo;

  /**
   * The constructor only stores the views; mCallUserInfo is not set here.
   */
  public LayoutGroupVideoCallSpeakLayoutChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSpeaker1, FrameLayout flSpeaker2, FrameLayout flSpeaker3,
      ImageView ivOnThePhone1, ImageView ivOnThePhone2, ImageView ivOnThePhone3, UserIcon ivProfile1,
      UserIcon ivProfile2, UserIcon ivProfile3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSpeaker1 = flSpeaker1;
    this.flSpeaker2 = flSpeaker2;
    this.flSpeaker3 = flSpeaker3;
    this.ivOnThePhone1 = ivOnThePhone1;
    this.ivOnThePhone2 = ivOnThePhone2;
    this.ivOnThePhone3 = ivOnThePhone3;
    this.ivProfile1 = ivProfile1;
    this.ivProfile2 = ivProfile2;
    this.ivProfile3 = ivProfile3;
  }

  public abstract void setCallUserInfo(@Nullable CallUserInfo callUserInfo);

  @Nullable
  public CallUserInfo getCallUserInfo() {
    // Returns the last stored value, or null when none has been set.
    return mCallUserInfo;
  }

  @NonNull
  public static LayoutGroupVideoCallSpeakLayoutChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGroupVideoCallSpeakLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root; the binding is returned in
    // both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupVideoCallSpeakLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed on to the binding constructor.
    return ViewDataBinding.<LayoutGroupVideoCallSpeakLayoutChildBinding>inflateInternal(inflater, R.layout.layout_group_video_call_speak_layout_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGroupVideoCallSpeakLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGroupVideoCallSpeakLayoutChildBinding>inflateInternal(inflater, R.layout.layout_group_video_call_speak_layout_child, null, false, component);
  }

  public static LayoutGroupVideoCallSpeakLayoutChildBinding bind(@NonNull View view) {
    // The view must come from this layout, because the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupVideoCallSpeakLayoutChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a subclass of this class.
    return (LayoutGroupVideoCallSpeakLayoutChildBinding)bind(component, view, R.layout.layout_group_video_call_speak_layout_child);
  }
}

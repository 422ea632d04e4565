/*
 * Binding for the raise-hand animation layout. It holds the layout's single LottieAnimationView
 * and provides static factories that inflate R.layout.meeting2_raise_hand_anim_view or bind an
 * existing view of it. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The others pass the given component to the library's bind
 * or inflateInternal and cast the result to this type.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.rtc.meetingkit.R;

public abstract class Meeting2RaiseHandAnimViewBinding extends ViewDataBinding {
  /**
   * Callers drive the animation through this reference, since nothing in the binding starts or
   * stops it.
   */
  @NonNull
  public final LottieAnimationView raiseHandAnimView;

  public Meeting2RaiseHandAnimViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView raiseHandAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.raiseHandAnimView = raiseHandAnimView;
  }

  /**
   * The view must have been inflated from the raise-hand animation layout, because the result is
   * cast to this type.
   */
  public static Meeting2RaiseHandAnimViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Meeting2RaiseHandAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Meeting2RaiseHandAnimViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout id to this binding class.
    return (Meeting2RaiseHandAnimViewBinding)bind(component, view, R.layout.meeting2_raise_hand_anim_view);
  }

  @Deprecated
  @NonNull
  public static Meeting2RaiseHandAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Meeting2RaiseHandAnimViewBinding)inflateInternal(inflater, R.layout.meeting2_raise_hand_anim_view, root, attachToRoot, component);
  }

  @NonNull
  public static Meeting2RaiseHandAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Meeting2RaiseHandAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params are applied.
    return (Meeting2RaiseHandAnimViewBinding)inflateInternal(inflater, R.layout.meeting2_raise_hand_anim_view, null, false, component);
  }
}

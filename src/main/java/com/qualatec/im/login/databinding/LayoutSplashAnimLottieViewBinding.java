/*
 * Binds R.layout.layout_splash_anim_lottie_view, whose root is itself a LottieAnimationView, so
 * bind performs no child lookups. The same view is stored twice, so getRoot() and animationView
 * return one object.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.login.R;

public final class LayoutSplashAnimLottieViewBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private LayoutSplashAnimLottieViewBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashAnimLottieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashAnimLottieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the next step when asked.
    View root = inflater.inflate(R.layout.layout_splash_anim_lottie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashAnimLottieViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no lookup nothing else would reject null: casting null
    // succeeds and would store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    LottieAnimationView view = (LottieAnimationView) rootView;
    return new LayoutSplashAnimLottieViewBinding((LottieAnimationView) rootView, view);
  }
}

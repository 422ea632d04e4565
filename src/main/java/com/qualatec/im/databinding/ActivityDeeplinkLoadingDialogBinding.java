/*
 * Holds typed references to the three views of the activity_deeplink_loading_dialog layout: a
 * Lottie animation, a cancel text and a title text. Both inflate overloads inflate the layout and
 * pass its root to bind, which finds each child by ID in a fixed order and builds the binding only
 * when all three exist. A missing view ends in a NullPointerException naming the first ID not
 * found, so a layout edit that renames or drops one of these IDs fails at bind time.
 */
package com.qualatec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.R;

public final class ActivityDeeplinkLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView avLoadingAnimation;

  @NonNull
  public final AppCompatTextView tvCancelButton;

  @NonNull
  public final AppCompatTextView tvLoadingTitle;

  private ActivityDeeplinkLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView avLoadingAnimation, @NonNull AppCompatTextView tvCancelButton,
      @NonNull AppCompatTextView tvLoadingTitle) {
    this.rootView = rootView;
    this.avLoadingAnimation = avLoadingAnimation;
    this.tvCancelButton = tvCancelButton;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeeplinkLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeeplinkLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so the returned root is the layout's
    // own FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_deeplink_loading_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeeplinkLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.av_loading_animation;
      LottieAnimationView avLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (avLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button;
      AppCompatTextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      AppCompatTextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityDeeplinkLoadingDialogBinding((FrameLayout) rootView, avLoadingAnimation,
          tvCancelButton, tvLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

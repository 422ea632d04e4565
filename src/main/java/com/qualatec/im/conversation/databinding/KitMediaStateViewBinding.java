/*
 * Binds kit_media_state_view, a ConstraintLayout holding a Lottie loading animation, a
 * CircularProgressView and a state button image. It is used on its own through inflate and also as
 * a nested binding, because KitMediaInfoWidgetBinding passes its media_state_view child straight
 * to bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.CircularProgressView;

public final class KitMediaStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final ImageView stateButton;

  private KitMediaStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnim, @NonNull CircularProgressView progress,
      @NonNull ImageView stateButton) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.progress = progress;
    this.stateButton = stateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitMediaStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitMediaStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_media_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitMediaStateViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the code after the labeled block can name whichever
    // view was missing. Lookups stop at the first failure: for example, with progress absent,
    // state_button is never searched.
    int id;
    missingId: {
      id = R.id.loading_anim;
      // The generic lookup is cast to whatever type the assignment asks for, so a view that has
      // this id but is not a LottieAnimationView fails with ClassCastException rather than the
      // missing-view error.
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.state_button;
      ImageView stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      return new KitMediaStateViewBinding((ConstraintLayout) rootView, loadingAnim, progress,
          stateButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the loading dialog layout, a FrameLayout holding a ProgressBar and a TextView, and exposes
 * both as public fields. bind looks the two views up in a fixed order and builds the binding only
 * if both are found, so neither field is ever null.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar animationView;

  @NonNull
  public final TextView tvText;

  private BmClDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar animationView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the XML layout params. attachToParent then
    // decides whether the root is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.bm_cl_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss. For example, if animation_view is found but
    // tv_text is not, id equals R.id.tv_text when the block exits, so the message names tv_text.
    missingId: {
      id = R.id.animation_view;
      ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new BmClDialogLoadingBinding((FrameLayout) rootView, animationView, tvText);
    }
    // getResourceName gives the full resource name of whichever id failed. The exception therefore
    // says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

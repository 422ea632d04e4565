package com.qualatec.ultratodo.databinding;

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

import com.qualatec.ultratodo.R;

public final class TodoDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar animationView;

  @NonNull
  public final TextView tvText;

  private TodoDialogLoadingBinding(@NonNull FrameLayout rootView,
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
  public static TodoDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while the inflated root,
    // not the parent, is what gets returned and later bound.
    View root = inflater.inflate(R.layout.todo_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If animation_view is found but tv_text is not, id holds
    // tv_text at the break, and the message below names tv_text.
    missingId: {
      id = R.id.animation_view;
      ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The second lookup runs only once the ProgressBar has been found, so at most one missing
      // view is reported.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Both children are present here; the cast requires the root to be a FrameLayout.
      return new TodoDialogLoadingBinding((FrameLayout) rootView, animationView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed prefix with the resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

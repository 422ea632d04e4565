/*
 * Holds typed references to the six child views of the password dialog layout: a cancel and a join
 * label, the input field, the error text, a clean-password icon and a progress bar. inflate
 * creates the view tree and hands its root to bind, which finds every view by id in a fixed order
 * and either builds the binding or throws naming the missing id.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class LayoutPasswordDialogBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView cancel;

  @NonNull public final ImageView cleanPassword;

  @NonNull public final TextView error;

  @NonNull public final EditText input;

  @NonNull public final TextView join;

  @NonNull public final ProgressBar loadingAnim;

  private LayoutPasswordDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView cleanPassword, @NonNull TextView error, @NonNull EditText input,
      @NonNull TextView join, @NonNull ProgressBar loadingAnim) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cleanPassword = cleanPassword;
    this.error = error;
    this.input = input;
    this.join = join;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, clean_password, error, input, join, loading_anim; the first null one
    // breaks out, so later ids are never checked in that call.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clean_password;
      ImageView cleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (cleanPassword == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input;
      // The lookup result is typed by the variable; if the view with this id is not an EditText,
      // the assignment throws a ClassCastException.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.join;
      TextView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ProgressBar loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, since it is cast here.
      return new LayoutPasswordDialogBinding((FrameLayout) rootView, cancel, cleanPassword, error,
          input, join, loadingAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

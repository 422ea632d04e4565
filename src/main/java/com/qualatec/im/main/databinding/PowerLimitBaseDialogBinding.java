/*
 * Binds the power_limit_base_dialog layout, a ConstraintLayout holding title and content texts,
 * cancel and OK text views and a LinearLayout, so dialog code can fill in text and set click
 * handlers through typed fields. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the five children in order and throws on the first missing one, so a returned
 * binding never has a null field.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class PowerLimitBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final TextView dialogBtnOk;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout linearLayout;

  private PowerLimitBaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtnCancel, @NonNull TextView dialogBtnOk,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerLimitBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerLimitBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching it here would make inflate return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.power_limit_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerLimitBaseDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run cancel, OK, content, title, then linearLayout, and that order decides which id
    // the error reports when several are missing.
    missingId: {
      id = R.id.dialog_btn_cancel;
      TextView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ok;
      TextView dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This resource id is spelled in camel case, unlike the other ids, so it must be looked up
      // exactly as written.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Returns only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new PowerLimitBaseDialogBinding((ConstraintLayout) rootView, dialogBtnCancel,
          dialogBtnOk, dialogContent, dialogTitle, linearLayout);
    }
    // getResourceName can itself throw if id has no resource entry in this view's resources;
    // otherwise its full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

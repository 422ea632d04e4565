/*
 * Gives typed access to the commom_dialog_base layout: a FrameLayout root holding two buttons, a
 * content container, title and content texts, and a separator view. inflate always produces the
 * layout's own root and passes it to bind. bind resolves all six children by id in a fixed order
 * before the private constructor runs, so every public field is set and non-null once an instance
 * exists. A missing child ends bind with an exception instead of returning a binding.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class CommomDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnNegative;

  @NonNull
  public final Button dialogBtnPositive;

  @NonNull
  public final RelativeLayout dialogContentContainer;

  @NonNull
  public final TextView dialogTvContent;

  @NonNull
  public final TextView dialogTvTitle;

  /**
   * Typed as plain View, so the lookup for this id succeeds whatever widget class the layout uses
   * for it.
   */
  @NonNull
  public final View dialogVBtnSeparate;

  /**
   * Reached only from bind, after each child lookup has returned non-null.
   */
  private CommomDialogBaseBinding(@NonNull FrameLayout rootView, @NonNull Button dialogBtnNegative,
      @NonNull Button dialogBtnPositive, @NonNull RelativeLayout dialogContentContainer,
      @NonNull TextView dialogTvContent, @NonNull TextView dialogTvTitle,
      @NonNull View dialogVBtnSeparate) {
    this.rootView = rootView;
    this.dialogBtnNegative = dialogBtnNegative;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogContentContainer = dialogContentContainer;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
    this.dialogVBtnSeparate = dialogVBtnSeparate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is given, so bind receives the FrameLayout
    // itself and not the parent.
    View root = inflater.inflate(R.layout.commom_dialog_base, parent, false);
    // A true attachToParent with a null parent fails at addView; callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommomDialogBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it still holds the failing id.
    // getResourceName turns that id into a readable name for the exception message.
    missingId: {
      id = R.id.dialog_btn_negative;
      // findChildViewById is generic, so the Button type is checked on assignment: a view with
      // this id but of another class throws ClassCastException here, not the missing-view
      // exception.
      Button dialogBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNegative == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive;
      Button dialogBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      RelativeLayout dialogContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      TextView dialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_v_btn_separate;
      View dialogVBtnSeparate = ViewBindings.findChildViewById(rootView, id);
      if (dialogVBtnSeparate == null) {
        break missingId;
      }

      return new CommomDialogBaseBinding((FrameLayout) rootView, dialogBtnNegative,
          dialogBtnPositive, dialogContentContainer, dialogTvContent, dialogTvTitle,
          dialogVBtnSeparate);
    }
    // Only reached through a break; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_download_app layout, keeping final references to its buttons, close and logo
 * images, version and content texts, the scroll container and two ConstraintLayouts. inflate
 * creates the tree and hands it to bind. bind walks ten ids in declaration order and stops at the
 * first absent one, throwing a NullPointerException with that id's resource name. One field,
 * dialogContentOut, is not looked up at all but is the root itself, so it and getRoot always refer
 * to the same view.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class DialogDownloadAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdateLater;

  /**
   * Declared as Button, while btnUpdateLater is a TextView. Because bind casts each result
   * implicitly, the view class behind each id must match its field type.
   */
  @NonNull
  public final Button btnUpdateNow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * This refers to the same object as rootView, so changes made through either reference affect
   * the one root view.
   */
  @NonNull
  public final ConstraintLayout dialogContentOut;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView whatNew;

  private DialogDownloadAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdateLater, @NonNull Button btnUpdateNow, @NonNull ImageView close,
      @NonNull ConstraintLayout dialogContent, @NonNull ConstraintLayout dialogContentOut,
      @NonNull ImageView logo, @NonNull TextView newVersion, @NonNull NestedScrollView svContent,
      @NonNull TextView tvContent, @NonNull TextView tvVersion, @NonNull TextView whatNew) {
    this.rootView = rootView;
    this.btnUpdateLater = btnUpdateLater;
    this.btnUpdateNow = btnUpdateNow;
    this.close = close;
    this.dialogContent = dialogContent;
    this.dialogContentOut = dialogContentOut;
    this.logo = logo;
    this.newVersion = newVersion;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
    this.whatNew = whatNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the returned root is the inflated layout itself rather
    // than the parent. A true flag is honoured by the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_download_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_update_later;
      TextView btnUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.btn_update_now;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is taken as is, since findChildViewById
      // searches only its descendants. A root of another class throws ClassCastException here,
      // before the remaining ids are checked.
      ConstraintLayout dialogContentOut = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.what_new;
      TextView whatNew = ViewBindings.findChildViewById(rootView, id);
      if (whatNew == null) {
        break missingId;
      }

      return new DialogDownloadAppBinding((ConstraintLayout) rootView, btnUpdateLater, btnUpdateNow,
          close, dialogContent, dialogContentOut, logo, newVersion, svContent, tvContent, tvVersion,
          whatNew);
    }
    // id holds whichever lookup failed. For example, if only what_new is absent, all nine earlier
    // views are found and the message ends with the resource name for what_new, of the form
    // package:id/what_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

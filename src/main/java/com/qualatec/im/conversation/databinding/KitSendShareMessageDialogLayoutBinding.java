/*
 * Binds kit_send_share_message_dialog_layout, a ConstraintLayout root with fifteen child views:
 * three images, three nested ConstraintLayout containers, a ProgressBar, six text views and two
 * plain views. inflate creates the tree and passes it to bind, which looks up each id in a fixed
 * order inside a labeled block. Each lookup first stores its id in one shared variable, so when a
 * lookup returns null the break leaves that id behind for the code after the block to name in a
 * NullPointerException. The binding is built only when all fifteen are found.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitSendShareMessageDialogLayoutBinding implements ViewBinding {
  /**
   * The view returned by getRoot: the inflated or passed-in root itself, cast to ConstraintLayout
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareFrom;

  @NonNull
  public final ImageView ivShareGif;

  @NonNull
  public final ImageView ivShareTo;

  /**
   * The three container fields are typed ConstraintLayout, so the views under their ids must be
   * ConstraintLayouts or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout llGifContainerr;

  @NonNull
  public final ConstraintLayout llImportTipContainerr;

  @NonNull
  public final ConstraintLayout llImportingProgressContainerr;

  @NonNull
  public final ProgressBar shareProgressBar;

  @NonNull
  public final TextView shareTipsTitle;

  @NonNull
  public final TextView tvImportShareMessageTip;

  @NonNull
  public final TextView tvShareBtn;

  @NonNull
  public final TextView tvShareCancleImport;

  @NonNull
  public final TextView tvShareImport;

  @NonNull
  public final TextView tvShareProgress;

  /**
   * Typed as plain View, so any view class under this id is accepted; only its absence fails.
   */
  @NonNull
  public final View vShareProgressTipDli;

  @NonNull
  public final View vShareTipDli;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private KitSendShareMessageDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareFrom, @NonNull ImageView ivShareGif, @NonNull ImageView ivShareTo,
      @NonNull ConstraintLayout llGifContainerr,
      @NonNull ConstraintLayout llImportTipContainerr,
      @NonNull ConstraintLayout llImportingProgressContainerr,
      @NonNull ProgressBar shareProgressBar, @NonNull TextView shareTipsTitle,
      @NonNull TextView tvImportShareMessageTip, @NonNull TextView tvShareBtn,
      @NonNull TextView tvShareCancleImport, @NonNull TextView tvShareImport,
      @NonNull TextView tvShareProgress, @NonNull View vShareProgressTipDli,
      @NonNull View vShareTipDli) {
    this.rootView = rootView;
    this.ivShareFrom = ivShareFrom;
    this.ivShareGif = ivShareGif;
    this.ivShareTo = ivShareTo;
    this.llGifContainerr = llGifContainerr;
    this.llImportTipContainerr = llImportTipContainerr;
    this.llImportingProgressContainerr = llImportingProgressContainerr;
    this.shareProgressBar = shareProgressBar;
    this.shareTipsTitle = shareTipsTitle;
    this.tvImportShareMessageTip = tvImportShareMessageTip;
    this.tvShareBtn = tvShareBtn;
    this.tvShareCancleImport = tvShareCancleImport;
    this.tvShareImport = tvShareImport;
    this.tvShareProgress = tvShareProgress;
    this.vShareProgressTipDli = vShareProgressTipDli;
    this.vShareTipDli = vShareTipDli;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitSendShareMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitSendShareMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached by the inflater.
    // The attach, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.kit_send_share_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitSendShareMessageDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the first missing id in the
    // order below: for example, if iv_share_gif is absent, iv_share_from was found and iv_share_to
    // onward are never searched.
    int id;
    missingId: {
      id = R.id.iv_share_from;
      ImageView ivShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFrom == null) {
        break missingId;
      }

      id = R.id.iv_share_gif;
      ImageView ivShareGif = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGif == null) {
        break missingId;
      }

      id = R.id.iv_share_to;
      ImageView ivShareTo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTo == null) {
        break missingId;
      }

      id = R.id.ll_gif_containerr;
      ConstraintLayout llGifContainerr = ViewBindings.findChildViewById(rootView, id);
      if (llGifContainerr == null) {
        break missingId;
      }

      id = R.id.ll_import_tip_containerr;
      ConstraintLayout llImportTipContainerr = ViewBindings.findChildViewById(rootView, id);
      if (llImportTipContainerr == null) {
        break missingId;
      }

      id = R.id.ll_importing_progress_containerr;
      ConstraintLayout llImportingProgressContainerr = ViewBindings.findChildViewById(rootView, id);
      if (llImportingProgressContainerr == null) {
        break missingId;
      }

      id = R.id.share_progress_bar;
      // A view with this id that is not a ProgressBar raises ClassCastException here instead of
      // the missing-view error, because the generic lookup's result is cast on assignment.
      ProgressBar shareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shareProgressBar == null) {
        break missingId;
      }

      id = R.id.share_tips_title;
      TextView shareTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_import_share_message_tip;
      TextView tvImportShareMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImportShareMessageTip == null) {
        break missingId;
      }

      id = R.id.tv_share_btn;
      TextView tvShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBtn == null) {
        break missingId;
      }

      id = R.id.tv_share_cancle_import;
      TextView tvShareCancleImport = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancleImport == null) {
        break missingId;
      }

      id = R.id.tv_share_import;
      TextView tvShareImport = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImport == null) {
        break missingId;
      }

      id = R.id.tv_share_progress;
      TextView tvShareProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProgress == null) {
        break missingId;
      }

      id = R.id.v_share_progress_tip_dli;
      View vShareProgressTipDli = ViewBindings.findChildViewById(rootView, id);
      if (vShareProgressTipDli == null) {
        break missingId;
      }

      id = R.id.v_share_tip_dli;
      View vShareTipDli = ViewBindings.findChildViewById(rootView, id);
      if (vShareTipDli == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several neighbours share a type, so a
      // swap still compiles but binds the wrong view to a field.
      return new KitSendShareMessageDialogLayoutBinding((ConstraintLayout) rootView, ivShareFrom,
          ivShareGif, ivShareTo, llGifContainerr, llImportTipContainerr,
          llImportingProgressContainerr, shareProgressBar, shareTipsTitle, tvImportShareMessageTip,
          tvShareBtn, tvShareCancleImport, tvShareImport, tvShareProgress, vShareProgressTipDli,
          vShareTipDli);
    }
    // Reached only through a break; getResourceName turns the stored int id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

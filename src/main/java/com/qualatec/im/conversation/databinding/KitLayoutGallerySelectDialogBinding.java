/*
 * Binds the gallery selection dialog, a ConstraintLayout root holding a checked text view, four
 * nested layouts, three images, a RecyclerView and three text views. The inflate methods create
 * the tree from R.layout.kit_layout_gallery_select_dialog and pass its root to bind. bind resolves
 * twelve child IDs one after another and returns the binding only if every one is found; a missing
 * view raises NullPointerException naming its resource. The root is exposed twice, through
 * getRoot() and clContentGallery, while constraintLayout is a separate nested child.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutGallerySelectDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree; clContentGallery refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkOriginalImage;

  /**
   * Not looked up by ID: bind fills it with the root cast to ConstraintLayout, so changes to it
   * are changes to getRoot().
   */
  @NonNull
  public final ConstraintLayout clContentGallery;

  /**
   * A child found by R.id.constraintLayout, distinct from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout flBottom;

  @NonNull
  public final TextView inputMediaSelectNum;

  @NonNull
  public final ImageView ivAlbumSendButton;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlbumTitle;

  @NonNull
  public final RelativeLayout rlAlbumLayout;

  @NonNull
  public final RecyclerView rvAlbumList;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvEmpty;

  private KitLayoutGallerySelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView checkOriginalImage,
      @NonNull ConstraintLayout clContentGallery, @NonNull ConstraintLayout constraintLayout,
      @NonNull RelativeLayout flBottom, @NonNull TextView inputMediaSelectNum,
      @NonNull ImageView ivAlbumSendButton, @NonNull ImageView ivArrowIcon,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAlbumTitle,
      @NonNull RelativeLayout rlAlbumLayout, @NonNull RecyclerView rvAlbumList,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.checkOriginalImage = checkOriginalImage;
    this.clContentGallery = clContentGallery;
    this.constraintLayout = constraintLayout;
    this.flBottom = flBottom;
    this.inputMediaSelectNum = inputMediaSelectNum;
    this.ivAlbumSendButton = ivAlbumSendButton;
    this.ivArrowIcon = ivArrowIcon;
    this.ivClose = ivClose;
    this.llAlbumTitle = llAlbumTitle;
    this.rlAlbumLayout = rlAlbumLayout;
    this.rvAlbumList = rvAlbumList;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutGallerySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutGallerySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and attaches by hand afterwards; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.kit_layout_gallery_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutGallerySelectDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.check_original_image;
      // Runs before the root cast, so a wrongly typed root that also lacks this child fails with
      // the missing-view exception rather than ClassCastException.
      AppCompatCheckedTextView checkOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (checkOriginalImage == null) {
        break missingId;
      }

      // The cast sits after the first lookup has succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout clContentGallery = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      // Searches only below the root, so this cannot match the root itself even if the root
      // carried the same ID.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      RelativeLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.input_media_select_num;
      TextView inputMediaSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (inputMediaSelectNum == null) {
        break missingId;
      }

      id = R.id.iv_album_send_button;
      ImageView ivAlbumSendButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumSendButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_album_title;
      LinearLayout llAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumTitle == null) {
        break missingId;
      }

      id = R.id.rl_album_layout;
      RelativeLayout rlAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumLayout == null) {
        break missingId;
      }

      id = R.id.rv_album_list;
      RecyclerView rvAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumList == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // tvEmpty is the twelfth and last lookup; reaching the constructor means all twelve children
      // exist.
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView and, through clContentGallery, a second
      // time, so both fields hold the same view.
      return new KitLayoutGallerySelectDialogBinding((ConstraintLayout) rootView, checkOriginalImage,
          clContentGallery, constraintLayout, flBottom, inputMediaSelectNum, ivAlbumSendButton,
          ivArrowIcon, ivClose, llAlbumTitle, rlAlbumLayout, rvAlbumList, tvAlbumTitle, tvEmpty);
    }
    // For example, if rv_album_list is absent, id was last set to R.id.rv_album_list. The lookups
    // for tv_album_title and tv_empty never run, and the message names rv_album_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

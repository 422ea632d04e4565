/*
 * Binds the gallery board, a RelativeLayout root containing a GalleryLinearLayout, a count text,
 * two images and a RecyclerView. inflate builds the tree from R.layout.kit_view_gallery_board,
 * optionally attaches it, and passes the root to bind. bind resolves five child IDs in order and
 * constructs the binding only when all are present; otherwise it throws, naming the first absent
 * ID. Field references never change after construction.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.component.gallery.GalleryLinearLayout;

public final class KitViewGalleryBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A GalleryLinearLayout found by ID below the root, not the root itself.
   */
  @NonNull
  public final GalleryLinearLayout gllParentLayout;

  @NonNull
  public final TextView inputMediaSelectNum;

  @NonNull
  public final ImageView ivAlbumSendButton;

  @NonNull
  public final ImageView ivTouchBar;

  @NonNull
  public final RecyclerView rvAlbum;

  private KitViewGalleryBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull GalleryLinearLayout gllParentLayout, @NonNull TextView inputMediaSelectNum,
      @NonNull ImageView ivAlbumSendButton, @NonNull ImageView ivTouchBar,
      @NonNull RecyclerView rvAlbum) {
    this.rootView = rootView;
    this.gllParentLayout = gllParentLayout;
    this.inputMediaSelectNum = inputMediaSelectNum;
    this.ivAlbumSendButton = ivAlbumSendButton;
    this.ivTouchBar = ivTouchBar;
    this.rvAlbum = rvAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitViewGalleryBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached board; without a parent its XML layout params are dropped, so whoever
    // adds it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitViewGalleryBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below does it. This keeps the view passed to
    // bind the inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.kit_view_gallery_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitViewGalleryBoardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.gll_parent_layout;
      // The generic lookup casts to the declared type, so a view of another class with this ID
      // fails with ClassCastException rather than the missing-view message.
      GalleryLinearLayout gllParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (gllParentLayout == null) {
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

      id = R.id.iv_touch_bar;
      ImageView ivTouchBar = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchBar == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check of the root's type and comes after all five
      // lookups, so a wrongly typed root with every child present fails only here.
      return new KitViewGalleryBoardBinding((RelativeLayout) rootView, gllParentLayout,
          inputMediaSelectNum, ivAlbumSendButton, ivTouchBar, rvAlbum);
    }
    // id holds whichever lookup came back null; with rv_album missing, the four earlier lookups
    // succeeded and the message names rv_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

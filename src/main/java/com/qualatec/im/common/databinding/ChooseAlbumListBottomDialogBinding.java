/*
 * A view binding for choose_album_list_bottom_dialog, a ConstraintLayout root that holds an album
 * title row, close, more and arrow icons, an album RecyclerView and an empty-state text.
 * clContentGallery is the root view itself, cast rather than looked up. bind resolves the other
 * nine children in a fixed order and stops at the first missing one, naming it in a
 * NullPointerException.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class ChooseAlbumListBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout clContentGallery;

  /**
   * A nested child with the id constraintLayout, separate from the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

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

  private ChooseAlbumListBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentGallery, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivArrowIcon, @NonNull ImageView ivClose, @NonNull ImageView ivMore,
      @NonNull LinearLayout llAlbumTitle, @NonNull RelativeLayout rlAlbumLayout,
      @NonNull RecyclerView rvAlbumList, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clContentGallery = clContentGallery;
    this.constraintLayout = constraintLayout;
    this.ivArrowIcon = ivArrowIcon;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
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
  public static ChooseAlbumListBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAlbumListBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.choose_album_list_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAlbumListBottomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This needs no null check, only the right type: a root that is not a ConstraintLayout
      // throws ClassCastException here, before any child lookup.
      ConstraintLayout clContentGallery = (ConstraintLayout) rootView;

      // The lookups run in alphabetical id order, so when several views are missing the error
      // names the first one; for example, with both iv_close and tv_empty absent, the message
      // names iv_close.
      id = R.id.constraintLayout;
      // findChildViewById searches below the root, which is why the root above is cast directly
      // rather than looked up.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clContentGallery.
      return new ChooseAlbumListBottomDialogBinding((ConstraintLayout) rootView, clContentGallery,
          constraintLayout, ivArrowIcon, ivClose, ivMore, llAlbumTitle, rlAlbumLayout, rvAlbumList,
          tvAlbumTitle, tvEmpty);
    }
    // id still holds the id of the failed lookup, so getResourceName returns its full name in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

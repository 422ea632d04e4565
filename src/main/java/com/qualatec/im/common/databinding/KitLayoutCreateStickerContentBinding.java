/*
 * Binds the kit_layout_create_sticker_content layout to typed fields. It has a ConstraintLayout
 * root containing an arrow icon, album title views, a top RelativeLayout, an album RecyclerView,
 * and an included section wrapped in its own LayoutEmptyGalleryBinding. Both inflate overloads
 * create the root detached, add it to a parent only when asked, and call bind. bind finds each
 * child by ID and builds the nested binding from the included view. If a child is absent, it
 * throws naming the first missing ID.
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

public final class KitLayoutCreateStickerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ConstraintLayout layoutCreateContent;

  /**
   * Unlike the other fields, this is a nested binding object and not a view. It is built from the
   * view found under layout_empty_container.
   */
  @NonNull
  public final LayoutEmptyGalleryBinding layoutEmptyContainer;

  @NonNull
  public final LinearLayout llAlbumTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvAlbumList;

  @NonNull
  public final TextView tvAlbumTitle;

  private KitLayoutCreateStickerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull ConstraintLayout layoutCreateContent,
      @NonNull LayoutEmptyGalleryBinding layoutEmptyContainer,
      @NonNull LinearLayout llAlbumTitle, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvAlbumList, @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.layoutCreateContent = layoutCreateContent;
    this.layoutEmptyContainer = layoutEmptyContainer;
    this.llAlbumTitle = llAlbumTitle;
    this.rlTop = rlTop;
    this.rvAlbumList = rvAlbumList;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutCreateStickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutCreateStickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false during inflation so the returned view is the layout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.kit_layout_create_sticker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutCreateStickerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      // The root is reused for layoutCreateContent, so it and getRoot() are the same
      // ConstraintLayout, and no lookup can fail for it.
      ConstraintLayout layoutCreateContent = (ConstraintLayout) rootView;

      id = R.id.layout_empty_container;
      // Fetched as a plain View because only its ID is checked here. It is then wrapped by
      // LayoutEmptyGalleryBinding.bind rather than stored directly.
      View layoutEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception surfaces
      // ahead of any report about ll_album_title or a later view.
      LayoutEmptyGalleryBinding binding_layoutEmptyContainer = LayoutEmptyGalleryBinding.bind(layoutEmptyContainer);

      id = R.id.ll_album_title;
      LinearLayout llAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      // Passes the nested binding rather than the raw included view, so callers reach its contents
      // through layoutEmptyContainer.
      return new KitLayoutCreateStickerContentBinding((ConstraintLayout) rootView, ivArrowIcon,
          layoutCreateContent, binding_layoutEmptyContainer, llAlbumTitle, rlTop, rvAlbumList,
          tvAlbumTitle);
    }
    // Only IDs checked in this method reach this message, because the nested bind does not set id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

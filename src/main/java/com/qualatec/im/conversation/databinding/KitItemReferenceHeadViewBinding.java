package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundFrameLayout;

/**
 * Binds the kit_item_reference_head_view layout. Its views are inflated straight into a
 * caller-supplied parent, so the binding's root is that parent rather than a view of its own.
 */
public final class KitItemReferenceHeadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivReferImg;

  @NonNull
  public final FrameLayout layoutReferImage;

  @NonNull
  public final DynamicRoundFrameLayout layoutReferStickerImg;

  @NonNull
  public final EmojiTextView tvReferContent;

  @NonNull
  public final EmojiTextView tvReferName;

  @NonNull
  public final View viewReferDivider;

  private KitItemReferenceHeadViewBinding(@NonNull View rootView, @NonNull ImageView ivReferImg,
      @NonNull FrameLayout layoutReferImage,
      @NonNull DynamicRoundFrameLayout layoutReferStickerImg,
      @NonNull EmojiTextView tvReferContent, @NonNull EmojiTextView tvReferName,
      @NonNull View viewReferDivider) {
    this.rootView = rootView;
    this.ivReferImg = ivReferImg;
    this.layoutReferImage = layoutReferImage;
    this.layoutReferStickerImg = layoutReferStickerImg;
    this.tvReferContent = tvReferContent;
    this.tvReferName = tvReferName;
    this.viewReferDivider = viewReferDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This layout has no root of its own to return, so the parent is mandatory. A null parent
    // fails here with the name "parent" rather than deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call inflates the layout and attaches it to parent. bind then looks up all six views
    // under parent, not under a separate inflated root.
    inflater.inflate(R.layout.kit_item_reference_head_view, parent);
    return bind(parent);
  }

  @NonNull
  public static KitItemReferenceHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the throw below. id carries the last ID tried, so each assignment
    // must come before its lookup.
    missingId: {
      id = R.id.iv_refer_img;
      ImageView ivReferImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReferImg == null) {
        break missingId;
      }

      id = R.id.layout_refer_image;
      FrameLayout layoutReferImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferImage == null) {
        break missingId;
      }

      id = R.id.layout_refer_sticker_img;
      DynamicRoundFrameLayout layoutReferStickerImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferStickerImg == null) {
        break missingId;
      }

      id = R.id.tv_refer_content;
      EmojiTextView tvReferContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      id = R.id.tv_refer_name;
      EmojiTextView tvReferName = ViewBindings.findChildViewById(rootView, id);
      if (tvReferName == null) {
        break missingId;
      }

      id = R.id.view_refer_divider;
      View viewReferDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewReferDivider == null) {
        break missingId;
      }

      return new KitItemReferenceHeadViewBinding(rootView, ivReferImg, layoutReferImage,
          layoutReferStickerImg, tvReferContent, tvReferName, viewReferDivider);
    }
    // The message names the first view found missing, in the order the lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the picture_preview layout: a ConstraintLayout root with twelve named children, including
 * a ViewPager2, two image views and five text views. Both inflate overloads end in bind, which
 * looks up eleven of the children by id in declaration order. interceptLayout is not looked up: it
 * is the root view itself. The object is built only when every lookup succeeds, so all public
 * fields are non-null on a returned binding.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.conversation.R;

public final class PicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without changing the
   * binding.
   */
  @NonNull
  public final View btnCheck;

  @NonNull
  public final TextView cbOriginal;

  @NonNull
  public final TextView check;

  @NonNull
  public final FrameLayout flTop;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout interceptLayout;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final RelativeLayout selectBarLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectedCount;

  private PicturePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCheck,
      @NonNull TextView cbOriginal, @NonNull TextView check, @NonNull FrameLayout flTop,
      @NonNull ConstraintLayout interceptLayout, @NonNull ImageView ivSend,
      @NonNull ImageView pictureLeftBack, @NonNull ViewPager2 previewPager,
      @NonNull RelativeLayout selectBarLayout, @NonNull TextView tvComment,
      @NonNull TextView tvEdit, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cbOriginal = cbOriginal;
    this.check = check;
    this.flTop = flTop;
    this.interceptLayout = interceptLayout;
    this.ivSend = ivSend;
    this.pictureLeftBack = pictureLeftBack;
    this.previewPager = previewPager;
    this.selectBarLayout = selectBarLayout;
    this.tvComment = tvComment;
    this.tvEdit = tvEdit;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so with several ids absent only the earliest is reported. For
      // example, missing both fl_top and tv_edit names fl_top.
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cb_original;
      TextView cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // No lookup or null check is needed, since rootView is non-null here. Casting it means a
      // non-ConstraintLayout root fails with ClassCastException before iv_send is searched.
      ConstraintLayout interceptLayout = (ConstraintLayout) rootView;

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.select_bar_layout;
      RelativeLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // rootView is cast a second time here; it yields the same reference passed as
      // interceptLayout, so both fields share one view.
      return new PicturePreviewBinding((ConstraintLayout) rootView, btnCheck, cbOriginal, check,
          flTop, interceptLayout, ivSend, pictureLeftBack, previewPager, selectBarLayout, tvComment,
          tvEdit, tvSelectedCount);
    }
    // id holds the last id assigned before the break, resolved to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_tab layout, whose root is a ConstraintLayout: a
 * Lottie animation view, two image views and three text views. Callers either inflate a fresh
 * layout or bind one that is already inflated, and both routes end in bind. bind resolves every
 * child by ID and returns a binding only when all six are present. getRoot hands back the root so
 * the caller can place it in a container.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.common.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dpvNum;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LottieAnimationView ivTabImg;

  @NonNull
  public final TextView newTip;

  @NonNull
  public final TextView tvTabText;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dpvNum,
      @NonNull ImageView ivGreen, @NonNull ImageView ivRed,
      @NonNull LottieAnimationView ivTabImg, @NonNull TextView newTip,
      @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.dpvNum = dpvNum;
    this.ivGreen = ivGreen;
    this.ivRed = ivRed;
    this.ivTabImg = ivTabImg;
    this.newTip = newTip;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attaching is always false
    // here. Attaching is done separately below, so the inflated root, and not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    // If attachToParent is true, parent must not be null, or this fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order of the fields, and the first missing ID breaks out with id still set
    // to it. For example, a layout missing both iv_red and new_tip reports only iv_red.
    missingId: {
      id = R.id.dpv_num;
      AppCompatTextView dpvNum = ViewBindings.findChildViewById(rootView, id);
      if (dpvNum == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_tab_img;
      LottieAnimationView ivTabImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabImg == null) {
        break missingId;
      }

      id = R.id.new_tip;
      TextView newTip = ViewBindings.findChildViewById(rootView, id);
      if (newTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemTabBinding((ConstraintLayout) rootView, dpvNum, ivGreen, ivRed, ivTabImg,
          newTip, tvTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the base title bar layout in one object. It exposes a back image and back text, right-hand
 * image and text buttons, two title texts, a ConstraintLayout for custom content and the
 * RelativeLayout root. inflate creates the layout and calls bind, and bind resolves seven children
 * by ID in field order. If any of them is absent, bind throws a NullPointerException naming the ID
 * and builds no object.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class ComonBusinessLayoutBaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView backTv;

  /**
   * Same object as getRoot(), because bind takes it from the root view rather than finding it by
   * ID.
   */
  @NonNull
  public final RelativeLayout barMainBody;

  @NonNull
  public final ConstraintLayout customViewContainer;

  @NonNull
  public final ImageView rightImgBtn;

  @NonNull
  public final TextView rightTextBtn;

  @NonNull
  public final TextView titleBottomText;

  @NonNull
  public final TextView titleText;

  private ComonBusinessLayoutBaseTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView backTv, @NonNull RelativeLayout barMainBody,
      @NonNull ConstraintLayout customViewContainer, @NonNull ImageView rightImgBtn,
      @NonNull TextView rightTextBtn, @NonNull TextView titleBottomText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backTv = backTv;
    this.barMainBody = barMainBody;
    this.customViewContainer = customViewContainer;
    this.rightImgBtn = rightImgBtn;
    this.rightTextBtn = rightTextBtn;
    this.titleBottomText = titleBottomText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComonBusinessLayoutBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComonBusinessLayoutBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays unattached. The separate addView
    // means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.comon_business_layout_base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComonBusinessLayoutBaseTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and the first null one ends the block with id set to that
    // child's ID. For example, if right_img_btn is absent, the message names right_img_btn even if
    // later children are also missing.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      // This cast and the one in the constructor call throw ClassCastException if the layout root
      // is not a RelativeLayout.
      RelativeLayout barMainBody = (RelativeLayout) rootView;

      id = R.id.custom_view_container;
      ConstraintLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.right_img_btn;
      ImageView rightImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightImgBtn == null) {
        break missingId;
      }

      id = R.id.right_text_btn;
      TextView rightTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightTextBtn == null) {
        break missingId;
      }

      id = R.id.title_bottom_text;
      TextView titleBottomText = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, which is what allows every public
      // field to be marked NonNull.
      return new ComonBusinessLayoutBaseTitleBarBinding((RelativeLayout) rootView, backBtn, backTv,
          barMainBody, customViewContainer, rightImgBtn, rightTextBtn, titleBottomText, titleText);
    }
    // id still holds the failing lookup's ID, so the name shown is the one that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a settings-style row: several images, a switch, a
 * progress bar, two texts, a divider and a right-side container, all under a RelativeLayout root.
 * inflate creates the layout and delegates to bind. bind takes the root as itemContent and then
 * looks up twelve children by id in fixed order, passing them all to the private constructor. The
 * first child that cannot be found stops bind with a NullPointerException naming it, so a returned
 * binding always has every field set. Callers can show or hide parts of the row through these
 * fields without any further lookups.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.SwitchButton;

public final class BeemContactKitItemSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; itemContent refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final ImageView ivTagImage;

  @NonNull
  public final ImageView ivValue;

  @NonNull
  public final ImageView ivValueLogo;

  @NonNull
  public final ConstraintLayout right;

  /**
   * Found by id like the other views, so it must exist in the layout even when it is not shown.
   */
  @NonNull
  public final ProgressBar rightLoading;

  /**
   * A custom switch type; the view under that id must be this class, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton sbSwitch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vDivider;

  private BeemContactKitItemSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContent, @NonNull ImageView ivImage,
      @NonNull ImageView ivRightImage, @NonNull ImageView ivSelectImage,
      @NonNull ImageView ivTagImage, @NonNull ImageView ivValue, @NonNull ImageView ivValueLogo,
      @NonNull ConstraintLayout right, @NonNull ProgressBar rightLoading,
      @NonNull SwitchButton sbSwitch, @NonNull TextView tvContent, @NonNull TextView tvValue,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivImage = ivImage;
    this.ivRightImage = ivRightImage;
    this.ivSelectImage = ivSelectImage;
    this.ivTagImage = ivTagImage;
    this.ivValue = ivValue;
    this.ivValueLogo = ivValueLogo;
    this.right = right;
    this.rightLoading = rightLoading;
    this.sbSwitch = sbSwitch;
    this.tvContent = tvContent;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs afterwards only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as itemContent, so no lookup is needed; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      // From here on each id is assigned before its lookup, so a break leaves id naming the first
      // missing view; for example, if the layout lacked sb_switch, the message would name that id
      // even if views after it also existed.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_tag_image;
      ImageView ivTagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.iv_value;
      ImageView ivValue = ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.iv_value_logo;
      ImageView ivValueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivValueLogo == null) {
        break missingId;
      }

      id = R.id.right;
      ConstraintLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_loading;
      ProgressBar rightLoading = ViewBindings.findChildViewById(rootView, id);
      if (rightLoading == null) {
        break missingId;
      }

      id = R.id.sb_switch;
      SwitchButton sbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root appears twice, once as rootView
      // and once as itemContent.
      return new BeemContactKitItemSettingBinding((RelativeLayout) rootView, itemContent, ivImage,
          ivRightImage, ivSelectImage, ivTagImage, ivValue, ivValueLogo, right, rightLoading,
          sbSwitch, tvContent, tvValue, vDivider);
    }
    // The numeric id is turned into its package:type/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

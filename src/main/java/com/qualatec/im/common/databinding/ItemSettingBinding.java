package com.qualatec.im.common.databinding;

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

import com.qualatec.im.common.R;
import com.qualatec.im.widget.switchbutton.SwitchButton;

/**
 * A view binding class for the view recorded by the item_setting.xml layout file.
 */
@SuppressWarnings("unused")
public final class ItemSettingBinding implements ViewBinding {
  /**
   * The same instance as itemContent, because both come from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The <code>contentContainer</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * The <code>itemContent</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * The <code>ivImage</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivImage;

  /**
   * The <code>ivRightImage</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivRightImage;

  /**
   * The <code>ivSelectImage</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivSelectImage;

  /**
   * The <code>ivTagImage</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivTagImage;

  /**
   * The <code>ivValue</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivValue;

  /**
   * The <code>ivValueLogo</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivValueLogo;

  /**
   * The <code>layoutEndContainer</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout layoutEndContainer;

  /**
   * The <code>rightEndLayout</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ConstraintLayout rightEndLayout;

  /**
   * The <code>rightLoading</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ProgressBar rightLoading;

  /**
   * The <code>sbSwitch</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final SwitchButton sbSwitch;

  /**
   * The <code>tvContent</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvContent;

  /**
   * The <code>tvSubContent</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvSubContent;

  /**
   * The <code>tvValue</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvValue;

  /**
   * The <code>vDivider</code> layout view field in the associated <code>item_setting</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final View vDivider;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout itemContent,
      @NonNull ImageView ivImage, @NonNull ImageView ivRightImage,
      @NonNull ImageView ivSelectImage, @NonNull ImageView ivTagImage, @NonNull ImageView ivValue,
      @NonNull ImageView ivValueLogo, @NonNull ConstraintLayout layoutEndContainer,
      @NonNull ConstraintLayout rightEndLayout, @NonNull ProgressBar rightLoading,
      @NonNull SwitchButton sbSwitch, @NonNull TextView tvContent, @NonNull TextView tvSubContent,
      @NonNull TextView tvValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.itemContent = itemContent;
    this.ivImage = ivImage;
    this.ivRightImage = ivRightImage;
    this.ivSelectImage = ivSelectImage;
    this.ivTagImage = ivTagImage;
    this.ivValue = ivValue;
    this.ivValueLogo = ivValueLogo;
    this.layoutEndContainer = layoutEndContainer;
    this.rightEndLayout = rightEndLayout;
    this.rightLoading = rightLoading;
    this.sbSwitch = sbSwitch;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_* attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is only done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Sixteen children are looked up in this fixed order, and the first null stops the search. If
    // both sb_switch and tv_content are missing, only sb_switch is reported. Reordering changes
    // which id a failure names.
    missingId: {
      id = R.id.content_container;
      // contentContainer is a child with its own id, unlike itemContent below, which is the root.
      // Searches run below rootView only.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // itemContent is the root itself, cast rather than looked up. It is never null here, because
      // rootView was already used by the first lookup. A root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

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

      id = R.id.layout_end_container;
      ConstraintLayout layoutEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndContainer == null) {
        break missingId;
      }

      id = R.id.right_end_layout;
      ConstraintLayout rightEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightEndLayout == null) {
        break missingId;
      }

      id = R.id.right_loading;
      ProgressBar rightLoading = ViewBindings.findChildViewById(rootView, id);
      if (rightLoading == null) {
        break missingId;
      }

      id = R.id.sb_switch;
      // SwitchButton is a custom view. The view under sb_switch must be that class or a subclass,
      // or this assignment throws ClassCastException.
      SwitchButton sbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so any view class under v_divider is accepted; only its absence
      // fails.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Every argument is non-null at this point. Each one either passed a null check or is the
      // root.
      return new ItemSettingBinding((ConstraintLayout) rootView, contentContainer, itemContent,
          ivImage, ivRightImage, ivSelectImage, ivTagImage, ivValue, ivValueLogo, layoutEndContainer,
          rightEndLayout, rightLoading, sbSwitch, tvContent, tvSubContent, tvValue, vDivider);
    }
    // Only reachable by a break, so id is the first of the sixteen lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one organisation row whose root is a ConstraintLayout. inflate builds
 * R.layout.layout_new_contact_list_header_org_list_item_merge, and bind fetches two ImageViews, a
 * TextView and a plain View by id. rlItem is not looked up: it is the root itself. As a result,
 * rlItem and getRoot return the same object, and only four of the five fields can be missing.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;

public final class LayoutNewContactListHeaderOrgListItemMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrgLogo;

  /**
   * Same object as rootView, assigned in bind from the root instead of found by id.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View vLine;

  private LayoutNewContactListHeaderOrgListItemMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivOrgLogo, @NonNull ConstraintLayout rlItem,
      @NonNull TextView tvInfo, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivOrgLogo = ivOrgLogo;
    this.rlItem = rlItem;
    this.tvInfo = tvInfo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewContactListHeaderOrgListItemMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewContactListHeaderOrgListItemMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row root is returned to bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_new_contact_list_header_org_list_item_merge,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewContactListHeaderOrgListItemMergeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The four lookups run in order iv_more, iv_org_logo, tv_info, v_line, and the first one
    // absent is reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_org_logo;
      ImageView ivOrgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      // This step has no lookup and cannot fail. id still holds R.id.iv_org_logo here, but every
      // later check assigns id before it can break out.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so an element of any view class carrying v_line satisfies this check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutNewContactListHeaderOrgListItemMergeBinding((ConstraintLayout) rootView,
          ivMore, ivOrgLogo, rlItem, tvInfo, vLine);
    }
    // The message carries the resolved resource name of whichever id ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

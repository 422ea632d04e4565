/*
 * Wraps a list-item layout whose ConstraintLayout root holds two images, an info text and a plain
 * View, giving each a typed field. inflate creates the tree and passes its root to bind. bind
 * looks the children up by ID, reuses the root for rlItem, and builds one instance or throws
 * naming the first missing ID.
 */
package com.qualatec.contact.kit.databinding;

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

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutNewContactListHeaderOrgListItemMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrgLogo;

  /**
   * Always the same ConstraintLayout as rootView, so changes made through either field affect the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed only as View, so any widget class with this ID in the layout satisfies the field.
   */
  @NonNull
  public final View vLine;

  private BeemContactKitLayoutNewContactListHeaderOrgListItemMergeBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivMore, @NonNull ImageView ivOrgLogo,
      @NonNull ConstraintLayout rlItem, @NonNull TextView tvInfo, @NonNull View vLine) {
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
  public static BeemContactKitLayoutNewContactListHeaderOrgListItemMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent, which must then be non-null. With
   * false, the caller attaches it, and parent only supplies layout parameters.
   */
  @NonNull
  public static BeemContactKitLayoutNewContactListHeaderOrgListItemMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_new_contact_list_header_org_list_item_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutNewContactListHeaderOrgListItemMergeBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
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

      // The cast sits mid-sequence. If iv_more or iv_org_logo is missing, the NullPointerException
      // comes first. Otherwise a root that is not a ConstraintLayout fails here with
      // ClassCastException before tv_info is checked.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new BeemContactKitLayoutNewContactListHeaderOrgListItemMergeBinding(
          (ConstraintLayout) rootView, ivMore, ivOrgLogo, rlItem, tvInfo, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

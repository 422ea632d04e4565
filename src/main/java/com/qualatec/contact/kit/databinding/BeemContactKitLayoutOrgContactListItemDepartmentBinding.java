/*
 * Wraps a department list-item layout in one object with typed fields. Its RelativeLayout root
 * holds a logo image, a more image, a member-count text, an info text and a plain View. inflate
 * builds the tree and hands its root to bind. bind checks five child IDs in order, reuses the root
 * itself as llItem, and either builds the instance or throws a NullPointerException naming the
 * first absent ID.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutOrgContactListItemDepartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  /**
   * The same RelativeLayout object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvDepartmentMemberCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View vInfo;

  private BeemContactKitLayoutOrgContactListItemDepartmentBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView ivLogo, @NonNull ImageView ivMore,
      @NonNull RelativeLayout llItem, @NonNull TextView tvDepartmentMemberCount,
      @NonNull TextView tvInfo, @NonNull View vInfo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.llItem = llItem;
    this.tvDepartmentMemberCount = tvDepartmentMemberCount;
    this.tvInfo = tvInfo;
    this.vInfo = vInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutOrgContactListItemDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The returned binding's root is the inflated layout even when attachToParent is true, because
   * inflation itself never attaches. Attaching then calls addView on parent, which must not be
   * null.
   */
  @NonNull
  public static BeemContactKitLayoutOrgContactListItemDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_org_contact_list_item_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutOrgContactListItemDepartmentBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Taken from the root by cast because it is the root. This runs after the two image lookups,
      // so a non-RelativeLayout root with both images present throws ClassCastException here.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_department_member_count;
      TextView tvDepartmentMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all five lookups returned non-null views.
      id = R.id.v_info;
      View vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      return new BeemContactKitLayoutOrgContactListItemDepartmentBinding((RelativeLayout) rootView,
          ivLogo, ivMore, llItem, tvDepartmentMemberCount, tvInfo, vInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

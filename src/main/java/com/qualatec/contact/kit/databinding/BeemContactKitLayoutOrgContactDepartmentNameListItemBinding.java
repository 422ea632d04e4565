/*
 * Wraps a department-name list item, a RelativeLayout holding an arrow text and a department-name
 * text, in an object with two typed fields. inflate builds the tree, and bind resolves both texts
 * by ID, returning an instance only if both exist.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutOrgContactDepartmentNameListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvDepartmentName;

  /**
   * Private: only bind creates instances, after checking every view.
   */
  private BeemContactKitLayoutOrgContactDepartmentNameListItemBinding(
      @NonNull RelativeLayout rootView, @NonNull TextView tvArrow,
      @NonNull TextView tvDepartmentName) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvDepartmentName = tvDepartmentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutOrgContactDepartmentNameListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attach false to the inflater so bind always receives the layout's own root rather than
   * parent. Attaching, if asked, happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static BeemContactKitLayoutOrgContactDepartmentNameListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_org_contact_department_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_arrow before tv_department_name, so when both are missing the message names
   * tv_arrow. The root is cast to RelativeLayout only at construction, after both lookups pass.
   */
  @NonNull
  public static BeemContactKitLayoutOrgContactDepartmentNameListItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      return new BeemContactKitLayoutOrgContactDepartmentNameListItemBinding((RelativeLayout) rootView,
          tvArrow, tvDepartmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

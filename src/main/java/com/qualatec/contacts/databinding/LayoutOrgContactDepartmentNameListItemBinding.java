/*
 * Binds a department-name list item. inflate builds
 * R.layout.layout_org_contact_department_name_list_item, and bind finds two TextViews, tv_arrow
 * and tv_department_name, under a RelativeLayout root. The constructor runs only when both views
 * are found. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;

public final class LayoutOrgContactDepartmentNameListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvDepartmentName;

  private LayoutOrgContactDepartmentNameListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvArrow, @NonNull TextView tvDepartmentName) {
    // The constructor only stores references; bind is the sole caller and has already checked
    // every argument for null.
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
  public static LayoutOrgContactDepartmentNameListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrgContactDepartmentNameListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row correct layout params, while attachToRoot false keeps the
    // returned view the row root rather than the parent.
    View root = inflater.inflate(R.layout.layout_org_contact_department_name_list_item, parent,
        false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrgContactDepartmentNameListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // tv_arrow is checked before tv_department_name, so if both are absent the arrow's id is the
    // one reported.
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutOrgContactDepartmentNameListItemBinding((RelativeLayout) rootView, tvArrow,
          tvDepartmentName);
    }
    // Resolves the failing id to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

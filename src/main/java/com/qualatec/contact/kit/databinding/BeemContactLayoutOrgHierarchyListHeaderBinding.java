/*
 * Binds the header of an organization hierarchy list, whose LinearLayout root holds two
 * RecyclerViews and two AppCompatTextViews. The inflate overloads only create the view and pass it
 * to bind. bind resolves each child by id in a fixed order and fails on the first one absent, so
 * the public fields are never null once an instance exists. Callers take the two list views from
 * here to attach their own adapters and layout managers, and set the two text views directly.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactLayoutOrgHierarchyListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlOrganizationContactDepartmentList;

  @NonNull
  public final RecyclerView rlOrganizationContactTopList;

  @NonNull
  public final AppCompatTextView tvGerenal;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Private; bind is the only caller, and it calls only after all four lookups succeed.
   */
  private BeemContactLayoutOrgHierarchyListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlOrganizationContactDepartmentList,
      @NonNull RecyclerView rlOrganizationContactTopList, @NonNull AppCompatTextView tvGerenal,
      @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.rlOrganizationContactDepartmentList = rlOrganizationContactDepartmentList;
    this.rlOrganizationContactTopList = rlOrganizationContactTopList;
    this.tvGerenal = tvGerenal;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactLayoutOrgHierarchyListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactLayoutOrgHierarchyListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the header view itself, then attaches it manually
    // if asked. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.beem_contact_layout_org_hierarchy_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactLayoutOrgHierarchyListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both RecyclerViews were missing, only the department list id
    // would be reported, because its lookup runs first and breaks out.
    missingId: {
      id = R.id.rl_organization_contact_department_list;
      RecyclerView rlOrganizationContactDepartmentList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrganizationContactDepartmentList == null) {
        break missingId;
      }

      id = R.id.rl_organization_contact_top_list;
      RecyclerView rlOrganizationContactTopList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrganizationContactTopList == null) {
        break missingId;
      }

      id = R.id.tv_gerenal;
      AppCompatTextView tvGerenal = ViewBindings.findChildViewById(rootView, id);
      if (tvGerenal == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root is another type fails here rather
      // than at the lookups.
      return new BeemContactLayoutOrgHierarchyListHeaderBinding((LinearLayout) rootView,
          rlOrganizationContactDepartmentList, rlOrganizationContactTopList, tvGerenal, tvTop);
    }
    // Builds the message from the resource name of whichever id broke the block, e.g. tv_top if
    // only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

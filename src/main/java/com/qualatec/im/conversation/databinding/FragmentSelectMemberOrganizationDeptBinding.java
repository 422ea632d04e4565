/*
 * Gives typed access to the views of the organization-department member-selection layout, so
 * callers do not repeat id lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up sixteen child views by id in a fixed order and stops with an exception at
 * the first one that is absent. The private constructor then stores the root and every found view
 * in final fields, so a binding stays tied to the one tree it was built from and its fields never
 * change.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class FragmentSelectMemberOrganizationDeptBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which is the view a
   * caller actually attaches or returns for display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a direct handle to the child with the matching id, resolved once in
   * bind; reading one costs no lookup and never yields null on a binding that was built.
   */
  @NonNull
  public final CheckBox ivGroupSelectAll;

  @NonNull
  public final CheckBox ivGroupSelectAllStop;

  @NonNull
  public final ConstraintLayout layoutGroupContainer;

  @NonNull
  public final ConstraintLayout layoutGroupContainerStop;

  @NonNull
  public final ConstraintLayout layoutGroupPersonRoad;

  @NonNull
  public final ConstraintLayout layoutGroupPersonRoadStop;

  @NonNull
  public final ConstraintLayout layoutGroupSelectAll;

  @NonNull
  public final ConstraintLayout layoutGroupSelectAllStop;

  @NonNull
  public final RecyclerView lvGroupPersons;

  @NonNull
  public final LinearLayout rlContactOrganization;

  @NonNull
  public final LinearLayout rlOrgContact;

  @NonNull
  public final NestedScrollView svGroupPersons;

  @NonNull
  public final TextView tvContactOrganizationCurrent;

  @NonNull
  public final TextView tvContactOrganizationPre;

  @NonNull
  public final TextView tvGroupRootDirStop;

  @NonNull
  public final TextView tvOrgPerson;

  /**
   * Private so that every instance comes through bind, which has already checked each argument;
   * the constructor only stores the references.
   */
  private FragmentSelectMemberOrganizationDeptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ivGroupSelectAll, @NonNull CheckBox ivGroupSelectAllStop,
      @NonNull ConstraintLayout layoutGroupContainer,
      @NonNull ConstraintLayout layoutGroupContainerStop,
      @NonNull ConstraintLayout layoutGroupPersonRoad,
      @NonNull ConstraintLayout layoutGroupPersonRoadStop,
      @NonNull ConstraintLayout layoutGroupSelectAll,
      @NonNull ConstraintLayout layoutGroupSelectAllStop, @NonNull RecyclerView lvGroupPersons,
      @NonNull LinearLayout rlContactOrganization, @NonNull LinearLayout rlOrgContact,
      @NonNull NestedScrollView svGroupPersons,
      @NonNull TextView tvContactOrganizationCurrent,
      @NonNull TextView tvContactOrganizationPre, @NonNull TextView tvGroupRootDirStop,
      @NonNull TextView tvOrgPerson) {
    this.rootView = rootView;
    this.ivGroupSelectAll = ivGroupSelectAll;
    this.ivGroupSelectAllStop = ivGroupSelectAllStop;
    this.layoutGroupContainer = layoutGroupContainer;
    this.layoutGroupContainerStop = layoutGroupContainerStop;
    this.layoutGroupPersonRoad = layoutGroupPersonRoad;
    this.layoutGroupPersonRoadStop = layoutGroupPersonRoadStop;
    this.layoutGroupSelectAll = layoutGroupSelectAll;
    this.layoutGroupSelectAllStop = layoutGroupSelectAllStop;
    this.lvGroupPersons = lvGroupPersons;
    this.rlContactOrganization = rlContactOrganization;
    this.rlOrgContact = rlOrgContact;
    this.svGroupPersons = svGroupPersons;
    this.tvContactOrganizationCurrent = tvContactOrganizationCurrent;
    this.tvContactOrganizationPre = tvContactOrganizationPre;
    this.tvGroupRootDirStop = tvGroupRootDirStop;
    this.tvOrgPerson = tvOrgPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build the root's layout parameters against, so
   * the XML's layout attributes on the root are not applied; use the three-argument overload when
   * the target parent is known.
   */
  @NonNull
  public static FragmentSelectMemberOrganizationDeptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMemberOrganizationDeptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters, while
    // attaching is kept off and done explicitly below, adding the root at most once. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_member_organization_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMemberOrganizationDeptBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed, which the message below reports.
    int id;
    // The labeled block gives all sixteen null checks one shared exit to the throw, instead of
    // each building its own error. Lookups run in the order written, so if both
    // iv_group_select_all and tv_org_person are absent, only iv_group_select_all is reported.
    missingId: {
      id = R.id.iv_group_select_all;
      CheckBox ivGroupSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_group_select_all_stop;
      CheckBox ivGroupSelectAllStop = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSelectAllStop == null) {
        break missingId;
      }

      id = R.id.layout_group_container;
      ConstraintLayout layoutGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupContainer == null) {
        break missingId;
      }

      id = R.id.layout_group_container_stop;
      ConstraintLayout layoutGroupContainerStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupContainerStop == null) {
        break missingId;
      }

      id = R.id.layout_group_person_road;
      ConstraintLayout layoutGroupPersonRoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupPersonRoad == null) {
        break missingId;
      }

      id = R.id.layout_group_person_road_stop;
      ConstraintLayout layoutGroupPersonRoadStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupPersonRoadStop == null) {
        break missingId;
      }

      id = R.id.layout_group_select_all;
      ConstraintLayout layoutGroupSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_group_select_all_stop;
      ConstraintLayout layoutGroupSelectAllStop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSelectAllStop == null) {
        break missingId;
      }

      id = R.id.lv_group_persons;
      RecyclerView lvGroupPersons = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupPersons == null) {
        break missingId;
      }

      id = R.id.rl_contact_organization;
      LinearLayout rlContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rlContactOrganization == null) {
        break missingId;
      }

      id = R.id.rl_org_contact;
      LinearLayout rlOrgContact = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgContact == null) {
        break missingId;
      }

      id = R.id.sv_group_persons;
      NestedScrollView svGroupPersons = ViewBindings.findChildViewById(rootView, id);
      if (svGroupPersons == null) {
        break missingId;
      }

      id = R.id.tv_contact_organization_current;
      TextView tvContactOrganizationCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrganizationCurrent == null) {
        break missingId;
      }

      id = R.id.tv_contact_organization_pre;
      TextView tvContactOrganizationPre = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrganizationPre == null) {
        break missingId;
      }

      id = R.id.tv_group_root_dir_stop;
      TextView tvGroupRootDirStop = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRootDirStop == null) {
        break missingId;
      }

      id = R.id.tv_org_person;
      TextView tvOrgPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPerson == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout; any other root
      // type fails here with ClassCastException rather than with the missing-view message.
      return new FragmentSelectMemberOrganizationDeptBinding((ConstraintLayout) rootView,
          ivGroupSelectAll, ivGroupSelectAllStop, layoutGroupContainer, layoutGroupContainerStop,
          layoutGroupPersonRoad, layoutGroupPersonRoadStop, layoutGroupSelectAll,
          layoutGroupSelectAllStop, lvGroupPersons, rlContactOrganization, rlOrgContact,
          svGroupPersons, tvContactOrganizationCurrent, tvContactOrganizationPre,
          tvGroupRootDirStop, tvOrgPerson);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked exception, so callers get no partly filled
    // binding to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

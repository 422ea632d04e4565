/*
 * Turns the organization hierarchy list layout into a typed holder for its empty-state views,
 * refresh container, main list, empty list and side bar. Both inflate overloads end in bind, which
 * looks up each required child in a fixed order. It either returns a fully populated holder or
 * throws a NullPointerException naming the first missing id. The empty child is an included
 * layout, so it is wrapped in its own nested binding rather than stored as a plain view.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.widget.databinding.BeemContactEmptyViewAndRetryBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BeemContactKitFragmentOrgHierarchyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeemContactEmptyViewAndRetryBinding empty;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final SmartRefreshLayout rcContactsRefresh;

  @NonNull
  public final RecyclerView rlOrganizationContactGerenalList;

  @NonNull
  public final RecyclerView rvEmptyList;

  @NonNull
  public final SideBar sbSideBar;

  /**
   * Private, so bind is the only caller, and no argument reaches here null.
   */
  private BeemContactKitFragmentOrgHierarchyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeemContactEmptyViewAndRetryBinding empty, @NonNull ConstraintLayout emptyView,
      @NonNull SmartRefreshLayout rcContactsRefresh,
      @NonNull RecyclerView rlOrganizationContactGerenalList, @NonNull RecyclerView rvEmptyList,
      @NonNull SideBar sbSideBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyView = emptyView;
    this.rcContactsRefresh = rcContactsRefresh;
    this.rlOrganizationContactGerenalList = rlOrganizationContactGerenalList;
    this.rvEmptyList = rvEmptyList;
    this.sbSideBar = sbSideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitFragmentOrgHierarchyListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers without a container: the root is inflated with no parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitFragmentOrgHierarchyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own root rather than the
    // parent, which bind needs. The parent, when given, only supplies layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_fragment_org_hierarchy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitFragmentOrgHierarchyListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Bound straight away, so a failure inside the included layout's own binding surfaces before
      // the remaining lookups run.
      BeemContactEmptyViewAndRetryBinding binding_empty = BeemContactEmptyViewAndRetryBinding.bind(empty);

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rc_contacts_refresh;
      SmartRefreshLayout rcContactsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcContactsRefresh == null) {
        break missingId;
      }

      id = R.id.rl_organization_contact_gerenal_list;
      RecyclerView rlOrganizationContactGerenalList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrganizationContactGerenalList == null) {
        break missingId;
      }

      id = R.id.rv_empty_list;
      RecyclerView rvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmptyList == null) {
        break missingId;
      }

      id = R.id.sb_side_bar;
      SideBar sbSideBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSideBar == null) {
        break missingId;
      }

      // rootView is cast rather than looked up. A view that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new BeemContactKitFragmentOrgHierarchyListBinding((ConstraintLayout) rootView,
          binding_empty, emptyView, rcContactsRefresh, rlOrganizationContactGerenalList,
          rvEmptyList, sbSideBar);
    }
    // Reached only through break, so id names the first failing lookup. If rc_contacts_refresh and
    // sb_side_bar were both absent, the message reports rc_contacts_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the contact organization screen layout, under a
 * ConstraintLayout root, with one field holding a nested binding rather than a view. Callers
 * either call an inflate overload, which inflates the layout and hands its root to bind, or pass
 * an existing root straight to bind. bind resolves each view by resource ID in a fixed order and
 * builds the instance only when all of them are found. Otherwise it throws, naming the first ID it
 * could not find.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.contacts2b.OrgHierarchyDetailLayout;
import com.qualatec.widget.databinding.BeemContactEmptyViewAndRetryBinding;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.skeletonview.SkeletonView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BeemContactKitActivityContactOrgBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to ConstraintLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar contactOrgToolbar;

  /**
   * Nested binding created over the view found under empty_view, so its own fields reach that
   * view's children.
   */
  @NonNull
  public final BeemContactEmptyViewAndRetryBinding emptyView;

  @NonNull
  public final FrameLayout flContactFragment;

  @NonNull
  public final OrgHierarchyDetailLayout orlContactOrganization;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SmartRefreshLayout srlSearchContactsRefresh;

  @NonNull
  public final SkeletonView svOrgSkeleton;

  /**
   * Private so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private BeemContactKitActivityContactOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDefaultStyleTitleBar contactOrgToolbar,
      @NonNull BeemContactEmptyViewAndRetryBinding emptyView,
      @NonNull FrameLayout flContactFragment,
      @NonNull OrgHierarchyDetailLayout orlContactOrganization,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSearchList,
      @NonNull ContactSearchBar searchBar,
      @NonNull SmartRefreshLayout srlSearchContactsRefresh, @NonNull SkeletonView svOrgSkeleton) {
    this.rootView = rootView;
    this.contactOrgToolbar = contactOrgToolbar;
    this.emptyView = emptyView;
    this.flContactFragment = flContactFragment;
    this.orlContactOrganization = orlContactOrganization;
    this.rlSearch = rlSearch;
    this.rvSearchList = rvSearchList;
    this.searchBar = searchBar;
    this.srlSearchContactsRefresh = srlSearchContactsRefresh;
    this.svOrgSkeleton = svOrgSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitActivityContactOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitActivityContactOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return parent
    // instead of the layout's root and bind would search the wrong view; parent is still passed so
    // the root gets layout params from it.
    View root = inflater.inflate(R.layout.beem_contact_kit_activity_contact_org, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitActivityContactOrgBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, falling through to
    // the throw below.
    missingId: {
      id = R.id.contact_org_toolbar;
      CommonDefaultStyleTitleBar contactOrgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgToolbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always receives a view that was
      // found.
      BeemContactEmptyViewAndRetryBinding binding_emptyView = BeemContactEmptyViewAndRetryBinding.bind(emptyView);

      id = R.id.fl_contact_fragment;
      FrameLayout flContactFragment = ViewBindings.findChildViewById(rootView, id);
      if (flContactFragment == null) {
        break missingId;
      }

      id = R.id.orl_contact_organization;
      OrgHierarchyDetailLayout orlContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (orlContactOrganization == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.srl_search_contacts_refresh;
      SmartRefreshLayout srlSearchContactsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchContactsRefresh == null) {
        break missingId;
      }

      id = R.id.sv_org_skeleton;
      SkeletonView svOrgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (svOrgSkeleton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the constructor is reached
      // only once all nine lookups have succeeded.
      return new BeemContactKitActivityContactOrgBinding((ConstraintLayout) rootView,
          contactOrgToolbar, binding_emptyView, flContactFragment, orlContactOrganization, rlSearch,
          rvSearchList, searchBar, srlSearchContactsRefresh, svOrgSkeleton);
    }
    // Converts the numeric ID to its package-qualified resource name for the message; if several
    // views are missing, only the first in lookup order, starting with the toolbar, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_contact_org layout, exposing its title bar, fragment container, organization
 * hierarchy view, search bar, result list and the no-results image, text and container as final
 * fields. Both inflate overloads end in bind, which needs all nine children present. A single
 * missing child aborts with a NullPointerException naming it, so no partial binding is ever
 * returned.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.OrgHierarchyDetailLayout;
import com.qualatec.lib.ui.title.custom.BaseTitleBar;

public final class ActivityContactOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleBar contactOrgToolbar;

  @NonNull
  public final FrameLayout flContactFragment;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final OrgHierarchyDetailLayout orlContactOrganization;

  @NonNull
  public final RelativeLayout rlNoSearchFound;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final TextView tvNoSearchFound;

  private ActivityContactOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar contactOrgToolbar, @NonNull FrameLayout flContactFragment,
      @NonNull ImageView ivNoSearchFound, @NonNull OrgHierarchyDetailLayout orlContactOrganization,
      @NonNull RelativeLayout rlNoSearchFound, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvSearchList, @NonNull ContactSearchBar searchBar,
      @NonNull TextView tvNoSearchFound) {
    this.rootView = rootView;
    this.contactOrgToolbar = contactOrgToolbar;
    this.flContactFragment = flContactFragment;
    this.ivNoSearchFound = ivNoSearchFound;
    this.orlContactOrganization = orlContactOrganization;
    this.rlNoSearchFound = rlNoSearchFound;
    this.rlSearch = rlSearch;
    this.rvSearchList = rvSearchList;
    this.searchBar = searchBar;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; when attachToParent is
    // true parent must be non-null.
    View root = inflater.inflate(R.layout.activity_contact_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same alphabetical order as the fields, and id is updated before each one.
    // When a view is null the break leaves id holding that view's id, so only the earliest missing
    // child in this order is reported, even if several are absent.
    missingId: {
      id = R.id.contact_org_toolbar;
      BaseTitleBar contactOrgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactOrgToolbar == null) {
        break missingId;
      }

      id = R.id.fl_contact_fragment;
      FrameLayout flContactFragment = ViewBindings.findChildViewById(rootView, id);
      if (flContactFragment == null) {
        break missingId;
      }

      // The three no-results views are looked up separately, so the layout must keep all three ids
      // even if only the container is shown or hidden.
      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.orl_contact_organization;
      OrgHierarchyDetailLayout orlContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (orlContactOrganization == null) {
        break missingId;
      }

      id = R.id.rl_no_search_found;
      RelativeLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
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

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      // All nine references are non-null here. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityContactOrgBinding((ConstraintLayout) rootView, contactOrgToolbar,
          flContactFragment, ivNoSearchFound, orlContactOrganization, rlNoSearchFound, rlSearch,
          rvSearchList, searchBar, tvNoSearchFound);
    }
    // getResourceName yields the package-qualified name of the failing id, for example
    // "<package>:id/search_bar", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

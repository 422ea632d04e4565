/*
 * Binds the contact search results layout to a no-results panel, a RecyclerView for contacts, a
 * SearchEmptyView and a SmartRefreshLayout from the Scwang refresh library. inflate loads the
 * layout and passes its root to bind. bind resolves the four child IDs in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing ID. The root
 * ConstraintLayout stays private and is reached through getRoot.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.search.R;
import com.qualatec.im.search.widget.SearchEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchAllContactResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchEmptyView searchEmptyView;

  /**
   * Typed by the third-party refresh layout class, so the layout must declare srl_refresh_contact
   * with that class.
   */
  @NonNull
  public final SmartRefreshLayout srlRefreshContact;

  /**
   * Private; bind calls it only once all four views have been found.
   */
  private FragmentSearchAllContactResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlNoSearchFound, @NonNull RecyclerView rvContacts,
      @NonNull SearchEmptyView searchEmptyView, @NonNull SmartRefreshLayout srlRefreshContact) {
    this.rootView = rootView;
    this.rlNoSearchFound = rlNoSearchFound;
    this.rvContacts = rvContacts;
    this.searchEmptyView = searchEmptyView;
    this.srlRefreshContact = srlRefreshContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllContactResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllContactResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attaching is handled separately, and the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_all_contact_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllContactResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // Checks run in field order, so a layout lacking both rv_contacts and srl_refresh_contact
    // reports rv_contacts.
    missingId: {
      id = R.id.rl_no_search_found;
      ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      SearchEmptyView searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.srl_refresh_contact;
      // The generic lookup casts to the assigned type, so a view with this ID of another class
      // throws ClassCastException instead of reaching the null check.
      SmartRefreshLayout srlRefreshContact = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshContact == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a lookup, so any other root type throws
      // ClassCastException here.
      return new FragmentSearchAllContactResultBinding((ConstraintLayout) rootView, rlNoSearchFound,
          rvContacts, searchEmptyView, srlRefreshContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated external-contacts layout so callers get its search container, empty view,
 * result list and search bar as typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which finds each required child once and either builds the holder or throws, naming
 * the first id it could not find. The root is a ConstraintLayout that is also exposed as
 * flContent, so getRoot and flContent return the same object.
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
import com.qualatec.widget.search.ContactSearchBar;

public final class BeemContactKitFragmentExternalContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactsSearch;

  @NonNull
  public final BeemContactKitRcImCommonEmptyLayoutBinding externalContactsEmptyView;

  @NonNull
  public final RecyclerView externalContactsList;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ContactSearchBar searchBar;

  /**
   * Private, so instances come only from bind, after it has found every argument.
   */
  private BeemContactKitFragmentExternalContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactsSearch,
      @NonNull BeemContactKitRcImCommonEmptyLayoutBinding externalContactsEmptyView,
      @NonNull RecyclerView externalContactsList, @NonNull ConstraintLayout flContent,
      @NonNull ContactSearchBar searchBar) {
    this.rootView = rootView;
    this.contactsSearch = contactsSearch;
    this.externalContactsEmptyView = externalContactsEmptyView;
    this.externalContactsList = externalContactsList;
    this.flContent = flContent;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitFragmentExternalContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitFragmentExternalContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own root rather than the parent,
    // which bind needs. A given parent still supplies layout params, and attaching is done by hand
    // below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_fragment_external_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitFragmentExternalContactsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contacts_search;
      ConstraintLayout contactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearch == null) {
        break missingId;
      }

      id = R.id.external_contacts_empty_view;
      View externalContactsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (externalContactsEmptyView == null) {
        break missingId;
      }
      // The empty view is an included layout, so its own binding is built from the found view
      // before the next lookup. If that nested bind throws, this one does too.
      BeemContactKitRcImCommonEmptyLayoutBinding binding_externalContactsEmptyView = BeemContactKitRcImCommonEmptyLayoutBinding.bind(externalContactsEmptyView);

      id = R.id.external_contacts_list;
      RecyclerView externalContactsList = ViewBindings.findChildViewById(rootView, id);
      if (externalContactsList == null) {
        break missingId;
      }

      // This child is not looked up: the layout root itself is flContent. The cast throws
      // ClassCastException if bind is handed a view that is not a ConstraintLayout.
      ConstraintLayout flContent = (ConstraintLayout) rootView;

      id = R.id.search_bar;
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new BeemContactKitFragmentExternalContactsBinding((ConstraintLayout) rootView,
          contactsSearch, binding_externalContactsEmptyView, externalContactsList, flContent,
          searchBar);
    }
    // Reached only through break, so id still holds the lookup that failed. For example, a missing
    // list reports external_contacts_list even if search_bar is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the external-contacts list item: a RelativeLayout root holding one CommonItemLayoutView.
 * inflate builds R.layout.layout_org_contact_list_item_external and hands its root to bind. bind
 * reuses the root as llItem and looks up only tv_external_contacts. When that view is absent, bind
 * throws, naming that id.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;
import com.qualatec.im.widget.CommonItemLayoutView;

public final class LayoutOrgContactListItemExternalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, so llItem and getRoot are interchangeable.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final CommonItemLayoutView tvExternalContacts;

  private LayoutOrgContactListItemExternalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llItem, @NonNull CommonItemLayoutView tvExternalContacts) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvExternalContacts = tvExternalContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrgContactListItemExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrgContactListItemExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the return value the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.layout_org_contact_list_item_external, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrgContactListItemExternalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With a single lookup, the block can only be left early because tv_external_contacts is
    // missing.
    missingId: {
      // This cast needs the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException before any lookup.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_external_contacts;
      CommonItemLayoutView tvExternalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalContacts == null) {
        break missingId;
      }

      return new LayoutOrgContactListItemExternalBinding((RelativeLayout) rootView, llItem,
          tvExternalContacts);
    }
    // The exception text carries the resolved resource name of tv_external_contacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

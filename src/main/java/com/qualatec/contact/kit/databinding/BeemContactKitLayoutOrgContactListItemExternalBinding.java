/*
 * Wraps an external-contact list item, a RelativeLayout root holding one ContactItemLayoutView, in
 * an object with typed fields. inflate builds the tree, and bind finds the single child by ID and
 * pairs it with the root, or throws naming tv_external_contacts.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.ContactItemLayoutView;

public final class BeemContactKitLayoutOrgContactListItemExternalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final ContactItemLayoutView tvExternalContacts;

  private BeemContactKitLayoutOrgContactListItemExternalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llItem, @NonNull ContactItemLayoutView tvExternalContacts) {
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
  public static BeemContactKitLayoutOrgContactListItemExternalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so bind sees the layout root; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static BeemContactKitLayoutOrgContactListItemExternalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_org_contact_list_item_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutOrgContactListItemExternalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when tv_external_contacts exists.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_external_contacts;
      ContactItemLayoutView tvExternalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalContacts == null) {
        break missingId;
      }

      return new BeemContactKitLayoutOrgContactListItemExternalBinding((RelativeLayout) rootView,
          llItem, tvExternalContacts);
    }
    // Only one ID can reach this point, so the message always names tv_external_contacts by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the new-contact list header layout, a LinearLayout holding four ContactItemLayoutView
 * rows, in an object with one typed field per row. The inflate methods create the layout and pass
 * its root to bind. bind looks up all four rows by ID in a fixed order and either returns an
 * instance holding them or throws, naming the first missing one. The root is not itself one of the
 * bound rows, so every row must be found under it.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.ContactItemLayoutView;

public final class BeemContactKitLayoutNewContactListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactItemLayoutView tvBroadcast;

  @NonNull
  public final ContactItemLayoutView tvExternalContacts;

  @NonNull
  public final ContactItemLayoutView tvGroups;

  @NonNull
  public final ContactItemLayoutView tvInviteContacts;

  /**
   * Private, so instances only come from bind, which has checked that every field is non-null.
   */
  private BeemContactKitLayoutNewContactListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ContactItemLayoutView tvBroadcast,
      @NonNull ContactItemLayoutView tvExternalContacts, @NonNull ContactItemLayoutView tvGroups,
      @NonNull ContactItemLayoutView tvInviteContacts) {
    this.rootView = rootView;
    this.tvBroadcast = tvBroadcast;
    this.tvExternalContacts = tvExternalContacts;
    this.tvGroups = tvGroups;
    this.tvInviteContacts = tvInviteContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutNewContactListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitLayoutNewContactListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_new_contact_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout only after all four lookups succeed. A missing row is therefore
   * reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static BeemContactKitLayoutNewContactListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_broadcast;
      ContactItemLayoutView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_external_contacts;
      ContactItemLayoutView tvExternalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalContacts == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      ContactItemLayoutView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tv_invite_contacts;
      ContactItemLayoutView tvInviteContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContacts == null) {
        break missingId;
      }

      return new BeemContactKitLayoutNewContactListHeaderBinding((LinearLayout) rootView,
          tvBroadcast, tvExternalContacts, tvGroups, tvInviteContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

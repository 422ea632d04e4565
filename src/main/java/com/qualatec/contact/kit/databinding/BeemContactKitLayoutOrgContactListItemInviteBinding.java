/*
 * Holds direct references to the views of the org contact list invite item layout, so callers can
 * reach them without repeated lookups. The inflate overloads inflate the layout and funnel into
 * bind, which looks up the one required child by ID and builds the binding. If that child is
 * missing, bind throws instead of returning a partial binding.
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

public final class BeemContactKitLayoutOrgContactListItemInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final ContactItemLayoutView tvInviteNewOrgContacts;

  private BeemContactKitLayoutOrgContactListItemInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llItem, @NonNull ContactItemLayoutView tvInviteNewOrgContacts) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvInviteNewOrgContacts = tvInviteNewOrgContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutOrgContactListItemInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitLayoutOrgContactListItemInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so the parent only supplies layout params; attachment is
    // done explicitly below, and the inflated item rather than the parent becomes the binding
    // root.
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_org_contact_list_item_invite, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutOrgContactListItemInviteBinding bind(@NonNull View rootView) {
    // The item root is itself the RelativeLayout, so llItem and rootView are the same view, and
    // the cast fails if the layout root is another type.
    final RelativeLayout llItem = (RelativeLayout) rootView;

    int id;
    // Leaving this labeled block with break means the lookup failed, and id still holds the ID
    // that was searched for.
    missingId: {
      id = R.id.tv_invite_new_org_contacts;
      ContactItemLayoutView tvInviteNewOrgContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNewOrgContacts == null) {
        break missingId;
      }

      return new BeemContactKitLayoutOrgContactListItemInviteBinding((RelativeLayout) rootView, llItem, tvInviteNewOrgContacts);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

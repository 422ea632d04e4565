/*
 * Binds the invite-new-organisation-contacts list item. inflate builds
 * R.layout.layout_org_contact_list_item_invite and passes the root to bind. bind treats the
 * RelativeLayout root as llItem and searches only for tv_invite_new_org_contacts. Callers get the
 * root through getRoot or llItem, which are the same view.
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

public final class LayoutOrgContactListItemInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; never looked up by id.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final CommonItemLayoutView tvInviteNewOrgContacts;

  private LayoutOrgContactListItemInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llItem, @NonNull CommonItemLayoutView tvInviteNewOrgContacts) {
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
  public static LayoutOrgContactListItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrgContactListItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back for bind; attaching is done below.
    View root = inflater.inflate(R.layout.layout_org_contact_list_item_invite, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrgContactListItemInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // One lookup means the only possible failure names tv_invite_new_org_contacts.
    missingId: {
      // Throws ClassCastException if the root element is not a RelativeLayout.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_invite_new_org_contacts;
      CommonItemLayoutView tvInviteNewOrgContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNewOrgContacts == null) {
        break missingId;
      }

      return new LayoutOrgContactListItemInviteBinding((RelativeLayout) rootView, llItem,
          tvInviteNewOrgContacts);
    }
    // The resolved resource name makes the exception identify the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header of a new-contact list. Both inflate overloads build
 * R.layout.layout_new_contact_list_header and pass its root to bind. bind looks up one
 * RecyclerView, four CommonItemLayoutView rows and one TextView by id, then hands them to the
 * private constructor. Callers then read the public fields and getRoot. If any of the six ids is
 * absent, bind throws rather than returning a partial binding.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;
import com.qualatec.im.widget.CommonItemLayoutView;

/**
 * Each public field refers to a live view inside the inflated tree, so text or adapter changes
 * made through it appear on screen.
 */
public final class LayoutNewContactListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcNewContacts;

  @NonNull
  public final CommonItemLayoutView tvBots;

  @NonNull
  public final CommonItemLayoutView tvExternalContacts;

  @NonNull
  public final CommonItemLayoutView tvGroups;

  @NonNull
  public final CommonItemLayoutView tvInviteContacts;

  @NonNull
  public final TextView tvNewContacts;

  private LayoutNewContactListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcNewContacts, @NonNull CommonItemLayoutView tvBots,
      @NonNull CommonItemLayoutView tvExternalContacts, @NonNull CommonItemLayoutView tvGroups,
      @NonNull CommonItemLayoutView tvInviteContacts, @NonNull TextView tvNewContacts) {
    this.rootView = rootView;
    this.rcNewContacts = rcNewContacts;
    this.tvBots = tvBots;
    this.tvExternalContacts = tvExternalContacts;
    this.tvGroups = tvGroups;
    this.tvInviteContacts = tvInviteContacts;
    this.tvNewContacts = tvNewContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. With
    // attachToRoot false, inflate returns the layout root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_new_contact_list_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewContactListHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id always holds the id being checked. The first absent view
    // is the one reported: if rc_new_contacts is found but tv_bots is not, the block breaks at the
    // second check with id set to R.id.tv_bots.
    missingId: {
      id = R.id.rc_new_contacts;
      RecyclerView rcNewContacts = ViewBindings.findChildViewById(rootView, id);
      if (rcNewContacts == null) {
        break missingId;
      }

      id = R.id.tv_bots;
      CommonItemLayoutView tvBots = ViewBindings.findChildViewById(rootView, id);
      if (tvBots == null) {
        break missingId;
      }

      id = R.id.tv_external_contacts;
      CommonItemLayoutView tvExternalContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalContacts == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      CommonItemLayoutView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tv_invite_contacts;
      CommonItemLayoutView tvInviteContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContacts == null) {
        break missingId;
      }

      id = R.id.tv_new_contacts;
      TextView tvNewContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContacts == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LayoutNewContactListHeaderBinding((LinearLayout) rootView, rcNewContacts, tvBots,
          tvExternalContacts, tvGroups, tvInviteContacts, tvNewContacts);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string, so the
    // message for the earlier example ends in "id/tv_bots".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

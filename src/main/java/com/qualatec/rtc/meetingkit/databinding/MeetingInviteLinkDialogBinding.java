/*
 * Holds the views of the meeting_invite_link_dialog layout: a ScrollView root containing cancel,
 * contacts and invitation rows plus a password TextView. Callers inflate it through either inflate
 * overload or wrap an existing view with bind; both paths end in bind. bind finds all seven
 * children by ID and passes them to the private constructor. Lookups run in the fixed order
 * cancel_layout, contacts, contacts_layout, invitation, invitation_layout, password, tv_cancel,
 * and the first absent one aborts bind with a NullPointerException that names it. A returned
 * binding therefore never holds a null field.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingInviteLinkDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final LinearLayout contactsLayout;

  @NonNull
  public final TextView invitation;

  @NonNull
  public final LinearLayout invitationLayout;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView tvCancel;

  private MeetingInviteLinkDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cancelLayout, @NonNull TextView contacts,
      @NonNull LinearLayout contactsLayout, @NonNull TextView invitation,
      @NonNull LinearLayout invitationLayout, @NonNull TextView password,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.contacts = contacts;
    this.contactsLayout = contactsLayout;
    this.invitation = invitation;
    this.invitationLayout = invitationLayout;
    this.password = password;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingInviteLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingInviteLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false makes inflate return the ScrollView
    // itself for bind to cast. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.meeting_invite_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingInviteLinkDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if cancel_layout and contacts are found but
    // contacts_layout is not, bind stops there without checking the rest, and the message names
    // contacts_layout.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      LinearLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.invitation;
      TextView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitation_layout;
      LinearLayout invitationLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; rootView must be a ScrollView
      // or the cast throws.
      return new MeetingInviteLinkDialogBinding((ScrollView) rootView, cancelLayout, contacts,
          contactsLayout, invitation, invitationLayout, password, tvCancel);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

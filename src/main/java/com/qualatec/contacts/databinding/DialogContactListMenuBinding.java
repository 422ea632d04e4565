/*
 * Holds typed references to the views of the dialog_contact_list_menu layout so callers can reach
 * them without repeated id lookups. A binding comes from inflate, which builds the view tree and
 * hands its root to bind, or from bind alone for a view already inflated from this layout. bind
 * resolves all twelve required children and calls the private constructor only when each one is
 * present. Otherwise it throws, naming the first id it could not find. getRoot returns the outer
 * LinearLayout.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;

public final class DialogContactListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and is non-null, because bind
   * constructs only after each lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout contactNewGroup;

  @NonNull
  public final ConstraintLayout contactRefreshContact;

  @NonNull
  public final ConstraintLayout contactSecretChat;

  @NonNull
  public final ImageView ivInviteContacts;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final ImageView ivNewGroup;

  @NonNull
  public final ImageView ivSecretChat;

  @NonNull
  public final TextView tvInviteContacts;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvNewGroup;

  @NonNull
  public final TextView tvSecretChat;

  @NonNull
  public final LinearLayout viewContainerFriends;

  /**
   * Parameters must keep the order bind passes them in. Several share a type, so swapping two
   * ImageViews or TextViews would still compile but wire the wrong view.
   */
  private DialogContactListMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contactNewGroup, @NonNull ConstraintLayout contactRefreshContact,
      @NonNull ConstraintLayout contactSecretChat, @NonNull ImageView ivInviteContacts,
      @NonNull ImageView ivInviteFriends, @NonNull ImageView ivNewGroup,
      @NonNull ImageView ivSecretChat, @NonNull TextView tvInviteContacts,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvNewGroup,
      @NonNull TextView tvSecretChat, @NonNull LinearLayout viewContainerFriends) {
    this.rootView = rootView;
    this.contactNewGroup = contactNewGroup;
    this.contactRefreshContact = contactRefreshContact;
    this.contactSecretChat = contactSecretChat;
    this.ivInviteContacts = ivInviteContacts;
    this.ivInviteFriends = ivInviteFriends;
    this.ivNewGroup = ivNewGroup;
    this.ivSecretChat = ivSecretChat;
    this.tvInviteContacts = tvInviteContacts;
    this.tvInviteFriends = tvInviteFriends;
    this.tvNewGroup = tvNewGroup;
    this.tvSecretChat = tvSecretChat;
    this.viewContainerFriends = viewContainerFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies LayoutParams
    // for the root, and the call returns the new root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.dialog_contact_list_menu, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactListMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, skips the return
    // and reaches the throw below. The block ends in a return, so it is never left without a
    // break.
    missingId: {
      // For example, if contact_new_group and contact_refresh_contact are found but
      // contact_secret_chat is not, id is left at R.id.contact_secret_chat, the later lookups
      // never run, and the exception names that resource.
      id = R.id.contact_new_group;
      ConstraintLayout contactNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactNewGroup == null) {
        break missingId;
      }

      id = R.id.contact_refresh_contact;
      ConstraintLayout contactRefreshContact = ViewBindings.findChildViewById(rootView, id);
      if (contactRefreshContact == null) {
        break missingId;
      }

      id = R.id.contact_secret_chat;
      ConstraintLayout contactSecretChat = ViewBindings.findChildViewById(rootView, id);
      if (contactSecretChat == null) {
        break missingId;
      }

      id = R.id.iv_invite_contacts;
      ImageView ivInviteContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteContacts == null) {
        break missingId;
      }

      id = R.id.iv_invite_friends;
      ImageView ivInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.iv_new_group;
      ImageView ivNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivNewGroup == null) {
        break missingId;
      }

      id = R.id.iv_secret_chat;
      ImageView ivSecretChat = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretChat == null) {
        break missingId;
      }

      id = R.id.tv_invite_contacts;
      TextView tvInviteContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContacts == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_new_group;
      TextView tvNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroup == null) {
        break missingId;
      }

      id = R.id.tv_secret_chat;
      TextView tvSecretChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretChat == null) {
        break missingId;
      }

      id = R.id.view_container_friends;
      LinearLayout viewContainerFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerFriends == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, and it is reached
      // only after all twelve lookups pass.
      return new DialogContactListMenuBinding((LinearLayout) rootView, contactNewGroup,
          contactRefreshContact, contactSecretChat, ivInviteContacts, ivInviteFriends, ivNewGroup,
          ivSecretChat, tvInviteContacts, tvInviteFriends, tvNewGroup, tvSecretChat,
          viewContainerFriends);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rc_item_information_notification_message layout, whose root must be a LinearLayout, to
 * two text views, the root itself and two nested bindings built from included sub-layouts. inflate
 * creates the layout and passes its root to bind. bind looks up each child by id in order and
 * throws on the first one that is missing, naming it. The two included containers are found as
 * plain views and then handed to the bind method of their own binding classes, so their inner
 * views are reached through e2eeSecretContainer and secretMentionContainer rather than through
 * this object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemInformationNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a binding built from the included view, not the view itself.
   */
  @NonNull
  public final E2eeSecretLayoutBinding e2eeSecretContainer;

  /**
   * Same object as rootView: bind assigns the root here without an id lookup.
   */
  @NonNull
  public final LinearLayout informationBg;

  @NonNull
  public final TextView rcEdit;

  @NonNull
  public final TextView rcMsg;

  @NonNull
  public final SecretMentionLayoutBinding secretMentionContainer;

  private RcItemInformationNotificationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull E2eeSecretLayoutBinding e2eeSecretContainer, @NonNull LinearLayout informationBg,
      @NonNull TextView rcEdit, @NonNull TextView rcMsg,
      @NonNull SecretMentionLayoutBinding secretMentionContainer) {
    this.rootView = rootView;
    this.e2eeSecretContainer = e2eeSecretContainer;
    this.informationBg = informationBg;
    this.rcEdit = rcEdit;
    this.rcMsg = rcMsg;
    this.secretMentionContainer = secretMentionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_information_notification_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemInformationNotificationMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.e2ee_secret_container;
      // The container is looked up as a plain View, and its binding is created only after the null
      // check, so a missing include is reported by this id.
      View e2eeSecretContainer = ViewBindings.findChildViewById(rootView, id);
      if (e2eeSecretContainer == null) {
        break missingId;
      }
      E2eeSecretLayoutBinding binding_e2eeSecretContainer = E2eeSecretLayoutBinding.bind(e2eeSecretContainer);

      // The root is cast instead of looked up, so id is not set; a root of another type throws
      // ClassCastException here.
      LinearLayout informationBg = (LinearLayout) rootView;

      id = R.id.rc_edit;
      TextView rcEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcEdit == null) {
        break missingId;
      }

      id = R.id.rc_msg;
      TextView rcMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcMsg == null) {
        break missingId;
      }

      id = R.id.secret_mention_container;
      View secretMentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (secretMentionContainer == null) {
        break missingId;
      }
      SecretMentionLayoutBinding binding_secretMentionContainer = SecretMentionLayoutBinding.bind(secretMentionContainer);

      return new RcItemInformationNotificationMessageBinding((LinearLayout) rootView, binding_e2eeSecretContainer, informationBg, rcEdit, rcMsg, binding_secretMentionContainer);
    }
    // id holds the last lookup attempted. For example, if rc_msg is absent after rc_edit was
    // found, the message names rc_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

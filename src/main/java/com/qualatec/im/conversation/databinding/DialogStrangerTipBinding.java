/*
 * Holds the views of the dialog_stranger_tip layout, whose root is a RelativeLayout. bind checks
 * for line, tv_add_to_contact, tv_block_contact and tv_team_contact_tip in that order and throws a
 * NullPointerException naming the first one not found. llStrangerTip needs no lookup because it is
 * the root view itself.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogStrangerTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llStrangerTip;

  @NonNull
  public final TextView tvAddToContact;

  @NonNull
  public final TextView tvBlockContact;

  @NonNull
  public final TextView tvTeamContactTip;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * llStrangerTip.
   */
  private DialogStrangerTipBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout llStrangerTip, @NonNull TextView tvAddToContact,
      @NonNull TextView tvBlockContact, @NonNull TextView tvTeamContactTip) {
    this.rootView = rootView;
    this.line = line;
    this.llStrangerTip = llStrangerTip;
    this.tvAddToContact = tvAddToContact;
    this.tvBlockContact = tvBlockContact;
    this.tvTeamContactTip = tvTeamContactTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrangerTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrangerTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    // Attaching to parent, when requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stranger_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrangerTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No search here: llStrangerTip is the root cast to RelativeLayout, so this field and
      // getRoot return the same object. A root of another type throws a ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout llStrangerTip = (RelativeLayout) rootView;

      id = R.id.tv_add_to_contact;
      TextView tvAddToContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToContact == null) {
        break missingId;
      }

      id = R.id.tv_block_contact;
      TextView tvBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockContact == null) {
        break missingId;
      }

      id = R.id.tv_team_contact_tip;
      TextView tvTeamContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamContactTip == null) {
        break missingId;
      }

      return new DialogStrangerTipBinding((RelativeLayout) rootView, line, llStrangerTip,
          tvAddToContact, tvBlockContact, tvTeamContactTip);
    }
    // Only reached by a break, when id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

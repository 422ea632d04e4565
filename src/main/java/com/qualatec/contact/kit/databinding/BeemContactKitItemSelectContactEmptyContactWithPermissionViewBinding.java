/*
 * Binds an item layout of three text views under a LinearLayout root. inflate creates the layout
 * and hands it to bind, which looks up the children by id in a fixed order. It builds the binding
 * only when all three are found, and otherwise throws with the resource name of the first view
 * that is absent.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemSelectContactEmptyContactWithPermissionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final TextView tvInviteSummary;

  @NonNull
  public final TextView tvInviteText;

  private BeemContactKitItemSelectContactEmptyContactWithPermissionViewBinding(
      @NonNull LinearLayout rootView, @NonNull TextView inviteFriends,
      @NonNull TextView tvInviteSummary, @NonNull TextView tvInviteText) {
    this.rootView = rootView;
    this.inviteFriends = inviteFriends;
    this.tvInviteSummary = tvInviteSummary;
    this.tvInviteText = tvInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSelectContactEmptyContactWithPermissionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSelectContactEmptyContactWithPermissionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterwards only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_select_contact_empty_contact_with_permission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSelectContactEmptyContactWithPermissionViewBinding bind(
      @NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the view that could not be found.
    missingId: {
      id = R.id.invite_friends;
      TextView inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_invite_summary;
      TextView tvInviteSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSummary == null) {
        break missingId;
      }

      id = R.id.tv_invite_text;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here with ClassCastException.
      return new BeemContactKitItemSelectContactEmptyContactWithPermissionViewBinding(
          (LinearLayout) rootView, inviteFriends, tvInviteSummary, tvInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

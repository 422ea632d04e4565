/*
 * Binds an item layout of two text views under a LinearLayout root. The inflate overloads create
 * the layout and pass it to bind, which finds both views by id. If either is missing, bind throws
 * a NullPointerException that names the view, so callers never get a binding with null fields.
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

public final class BeemContactKitItemSelectContactHasContactWithPermissionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInviteSummary;

  @NonNull
  public final TextView tvInviteText;

  private BeemContactKitItemSelectContactHasContactWithPermissionViewBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvInviteSummary,
      @NonNull TextView tvInviteText) {
    this.rootView = rootView;
    this.tvInviteSummary = tvInviteSummary;
    this.tvInviteText = tvInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSelectContactHasContactWithPermissionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSelectContactHasContactWithPermissionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a later addView attaches only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_select_contact_has_contact_with_permission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSelectContactHasContactWithPermissionViewBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view in order that was not
    // found.
    missingId: {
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

      // The cast to LinearLayout fails with ClassCastException if the layout's root is of another
      // type.
      return new BeemContactKitItemSelectContactHasContactWithPermissionViewBinding(
          (LinearLayout) rootView, tvInviteSummary, tvInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the invite-more contact item layout, a ConstraintLayout root with an ImageView, a
 * CircleImageView and two TextViews, to typed fields. Inflating passes the root to bind, which
 * looks each child up by ID in field order and throws on the first one absent. The root is
 * reachable only through getRoot.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemInviteMoreContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactItemSelectStatus;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhoneNumber;

  private BeemContactKitItemInviteMoreContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactItemSelectStatus, @NonNull CircleImageView ivUserLogo,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhoneNumber) {
    this.rootView = rootView;
    this.ivContactItemSelectStatus = ivContactItemSelectStatus;
    this.ivUserLogo = ivUserLogo;
    this.tvUserName = tvUserName;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemInviteMoreContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes yield no layout params until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemInviteMoreContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater. Attaching happens below and requires a non-null
    // parent, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_invite_more_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemInviteMoreContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookup order sets which view is reported. If iv_contact_item_select_status and
      // tv_user_name are both absent, only the first is named, since the block breaks before
      // reaching the second.
      id = R.id.iv_contact_item_select_status;
      ImageView ivContactItemSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivContactItemSelectStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_number;
      // A view with this ID that is not a TextView throws ClassCastException on assignment, since
      // the lookup returns whatever type the call site expects.
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new BeemContactKitItemInviteMoreContactBinding((ConstraintLayout) rootView,
          ivContactItemSelectStatus, ivUserLogo, tvUserName, tvUserPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

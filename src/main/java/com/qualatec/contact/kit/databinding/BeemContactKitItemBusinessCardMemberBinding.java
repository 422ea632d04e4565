/*
 * Binds one member cell: a ConstraintLayout root that doubles as rlItem, plus a CircleImageView
 * avatar. inflate builds R.layout.beem_contact_kit_item_business_card_member and hands the root to
 * bind, which requires iv_user_name and throws naming it if it is absent.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemBusinessCardMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserName;

  @NonNull
  public final ConstraintLayout rlItem;

  private BeemContactKitItemBusinessCardMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserName, @NonNull ConstraintLayout rlItem) {
    this.rootView = rootView;
    this.ivUserName = ivUserName;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemBusinessCardMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemBusinessCardMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching LayoutParams while still
    // returning the cell root for bind.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_business_card_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemBusinessCardMemberBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_user_name;
      CircleImageView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      // Unlike the department row, this cast runs only after the avatar lookup succeeds, so a
      // missing iv_user_name is reported before any type mismatch.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      // rlItem and the root argument are the same object, so getRoot() and rlItem return the same
      // view.
      return new BeemContactKitItemBusinessCardMemberBinding((ConstraintLayout) rootView, ivUserName,
          rlItem);
    }
    // id can only hold iv_user_name here, because that is the single lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

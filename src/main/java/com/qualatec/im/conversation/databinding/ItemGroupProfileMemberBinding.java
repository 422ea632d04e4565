/*
 * Wraps a view tree inflated from R.layout.item_group_profile_member, whose root is a
 * ConstraintLayout, in an object of final fields so callers reach each child without repeated
 * lookups. Either inflate overload builds the tree and hands it to bind. bind looks up six
 * children by ID, casts the root, and passes everything to the private constructor. bind can also
 * be called alone on a tree inflated elsewhere, and nothing changes after construction.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class ItemGroupProfileMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView ivGroupMemberAvatar;

  @NonNull
  public final ConstraintLayout llMemberExtraInfo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  private ItemGroupProfileMemberBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CircleImageView ivGroupMemberAvatar, @NonNull ConstraintLayout llMemberExtraInfo,
      @NonNull ConstraintLayout root, @NonNull TextView tvMemberName, @NonNull TextView tvName,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivGroupMemberAvatar = ivGroupMemberAvatar;
    this.llMemberExtraInfo = llMemberExtraInfo;
    this.root = root;
    this.tvMemberName = tvMemberName;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupProfileMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's XML layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupProfileMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit parent without
    // attaching. Attaching is done below only on request, and then parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_group_profile_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupProfileMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // this order; if both tv_name and tv_role are absent, tv_name is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_group_member_avatar;
      CircleImageView ivGroupMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMemberAvatar == null) {
        break missingId;
      }

      id = R.id.ll_member_extra_info;
      ConstraintLayout llMemberExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMemberExtraInfo == null) {
        break missingId;
      }

      // The root is cast instead of searched for because the lookups only search below rootView; a
      // root of another type throws ClassCastException here, before the remaining lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new ItemGroupProfileMemberBinding((ConstraintLayout) rootView, barrier,
          ivGroupMemberAvatar, llMemberExtraInfo, root, tvMemberName, tvName, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

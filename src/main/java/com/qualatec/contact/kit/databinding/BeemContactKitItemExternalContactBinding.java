/*
 * Binds the external contact item layout, whose ConstraintLayout root is also exposed as
 * itemExternalContact, to an ImageView, a CircleImageView and two TextViews. Inflating passes the
 * root to bind. bind looks up the four children in field order, casts the root between the first
 * and second lookup, and throws on the first child absent.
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

public final class BeemContactKitItemExternalContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExternalContactDelete;

  @NonNull
  public final ConstraintLayout itemExternalContact;

  @NonNull
  public final CircleImageView ivUserPortrait;

  @NonNull
  public final TextView tvOrgShortname;

  @NonNull
  public final TextView tvUserName;

  private BeemContactKitItemExternalContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExternalContactDelete,
      @NonNull ConstraintLayout itemExternalContact, @NonNull CircleImageView ivUserPortrait,
      @NonNull TextView tvOrgShortname, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnExternalContactDelete = btnExternalContactDelete;
    this.itemExternalContact = itemExternalContact;
    this.ivUserPortrait = ivUserPortrait;
    this.tvOrgShortname = tvOrgShortname;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemExternalContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemExternalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater; with attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_external_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemExternalContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_external_contact_delete;
      // If btn_external_contact_delete is absent, bind breaks before casting the root, so the
      // message names this view even when the root has the wrong type.
      ImageView btnExternalContactDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnExternalContactDelete == null) {
        break missingId;
      }

      // This cast sets no id; a root other than ConstraintLayout throws ClassCastException here
      // rather than the missing-view error.
      ConstraintLayout itemExternalContact = (ConstraintLayout) rootView;

      id = R.id.iv_user_portrait;
      CircleImageView ivUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_org_shortname;
      // findChildViewById searches below the root and its result takes the declared type, so a
      // view of another class under this ID throws ClassCastException.
      TextView tvOrgShortname = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgShortname == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new BeemContactKitItemExternalContactBinding((ConstraintLayout) rootView,
          btnExternalContactDelete, itemExternalContact, ivUserPortrait, tvOrgShortname,
          tvUserName);
    }
    // getResourceName turns the numeric id left at the break into the resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

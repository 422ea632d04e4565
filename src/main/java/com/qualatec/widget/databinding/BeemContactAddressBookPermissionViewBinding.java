/*
 * View binding for the contact address-book permission layout: bind looks up three required
 * children by id and wraps them, together with the ConstraintLayout root, in a binding, and
 * inflate creates the tree and then calls bind. A missing child stops binding with an exception
 * that names its id.
 */
package com.qualatec.widget.databinding;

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

import com.qualatec.widget.R;

public final class BeemContactAddressBookPermissionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same object as the private rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvReload;

  private BeemContactAddressBookPermissionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout root, @NonNull TextView tvNoResult,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.root = root;
    this.tvNoResult = tvNoResult;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactAddressBookPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactAddressBookPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.beem_contact_address_book_permission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactAddressBookPermissionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so this step cannot reach the missing-id path,
      // but it fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new BeemContactAddressBookPermissionViewBinding((ConstraintLayout) rootView, ivEmpty,
          root, tvNoResult, tvReload);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

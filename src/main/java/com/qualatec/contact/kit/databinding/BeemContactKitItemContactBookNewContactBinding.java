/*
 * Binds the new-contact item of the contact book, whose root is a LinearLayout, to three typed
 * children: a CircleImageView, a RelativeLayout and a TextView. Inflating passes the root to bind,
 * which finds the three by ID in order and throws on the first one absent. Only getRoot exposes
 * the root.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemContactBookNewContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final RelativeLayout llUserBg;

  @NonNull
  public final TextView tvUserName;

  private BeemContactKitItemContactBookNewContactBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserLogo, @NonNull RelativeLayout llUserBg,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserLogo = ivUserLogo;
    this.llUserBg = llUserBg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemContactBookNewContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemContactBookNewContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the manual addView below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_contact_book_new_contact, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemContactBookNewContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookup order decides which name is reported. With iv_user_logo missing, id still holds
      // R.id.iv_user_logo at the break and the later lookups never run.
      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.ll_user_bg;
      // Here ll_user_bg must be a RelativeLayout; a view of another class under this ID throws
      // ClassCastException on assignment.
      RelativeLayout llUserBg = ViewBindings.findChildViewById(rootView, id);
      if (llUserBg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type.
      return new BeemContactKitItemContactBookNewContactBinding((LinearLayout) rootView, ivUserLogo,
          llUserBg, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

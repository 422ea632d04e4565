/*
 * Binds the org list item layout, whose root is a ConstraintLayout, to typed fields so callers
 * skip repeated ID lookups. Both inflate overloads inflate the layout and pass the root to bind,
 * which checks for the logo child and builds the instance. getRoot and rlItem return that same
 * root.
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

public final class BeemContactKitItemCommonOrgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivOrgLogo;

  @NonNull
  public final ConstraintLayout rlItem;

  private BeemContactKitItemCommonOrgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivOrgLogo, @NonNull ConstraintLayout rlItem) {
    this.rootView = rootView;
    this.ivOrgLogo = ivOrgLogo;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemCommonOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the layout file produce no layout params,
    // so the caller must supply them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemCommonOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left false here and done by hand below; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_common_org_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemCommonOrgListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_org_logo;
      CircleImageView ivOrgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      return new BeemContactKitItemCommonOrgListBinding((ConstraintLayout) rootView, ivOrgLogo,
          rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

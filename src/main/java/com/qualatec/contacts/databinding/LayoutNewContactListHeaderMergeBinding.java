/*
 * Binds a header that holds an organisation list. The inflate overloads build
 * R.layout.layout_new_contact_list_header_merge and pass the root to bind. bind finds a
 * RecyclerView, a nested RelativeLayout and one CommonItemLayoutView by id before calling the
 * constructor. Both inflate paths end in bind, so the same missing-view check applies whether the
 * view is inflated here or bound from an existing tree.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;
import com.qualatec.im.widget.CommonItemLayoutView;

public final class LayoutNewContactListHeaderMergeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcOrgList;

  /**
   * Found by id under the root, so this is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlOrgList;

  @NonNull
  public final CommonItemLayoutView tvPhoneContact;

  private LayoutNewContactListHeaderMergeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcOrgList, @NonNull RelativeLayout rlOrgList,
      @NonNull CommonItemLayoutView tvPhoneContact) {
    this.rootView = rootView;
    this.rcOrgList = rcOrgList;
    this.rlOrgList = rlOrgList;
    this.tvPhoneContact = tvPhoneContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewContactListHeaderMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewContactListHeaderMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_new_contact_list_header_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewContactListHeaderMergeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order rc_org_list, rl_org_list, tv_phone_contact, and the first one
    // missing ends the block with its id kept in id.
    missingId: {
      id = R.id.rc_org_list;
      RecyclerView rcOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rcOrgList == null) {
        break missingId;
      }

      id = R.id.rl_org_list;
      RelativeLayout rlOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgList == null) {
        break missingId;
      }

      id = R.id.tv_phone_contact;
      CommonItemLayoutView tvPhoneContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContact == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutNewContactListHeaderMergeBinding((RelativeLayout) rootView, rcOrgList,
          rlOrgList, tvPhoneContact);
    }
    // The id is resolved to its resource name so the exception names the missing view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose RelativeLayout root holds the rcOrgList RecyclerView, the rlOrgList
 * RelativeLayout and the tvPhoneContact text, giving each a typed field. inflate builds the tree
 * and hands the root to bind. bind resolves the three children by ID and returns an instance, or
 * throws naming the first one it cannot find.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutNewContactListHeaderMergeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as found; it shows no items until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView rcOrgList;

  @NonNull
  public final RelativeLayout rlOrgList;

  @NonNull
  public final TextView tvPhoneContact;

  private BeemContactKitLayoutNewContactListHeaderMergeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcOrgList, @NonNull RelativeLayout rlOrgList,
      @NonNull TextView tvPhoneContact) {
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
  public static BeemContactKitLayoutNewContactListHeaderMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitLayoutNewContactListHeaderMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and parent, if given, only sizes the root. The addView
    // below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_new_contact_list_header_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutNewContactListHeaderMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rc_org_list;
      RecyclerView rcOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rcOrgList == null) {
        break missingId;
      }

      // Looked up among the root's descendants, so rlOrgList is a different view from rootView
      // even though both are RelativeLayouts.
      id = R.id.rl_org_list;
      RelativeLayout rlOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgList == null) {
        break missingId;
      }

      id = R.id.tv_phone_contact;
      TextView tvPhoneContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContact == null) {
        break missingId;
      }

      return new BeemContactKitLayoutNewContactListHeaderMergeBinding((RelativeLayout) rootView,
          rcOrgList, rlOrgList, tvPhoneContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

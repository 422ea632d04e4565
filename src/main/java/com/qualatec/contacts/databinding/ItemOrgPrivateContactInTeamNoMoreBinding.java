/*
 * Binds the item_org_private_contact_in_team_no_more layout, whose RelativeLayout root holds one
 * required child, tvContactOrgListItem. inflate builds the tree and delegates to bind, which
 * either finds that child and builds the object through the private constructor or throws naming
 * its id. The root is reachable both as getRoot() and as rlItem.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;
import com.qualatec.im.widget.CommonItemLayoutView;

public final class ItemOrgPrivateContactInTeamNoMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final CommonItemLayoutView tvContactOrgListItem;

  private ItemOrgPrivateContactInTeamNoMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull CommonItemLayoutView tvContactOrgListItem) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvContactOrgListItem = tvContactOrgListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemOrgPrivateContactInTeamNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgPrivateContactInTeamNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_org_private_contact_in_team_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgPrivateContactInTeamNoMoreBinding bind(@NonNull View rootView) {
    // On a missing child view, jumps to the error below with its id.
    int id;
    missingId: {
      // The root is used as rlItem without a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the child is looked for.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_contact_org_list_item;
      CommonItemLayoutView tvContactOrgListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrgListItem == null) {
        break missingId;
      }

      return new ItemOrgPrivateContactInTeamNoMoreBinding((RelativeLayout) rootView, rlItem,
          tvContactOrgListItem);
    }
    // The only break follows the assignment of tv_contact_org_list_item, so that id is always the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

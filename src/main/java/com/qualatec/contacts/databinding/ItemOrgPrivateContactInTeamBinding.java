/*
 * Binds the item_org_private_contact_in_team layout, whose root is a ConstraintLayout, to three
 * required children found by id plus the root itself. inflate builds the tree and always delegates
 * to bind; bind checks the children in turn and either builds the object through the private
 * constructor or throws naming the first absent id. Because no instance is made otherwise,
 * placeholderView, placeholderViewLine and tvContactOrgListItem are never null. rlItem and
 * getRoot() return the same view.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contacts.R;
import com.qualatec.im.widget.CommonItemLayoutView;

public final class ItemOrgPrivateContactInTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final View placeholderViewLine;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final CommonItemLayoutView tvContactOrgListItem;

  /**
   * Private and store-only; every argument comes from bind after its null check.
   */
  private ItemOrgPrivateContactInTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderView, @NonNull View placeholderViewLine,
      @NonNull ConstraintLayout rlItem, @NonNull CommonItemLayoutView tvContactOrgListItem) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.placeholderViewLine = placeholderViewLine;
    this.rlItem = rlItem;
    this.tvContactOrgListItem = tvContactOrgListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent-derived layout params and no attaching.
   */
  @NonNull
  public static ItemOrgPrivateContactInTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgPrivateContactInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so attachment can depend on attachToParent alone; a null parent with
    // attachToParent true fails at the addView call.
    View root = inflater.inflate(R.layout.item_org_private_contact_in_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgPrivateContactInTeamBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.placeholder_view_line;
      View placeholderViewLine = ViewBindings.findChildViewById(rootView, id);
      if (placeholderViewLine == null) {
        break missingId;
      }

      // The root doubles as rlItem, so a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_contact_org_list_item;
      CommonItemLayoutView tvContactOrgListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrgListItem == null) {
        break missingId;
      }

      return new ItemOrgPrivateContactInTeamBinding((ConstraintLayout) rootView, placeholderView,
          placeholderViewLine, rlItem, tvContactOrgListItem);
    }
    // id holds the lookup that broke out of the block; if placeholder_view_line and
    // tv_contact_org_list_item are both absent, placeholder_view_line is named because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

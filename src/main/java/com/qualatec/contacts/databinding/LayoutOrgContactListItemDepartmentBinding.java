/*
 * Binds a department list item made of a RelativeLayout root around one CommonItemLayoutView.
 * inflate builds R.layout.layout_org_contact_list_item_department and passes the root to bind. In
 * bind, llItem is the root itself, and tv_department is the only id actually looked up. That
 * lookup is therefore the only way bind can fail.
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

public final class LayoutOrgContactListItemDepartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for this view.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final CommonItemLayoutView tvDepartment;

  private LayoutOrgContactListItemDepartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llItem, @NonNull CommonItemLayoutView tvDepartment) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvDepartment = tvDepartment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrgContactListItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrgContactListItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root itself, which bind requires.
    View root = inflater.inflate(R.layout.layout_org_contact_list_item_department, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrgContactListItemDepartmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Only tv_department can break out of this block, so any exception here always names that id.
    missingId: {
      // Casting the root to RelativeLayout throws ClassCastException if the layout root is any
      // other type.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_department;
      CommonItemLayoutView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      return new LayoutOrgContactListItemDepartmentBinding((RelativeLayout) rootView, llItem,
          tvDepartment);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

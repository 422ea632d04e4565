/*
 * Binds the department item layout, whose ConstraintLayout root doubles as rlItem, to two TextView
 * children. Inflating passes the root to bind, which casts the root first, then finds both text
 * views by ID and throws on the first one absent.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemContactDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvDepartmentTag;

  private BeemContactKitItemContactDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlItem, @NonNull TextView tvDepartmentName,
      @NonNull TextView tvDepartmentTag) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvDepartmentName = tvDepartmentName;
    this.tvDepartmentTag = tvDepartmentTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemContactDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemContactDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_contact_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemContactDepartmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup and sets no id, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_department_name;
      // If tv_department_name is absent the block breaks at once, so tv_department_tag is never
      // checked and the message names tv_department_name.
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_department_tag;
      TextView tvDepartmentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentTag == null) {
        break missingId;
      }

      return new BeemContactKitItemContactDepartmentBinding((ConstraintLayout) rootView, rlItem,
          tvDepartmentName, tvDepartmentTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

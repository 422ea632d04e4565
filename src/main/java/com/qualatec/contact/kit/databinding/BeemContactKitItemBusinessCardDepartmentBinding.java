/*
 * Binds one department row: the inflated ConstraintLayout root, which doubles as rlItem, plus the
 * department name and tag text views. inflate builds
 * R.layout.beem_contact_kit_item_business_card_department and delegates to bind, which looks up
 * the two ids in order and throws naming the first one missing.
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

public final class BeemContactKitItemBusinessCardDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvDepartmentTag;

  private BeemContactKitItemBusinessCardDepartmentBinding(@NonNull ConstraintLayout rootView,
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
  public static BeemContactKitItemBusinessCardDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemBusinessCardDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately, so bind always
    // receives the row root and not the parent.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_business_card_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemBusinessCardDepartmentBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    ConstraintLayout rlItem = (ConstraintLayout) rootView;

    int id;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both ids are present.
    missingId: {
      id = R.id.tv_department_name;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_department_tag;
      TextView tvDepartmentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentTag == null) {
        break missingId;
      }

      // rlItem and the root argument are the same object, so getRoot() and rlItem return the same
      // view.
      return new BeemContactKitItemBusinessCardDepartmentBinding((ConstraintLayout) rootView, rlItem,
          tvDepartmentName, tvDepartmentTag);
    }
    // If tv_department_name is absent, the message names it even when tv_department_tag is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a menu item layout made of an icon and a name text. inflate builds it, and bind finds both
 * views under the root. bind then casts the root to ConstraintLayout and stores all three through
 * the private constructor.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.im.conversation.R;

public final class ItemGroupOperationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOperationImg;

  /**
   * Found by the id tv_name, which other layouts in this package also use; each binding searches
   * only under its own root.
   */
  @NonNull
  public final TextView tvName;

  private ItemGroupOperationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOperationImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivOperationImg = ivOperationImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupOperationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupOperationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout's root comes back. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_operation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupOperationMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if both ids are missing the message names iv_operation_img.
      id = R.id.iv_operation_img;
      ImageView ivOperationImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after both lookups pass; a different root type throws
      // ClassCastException here.
      return new ItemGroupOperationMenuBinding((ConstraintLayout) rootView, ivOperationImg,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

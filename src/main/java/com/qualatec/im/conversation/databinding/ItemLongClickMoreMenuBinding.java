/*
 * Wraps a view tree inflated from R.layout.item_long_click_more_menu, whose root is a
 * ConstraintLayout, holding the root, an ImageView and a TextView. inflate builds the tree and
 * calls bind, which finds the two children by ID and passes them with the cast root to the private
 * constructor.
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

public final class ItemLongClickMoreMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOperationImg;

  @NonNull
  public final ConstraintLayout operationItem;

  @NonNull
  public final TextView tvOperationName;

  private ItemLongClickMoreMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOperationImg, @NonNull ConstraintLayout operationItem,
      @NonNull TextView tvOperationName) {
    this.rootView = rootView;
    this.ivOperationImg = ivOperationImg;
    this.operationItem = operationItem;
    this.tvOperationName = tvOperationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongClickMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongClickMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_long_click_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongClickMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the ID that failed, which the
    // lines after the block turn into the exception message.
    missingId: {
      id = R.id.iv_operation_img;
      ImageView ivOperationImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationImg == null) {
        break missingId;
      }

      // operationItem is rootView itself, the same object getRoot returns. The cast sits between
      // the lookups, so a wrong root type throws ClassCastException before tv_operation_name is
      // checked.
      ConstraintLayout operationItem = (ConstraintLayout) rootView;

      id = R.id.tv_operation_name;
      TextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      return new ItemLongClickMoreMenuBinding((ConstraintLayout) rootView, ivOperationImg,
          operationItem, tvOperationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom selection dialog layout, a LinearLayout root holding an item container
 * LinearLayout and a cancel TextView. bind checks item_container, then takes the root as
 * rcDialogBottomContainer, then checks the cancel view, and throws naming the first absent id; the
 * inflate overloads only inflate and hand the root to bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcDialogBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * The root itself, not a separate child, so this field and getRoot() return the same
   * LinearLayout, while itemContainer is a distinct view found beneath it.
   */
  @NonNull
  public final LinearLayout rcDialogBottomContainer;

  @NonNull
  public final TextView rcDialogBottomItemCancel;

  private RcDialogBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull LinearLayout rcDialogBottomContainer,
      @NonNull TextView rcDialogBottomItemCancel) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.rcDialogBottomContainer = rcDialogBottomContainer;
    this.rcDialogBottomItemCancel = rcDialogBottomItemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogBottomSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // No lookup here: the root cast runs between the two checks, so a root that is not a
      // LinearLayout surfaces as a ClassCastException only after item_container was found.
      LinearLayout rcDialogBottomContainer = (LinearLayout) rootView;

      id = R.id.rc_dialog_bottom_item_cancel;
      TextView rcDialogBottomItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcDialogBottomItemCancel == null) {
        break missingId;
      }

      return new RcDialogBottomSelectBinding((LinearLayout) rootView, itemContainer,
          rcDialogBottomContainer, rcDialogBottomItemCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

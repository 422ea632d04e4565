/*
 * Gives typed access to the views of the dialog_media_preview_operation_more layout: two untyped
 * views, a LinearLayout and four text views under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and hand the root to bind. bind searches for all seven views in a fixed
 * order. It calls the private constructor only when every one is found, and otherwise throws a
 * NullPointerException naming the first id it could not resolve.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogMediaPreviewOperationMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the element with this id may be of any class; the same holds for
   * secondLine.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final LinearLayout llTopItems;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirstItem;

  @NonNull
  public final TextView tvSecondItem;

  @NonNull
  public final TextView tvThirdItem;

  /**
   * Private, so each instance is created only by bind, after all seven lookups have passed their
   * null checks.
   */
  private DialogMediaPreviewOperationMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstLine, @NonNull LinearLayout llTopItems, @NonNull View secondLine,
      @NonNull TextView tvCancel, @NonNull TextView tvFirstItem, @NonNull TextView tvSecondItem,
      @NonNull TextView tvThirdItem) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.llTopItems = llTopItems;
    this.secondLine = secondLine;
    this.tvCancel = tvCancel;
    this.tvFirstItem = tvFirstItem;
    this.tvSecondItem = tvSecondItem;
    this.tvThirdItem = tvThirdItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaPreviewOperationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaPreviewOperationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root while inflating. Attaching happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_media_preview_operation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaPreviewOperationMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order through all seven ids. The first null ends the block, and the
      // lookups after it are skipped.
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.ll_top_items;
      LinearLayout llTopItems = ViewBindings.findChildViewById(rootView, id);
      if (llTopItems == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Found by searching from the root, so this text view may sit inside llTopItems or anywhere
      // else below the root.
      id = R.id.tv_first_item;
      TextView tvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstItem == null) {
        break missingId;
      }

      id = R.id.tv_second_item;
      TextView tvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondItem == null) {
        break missingId;
      }

      id = R.id.tv_third_item;
      TextView tvThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdItem == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new DialogMediaPreviewOperationMoreBinding((ConstraintLayout) rootView, firstLine,
          llTopItems, secondLine, tvCancel, tvFirstItem, tvSecondItem, tvThirdItem);
    }
    // For example, if tv_cancel and tv_third_item are both absent, the break comes at tv_cancel,
    // so only R.id.tv_cancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

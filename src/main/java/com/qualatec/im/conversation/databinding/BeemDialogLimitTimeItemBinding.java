/*
 * Binds R.layout.beem_dialog_limit_time_item, a ConstraintLayout root with an AppCompatImageView
 * and an AppCompatTextView. inflate creates the tree and bind resolves iv_item_selected, then
 * tv_limit_time. A missing view aborts with an exception that names it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BeemDialogLimitTimeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemSelected;

  @NonNull
  public final AppCompatTextView tvLimitTime;

  private BeemDialogLimitTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemSelected, @NonNull AppCompatTextView tvLimitTime) {
    this.rootView = rootView;
    this.ivItemSelected = ivItemSelected;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemDialogLimitTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemDialogLimitTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the item root that bind expects, rather than parent.
    View root = inflater.inflate(R.layout.beem_dialog_limit_time_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemDialogLimitTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error only: with both views absent, iv_item_selected is reported.
      id = R.id.iv_item_selected;
      AppCompatImageView ivItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelected == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      AppCompatTextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BeemDialogLimitTimeItemBinding((ConstraintLayout) rootView, ivItemSelected,
          tvLimitTime);
    }
    // getResourceName formats the failing id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

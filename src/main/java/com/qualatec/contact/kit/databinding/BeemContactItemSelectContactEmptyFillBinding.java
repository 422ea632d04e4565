/*
 * Wraps the root of the beem_contact_item_select_contact_empty_fill layout, which exposes no child
 * views. Both inflate methods inflate the layout and hand its root to bind. bind only checks for
 * null and casts, so no child lookup can fail.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactEmptyFillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BeemContactItemSelectContactEmptyFillBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactEmptyFillBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactEmptyFillBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment happens below only when asked for, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_empty_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactEmptyFillBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null passed from Java is rejected
    // here with a named exception before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BeemContactItemSelectContactEmptyFillBinding((ConstraintLayout) rootView);
  }
}

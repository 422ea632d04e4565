/*
 * Wraps the root of the beem_contact_item_select_contact_empty_view layout and binds no child
 * views. The inflate methods pass the inflated root to bind, which rejects null and casts the view
 * to ConstraintLayout.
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

public final class BeemContactItemSelectContactEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BeemContactItemSelectContactEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the view detached while parent still provides layout params. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactEmptyViewBinding bind(@NonNull View rootView) {
    // This runtime check backs the annotation for callers that ignore it. A view that is not a
    // ConstraintLayout passes this check and then fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BeemContactItemSelectContactEmptyViewBinding((ConstraintLayout) rootView);
  }
}

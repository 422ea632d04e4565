/*
 * Binds the storage edit-mode title bar: back and delete image buttons and a selected-count text
 * inside a ConstraintLayout. Inflation uses the same two-step pattern as the other view binding:
 * inflate unattached, add to the parent only if asked, then bind. bind checks the three child ids
 * in order and throws on the first one missing. The root is exposed twice, through getRoot and as
 * conversationTitleEditMode.
 */
package com.qualatec.im.main.databinding;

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

import com.qualatec.im.main.R;

public final class ViewStorageTitleBarEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ConstraintLayout conversationTitleEditMode;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Reached only from bind once all child lookups succeed, so every field is non-null.
   */
  private ViewStorageTitleBarEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnDelete,
      @NonNull ConstraintLayout conversationTitleEditMode, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.conversationTitleEditMode = conversationTitleEditMode;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorageTitleBarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorageTitleBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_storage_title_bar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorageTitleBarEditBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error code, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root itself is the view with this id, so it is cast rather than searched for and can
      // never be the missing one.
      ConstraintLayout conversationTitleEditMode = (ConstraintLayout) rootView;

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      return new ViewStorageTitleBarEditBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          conversationTitleEditMode, tvSelectedCount);
    }
    // Turns the last attempted id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_business_conversation_title_edit_mode_bar layout: a ConstraintLayout root with
 * an ImageView, a RecyclerView and a TextView. Either inflate overload creates the root and hands
 * it to bind. bind resolves the children in a fixed order and returns an immutable holder whose
 * public fields give direct access to them. The root is exposed twice, through getRoot and through
 * conversationTitleEditMode.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessConversationTitleEditModeBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root view itself, so it and getRoot always refer to one object.
   */
  @NonNull
  public final ConstraintLayout conversationTitleEditMode;

  @NonNull
  public final ImageView editModeBackBtn;

  @NonNull
  public final RecyclerView editModeRecyclerBtn;

  @NonNull
  public final TextView selectCount;

  private CommonBusinessConversationTitleEditModeBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conversationTitleEditMode, @NonNull ImageView editModeBackBtn,
      @NonNull RecyclerView editModeRecyclerBtn, @NonNull TextView selectCount) {
    this.rootView = rootView;
    this.conversationTitleEditMode = conversationTitleEditMode;
    this.editModeBackBtn = editModeBackBtn;
    this.editModeRecyclerBtn = editModeRecyclerBtn;
    this.selectCount = selectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessConversationTitleEditModeBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessConversationTitleEditModeBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater only takes layout parameters from parent; the
    // view is added afterwards only when asked, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.common_business_conversation_title_edit_mode_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessConversationTitleEditModeBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException instead of reaching
      // the lookups.
      ConstraintLayout conversationTitleEditMode = (ConstraintLayout) rootView;

      id = R.id.edit_mode_back_btn;
      ImageView editModeBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editModeBackBtn == null) {
        break missingId;
      }

      id = R.id.edit_mode_recycler_btn;
      // The result is assigned straight to RecyclerView, so a view of another type under this id
      // throws ClassCastException rather than returning null.
      RecyclerView editModeRecyclerBtn = ViewBindings.findChildViewById(rootView, id);
      if (editModeRecyclerBtn == null) {
        break missingId;
      }

      id = R.id.select_count;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      return new CommonBusinessConversationTitleEditModeBarBinding((ConstraintLayout) rootView,
          conversationTitleEditMode, editModeBackBtn, editModeRecyclerBtn, selectCount);
    }
    // Because the lookups run in order, only the first absent id is reported. With
    // edit_mode_back_btn missing, the message names edit_mode_back_btn even if select_count is
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

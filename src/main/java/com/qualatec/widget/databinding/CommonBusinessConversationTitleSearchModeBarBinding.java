/*
 * Binds the common_business_conversation_title_search_mode_bar layout: a ConstraintLayout root
 * holding a back ImageView, a clear ImageView and an AppCompatEditText. The inflate overloads
 * build the view tree and then pass it to bind, which fetches each required child by id. bind
 * returns a holder only when all three are present and otherwise throws with the name of the
 * missing id. The holder's fields are final, so a new layout needs a new binding.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessConversationTitleSearchModeBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root cast to ConstraintLayout, so it duplicates getRoot rather than naming a child.
   */
  @NonNull
  public final ConstraintLayout conversationTitleEditMode;

  @NonNull
  public final ImageView searchModeBackBtn;

  @NonNull
  public final ImageView searchModeClear;

  @NonNull
  public final AppCompatEditText searchModeEdittext;

  private CommonBusinessConversationTitleSearchModeBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conversationTitleEditMode, @NonNull ImageView searchModeBackBtn,
      @NonNull ImageView searchModeClear, @NonNull AppCompatEditText searchModeEdittext) {
    this.rootView = rootView;
    this.conversationTitleEditMode = conversationTitleEditMode;
    this.searchModeBackBtn = searchModeBackBtn;
    this.searchModeClear = searchModeClear;
    this.searchModeEdittext = searchModeEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessConversationTitleSearchModeBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessConversationTitleSearchModeBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to size the root; attachToParent false prevents
    // early attachment, and attaching happens below with addView.
    View root = inflater.inflate(R.layout.common_business_conversation_title_search_mode_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessConversationTitleSearchModeBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException when the root is not a ConstraintLayout, so bind
      // accepts only views inflated from this layout's kind of root.
      ConstraintLayout conversationTitleEditMode = (ConstraintLayout) rootView;

      id = R.id.search_mode_back_btn;
      ImageView searchModeBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchModeBackBtn == null) {
        break missingId;
      }

      id = R.id.search_mode_clear;
      ImageView searchModeClear = ViewBindings.findChildViewById(rootView, id);
      if (searchModeClear == null) {
        break missingId;
      }

      id = R.id.search_mode_edittext;
      // The generic lookup infers AppCompatEditText from the assignment, so a different view type
      // under this id fails with ClassCastException.
      AppCompatEditText searchModeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchModeEdittext == null) {
        break missingId;
      }

      return new CommonBusinessConversationTitleSearchModeBarBinding((ConstraintLayout) rootView,
          conversationTitleEditMode, searchModeBackBtn, searchModeClear, searchModeEdittext);
    }
    // id holds whichever lookup broke out of the block. For example, a missing search_mode_clear
    // gives a message ending in package:id/search_mode_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

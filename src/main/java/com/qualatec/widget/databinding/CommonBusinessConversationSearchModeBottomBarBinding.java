/*
 * Binds the common_business_conversation_search_mode_bottom_bar layout: a ConstraintLayout root
 * holding two ImageViews and an AppCompatTextView. Both inflate overloads create the root and pass
 * it to bind. bind looks up each child by id and either builds the holder or throws with the name
 * of the first id it could not find. Every field is set once in the private constructor, and
 * callers reach the children through the public final fields.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class CommonBusinessConversationSearchModeBottomBarBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conversationTitleEditMode;

  @NonNull
  public final ImageView searchBarLastMessage;

  @NonNull
  public final ImageView searchBarNextMessage;

  @NonNull
  public final AppCompatTextView tvSearchResult;

  private CommonBusinessConversationSearchModeBottomBarBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conversationTitleEditMode,
      @NonNull ImageView searchBarLastMessage, @NonNull ImageView searchBarNextMessage,
      @NonNull AppCompatTextView tvSearchResult) {
    this.rootView = rootView;
    this.conversationTitleEditMode = conversationTitleEditMode;
    this.searchBarLastMessage = searchBarLastMessage;
    this.searchBarNextMessage = searchBarNextMessage;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessConversationSearchModeBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessConversationSearchModeBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is left to
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_business_conversation_search_mode_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessConversationSearchModeBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup runs.
      ConstraintLayout conversationTitleEditMode = (ConstraintLayout) rootView;

      id = R.id.search_bar_last_message;
      ImageView searchBarLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLastMessage == null) {
        break missingId;
      }

      id = R.id.search_bar_next_message;
      ImageView searchBarNextMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarNextMessage == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      return new CommonBusinessConversationSearchModeBottomBarBinding((ConstraintLayout) rootView,
          conversationTitleEditMode, searchBarLastMessage, searchBarNextMessage, tvSearchResult);
    }
    // id still holds the lookup that failed. If search_bar_last_message is found but
    // search_bar_next_message is not, the message ends in a name of the form
    // package:id/search_bar_next_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

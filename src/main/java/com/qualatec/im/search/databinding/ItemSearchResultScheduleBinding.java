/*
 * Wraps one inflated schedule search-result row: title, content, date and portrait views under a
 * RelativeLayout root, with no short-name view, unlike the conversation and message rows. inflate
 * builds the row and hands it to bind. bind resolves the four children in order and either
 * constructs the binding or throws for the first absent id.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.search.R;

public final class ItemSearchResultScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final TextView rcConversationDate;

  @NonNull
  public final CircleImageView rcConversationPortrait;

  @NonNull
  public final TextView rcConversationTitle;

  /**
   * Aliases the root: bind casts rootView once more for the constructor, so both fields hold one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ItemSearchResultScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcConversationContent, @NonNull TextView rcConversationDate,
      @NonNull CircleImageView rcConversationPortrait, @NonNull TextView rcConversationTitle,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationTitle = rcConversationTitle;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself. When attachToParent is
    // true, the row is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return below and leaves id at the failed lookup's value. With content
    // and date present but no portrait, id is rc_conversation_portrait and only that view is
    // reported.
    missingId: {
      id = R.id.rc_conversation_content;
      TextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      TextView rcConversationDate = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationDate == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait;
      CircleImageView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root of another ViewGroup type throws
      // ClassCastException only once every child was found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemSearchResultScheduleBinding((RelativeLayout) rootView, rcConversationContent,
          rcConversationDate, rcConversationPortrait, rcConversationTitle, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated message search-result row with the same five child views as the conversation
 * row binding, but built from the item_search_result_message layout. inflate produces the root,
 * bind resolves title, content, date, short name and portrait by id, and the private constructor
 * stores them. A missing child stops binding with an exception naming its id, so a returned
 * binding has no null fields.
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

public final class ItemSearchResultMessageBinding implements ViewBinding {
  /**
   * This field is returned through getRoot, whose narrower RelativeLayout return type is allowed
   * as a covariant override of ViewBinding.getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final TextView rcConversationDate;

  @NonNull
  public final TextView rcConversationOrgShortName;

  @NonNull
  public final CircleImageView rcConversationPortrait;

  @NonNull
  public final TextView rcConversationTitle;

  @NonNull
  public final RelativeLayout rlItem;

  private ItemSearchResultMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcConversationContent, @NonNull TextView rcConversationDate,
      @NonNull TextView rcConversationOrgShortName,
      @NonNull CircleImageView rcConversationPortrait, @NonNull TextView rcConversationTitle,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationOrgShortName = rcConversationOrgShortName;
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
  public static ItemSearchResultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and attaching nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_message, parent, false);
    // Runs only after inflating without attaching, so the view is added exactly once. A null
    // parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only when
    // some lookup broke out early.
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

      id = R.id.rc_conversation_org_short_name;
      // Like every lookup, this one searches the root's descendants. A view of another type under
      // this id fails the TextView assignment with ClassCastException.
      TextView rcConversationOrgShortName = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationOrgShortName == null) {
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

      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemSearchResultMessageBinding((RelativeLayout) rootView, rcConversationContent,
          rcConversationDate, rcConversationOrgShortName, rcConversationPortrait,
          rcConversationTitle, rlItem);
    }
    // getResourceName expands the stored numeric id to its package:type/entry name. If the date
    // view was the first missing one, the name ends in id/rc_conversation_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a broadcast entry in search results: portrait, title, member count and team tag inside a
 * RelativeLayout root. inflate builds the item and passes it to bind, which looks up the four
 * children by id and throws on the first missing one. rlItem and the private root field end up as
 * the same RelativeLayout, so either refers to the whole row.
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

public final class ItemSearchResultBroadcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView rcConversationPortrait;

  @NonNull
  public final TextView rcConversationTitle;

  @NonNull
  public final TextView rcGroupMemberCount;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvSearchTeamTag;

  private ItemSearchResultBroadcastBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView rcConversationPortrait, @NonNull TextView rcConversationTitle,
      @NonNull TextView rcGroupMemberCount, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvSearchTeamTag) {
    this.rootView = rootView;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationTitle = rcConversationTitle;
    this.rcGroupMemberCount = rcGroupMemberCount;
    this.rlItem = rlItem;
    this.tvSearchTeamTag = tvSearchTeamTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent set layout params without adding the item. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception names the first null result. For example, a
    // layout lacking rc_group_member_count fails at the third lookup, and the message names
    // rc_group_member_count even if tv_search_team_tag is missing too.
    missingId: {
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

      id = R.id.rc_group_member_count;
      TextView rcGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupMemberCount == null) {
        break missingId;
      }

      // The root view itself is the item layout
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // rlItem, assigned just above without a lookup, is the root itself. No id check guards it,
      // so only its cast can fail there: a root that is not a RelativeLayout throws
      // ClassCastException before this last lookup runs.
      id = R.id.tv_search_team_tag;
      TextView tvSearchTeamTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeamTag == null) {
        break missingId;
      }

      // rootView and rlItem are passed as the same object, so the binding's root and rlItem fields
      // alias one RelativeLayout.
      return new ItemSearchResultBroadcastBinding((RelativeLayout) rootView,
          rcConversationPortrait, rcConversationTitle, rcGroupMemberCount, rlItem,
          tvSearchTeamTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated group search-result row: portrait, title, content, member count, an external
 * tag shown as an image and as text, and a team tag. The two inflate overloads inflate the row
 * layout and hand its root to bind. bind resolves each of the seven required children by id in a
 * fixed order and throws on the first one absent. Fields are final and set only by the private
 * constructor, so a binding exists only once all seven were found.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.search.R;

public final class ItemSearchResultGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivExternalTag;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final CircleImageView rcConversationPortrait;

  @NonNull
  public final TextView rcConversationTitle;

  @NonNull
  public final TextView rcGroupMemberCount;

  /**
   * This is not a looked-up child: bind sets it to the root cast to RelativeLayout, so it and
   * rootView are one object.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvExternalTag;

  @NonNull
  public final TextView tvSearchTeamTag;

  private ItemSearchResultGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivExternalTag, @NonNull TextView rcConversationContent,
      @NonNull CircleImageView rcConversationPortrait, @NonNull TextView rcConversationTitle,
      @NonNull TextView rcGroupMemberCount, @NonNull RelativeLayout rlItem,
      @NonNull AppCompatTextView tvExternalTag, @NonNull TextView tvSearchTeamTag) {
    this.rootView = rootView;
    this.ivExternalTag = ivExternalTag;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationTitle = rcConversationTitle;
    this.rcGroupMemberCount = rcGroupMemberCount;
    this.rlItem = rlItem;
    this.tvExternalTag = tvExternalTag;
    this.tvSearchTeamTag = tvSearchTeamTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching; adding the root to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row root rather than the
    // parent. Attaching happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Order matters only for reporting: the first null lookup breaks out with id still holding its
    // value, and nothing after it is checked. If ivExternalTag and the content view exist but the
    // portrait does not, the exception names rc_conversation_portrait.
    missingId: {
      id = R.id.iv_external_tag;
      AppCompatImageView ivExternalTag = ViewBindings.findChildViewById(rootView, id);
      if (ivExternalTag == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      TextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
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

      id = R.id.rc_group_member_count;
      TextView rcGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupMemberCount == null) {
        break missingId;
      }

      // This cast runs between lookups, so a non-RelativeLayout root throws ClassCastException
      // before tv_external_tag and tv_search_team_tag are checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_external_tag;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // AppCompatTextView fails with ClassCastException at this assignment.
      AppCompatTextView tvExternalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalTag == null) {
        break missingId;
      }

      id = R.id.tv_search_team_tag;
      TextView tvSearchTeamTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeamTag == null) {
        break missingId;
      }

      return new ItemSearchResultGroupBinding((RelativeLayout) rootView, ivExternalTag,
          rcConversationContent, rcConversationPortrait, rcConversationTitle, rcGroupMemberCount,
          rlItem, tvExternalTag, tvSearchTeamTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

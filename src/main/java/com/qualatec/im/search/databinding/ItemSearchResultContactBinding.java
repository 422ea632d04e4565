/*
 * Binds a contact entry in search results: portrait, title, an external tag and a team tag inside
 * a RelativeLayout root. inflate builds the item and passes it to bind. bind looks up the four
 * children by id, takes rlItem from the root itself, and throws naming the first id that returns
 * null. The binding holds these references, and getRoot returns the same RelativeLayout that
 * rlItem points to.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.search.R;

public final class ItemSearchResultContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView rcConversationPortrait;

  @NonNull
  public final TextView rcConversationTitle;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvExternalTag;

  @NonNull
  public final TextView tvSearchTeamTag;

  private ItemSearchResultContactBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView rcConversationPortrait, @NonNull TextView rcConversationTitle,
      @NonNull RelativeLayout rlItem, @NonNull AppCompatTextView tvExternalTag,
      @NonNull TextView tvSearchTeamTag) {
    this.rootView = rootView;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationTitle = rcConversationTitle;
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
  public static ItemSearchResultContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the item unattached, with the parent only supplying layout params.
    // attachToParent true then adds it by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultContactBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set, so a break leaves the failing id behind. If the title is
    // present but tv_external_tag is missing, the exception names tv_external_tag, and
    // tv_search_team_tag is never checked.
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

      // The root view itself is the item layout
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // rlItem was taken from the root without an id lookup, so the stored id still belongs to the
      // title when this step starts. A root that is not a RelativeLayout already failed with
      // ClassCastException before reaching here.
      id = R.id.tv_external_tag;
      AppCompatTextView tvExternalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalTag == null) {
        break missingId;
      }

      id = R.id.tv_search_team_tag;
      TextView tvSearchTeamTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeamTag == null) {
        break missingId;
      }

      // rlItem and the root argument are the same RelativeLayout, so the binding's root and rlItem
      // fields refer to one view.
      return new ItemSearchResultContactBinding((RelativeLayout) rootView,
          rcConversationPortrait, rcConversationTitle, rlItem, tvExternalTag, tvSearchTeamTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

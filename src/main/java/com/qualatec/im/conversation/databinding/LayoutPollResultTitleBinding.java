/*
 * Inflates or wraps the poll result title layout. Its RelativeLayout root holds a title, a close
 * text and a vote count text. bind reuses the root as groupMembersLayout, then requires the three
 * text views in order and throws, naming the first absent id. Both inflate overloads funnel into
 * bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class LayoutPollResultTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout groupMembersLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvVoteNum;

  private LayoutPollResultTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupMembersLayout, @NonNull TextView title,
      @NonNull TextView tvClose, @NonNull TextView tvVoteNum) {
    this.rootView = rootView;
    this.groupMembersLayout = groupMembersLayout;
    this.title = title;
    this.tvClose = tvClose;
    this.tvVoteNum = tvVoteNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPollResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPollResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_poll_result_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPollResultTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast because child lookups never match the root itself. A non-RelativeLayout root
      // throws ClassCastException before any lookup.
      RelativeLayout groupMembersLayout = (RelativeLayout) rootView;

      // If title is absent, tv_close and tv_vote_num are not checked and the title id is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_vote_num;
      TextView tvVoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteNum == null) {
        break missingId;
      }

      return new LayoutPollResultTitleBinding((RelativeLayout) rootView, groupMembersLayout, title,
          tvClose, tvVoteNum);
    }
    // Only a break reaches this point. id holds the id that failed, and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the poll message item layout to typed fields so callers reach them without
 * their own id lookups. A caller either inflates the layout through one of the two inflate methods
 * or hands an already inflated view to bind, and inflate itself ends in bind. bind looks up six
 * child ids and treats the root as a seventh view. It returns a binding only when every one of
 * those views is found, and otherwise throws naming the first id it could not find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.widget.PollOptionsContainer;

public final class RcBeemPollMessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the inflated view cast to ConstraintLayout, so it is the
   * same object as rcBeemPollMessageItemLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clTopLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout rcBeemPollMessageItemLayout;

  @NonNull
  public final PollOptionsContainer rcBeemPollMessageItemOptionsContainer;

  @NonNull
  public final TextView rcBeemPollMessageItemTitle;

  @NonNull
  public final TextView rcBeemPollMessageItemVoteResult;

  @NonNull
  public final TextView tvAnonymousText;

  private RcBeemPollMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clTopLayout,
      @NonNull ConstraintLayout rcBeemPollMessageItemLayout,
      @NonNull PollOptionsContainer rcBeemPollMessageItemOptionsContainer,
      @NonNull TextView rcBeemPollMessageItemTitle, @NonNull TextView rcBeemPollMessageItemVoteResult,
      @NonNull TextView tvAnonymousText) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clTopLayout = clTopLayout;
    this.rcBeemPollMessageItemLayout = rcBeemPollMessageItemLayout;
    this.rcBeemPollMessageItemOptionsContainer = rcBeemPollMessageItemOptionsContainer;
    this.rcBeemPollMessageItemTitle = rcBeemPollMessageItemTitle;
    this.rcBeemPollMessageItemVoteResult = rcBeemPollMessageItemVoteResult;
    this.tvAnonymousText = tvAnonymousText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBeemPollMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBeemPollMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout parameters while attaching is left to the next step, so
    // attaching and binding happen on one path.
    View root = inflater.inflate(R.layout.rc_beem_poll_message_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBeemPollMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, so reaching its end means all six lookups
    // returned views.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because the lookup covers the children under rootView; a
      // root of another type throws ClassCastException here.
      ConstraintLayout rcBeemPollMessageItemLayout = (ConstraintLayout) rootView;

      id = R.id.rc_beem_poll_message_item_options_container;
      PollOptionsContainer rcBeemPollMessageItemOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcBeemPollMessageItemOptionsContainer == null) {
        break missingId;
      }

      id = R.id.rc_beem_poll_message_item_title;
      TextView rcBeemPollMessageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcBeemPollMessageItemTitle == null) {
        break missingId;
      }

      id = R.id.rc_beem_poll_message_item_vote_result;
      TextView rcBeemPollMessageItemVoteResult = ViewBindings.findChildViewById(rootView, id);
      if (rcBeemPollMessageItemVoteResult == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_text;
      TextView tvAnonymousText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousText == null) {
        break missingId;
      }

      return new RcBeemPollMessageItemBinding((ConstraintLayout) rootView, clBottomView, clTopLayout,
          rcBeemPollMessageItemLayout, rcBeemPollMessageItemOptionsContainer,
          rcBeemPollMessageItemTitle, rcBeemPollMessageItemVoteResult, tvAnonymousText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

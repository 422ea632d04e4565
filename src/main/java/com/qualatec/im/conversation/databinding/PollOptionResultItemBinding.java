/*
 * Holds typed references to the views of one poll option result row, under a ConstraintLayout
 * root: a self-selected marker, a progress bar, the option title and its vote count. inflate
 * builds the row, optionally attaches it, and passes its root to bind, which finds the four
 * children by id in a fixed order. Instances exist only through bind, so every field is non-null
 * once one is returned; callers fill the views themselves.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class PollOptionResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelfSelected;

  @NonNull
  public final ProgressBar pbOptionBar;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvOptionVoteNumber;

  private PollOptionResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelfSelected, @NonNull ProgressBar pbOptionBar,
      @NonNull TextView tvOptionTitle, @NonNull TextView tvOptionVoteNumber) {
    this.rootView = rootView;
    this.ivSelfSelected = ivSelfSelected;
    this.pbOptionBar = pbOptionBar;
    this.tvOptionTitle = tvOptionTitle;
    this.tvOptionVoteNumber = tvOptionVoteNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollOptionResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollOptionResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than parent because attachToParent is false here; attaching is
    // done by addView, so bind never sees the parent.
    View root = inflater.inflate(R.layout.poll_option_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollOptionResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.iv_self_selected;
      ImageView ivSelfSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfSelected == null) {
        break missingId;
      }

      // The result is assigned to a ProgressBar, so a view of another class under this id fails
      // with a ClassCastException rather than reaching the null check.
      id = R.id.pb_option_bar;
      ProgressBar pbOptionBar = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionBar == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_vote_number;
      TextView tvOptionVoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionVoteNumber == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout for this cast.
      return new PollOptionResultItemBinding((ConstraintLayout) rootView, ivSelfSelected, pbOptionBar,
          tvOptionTitle, tvOptionVoteNumber);
    }
    // For example, a row lacking tv_option_vote_number passes the first three lookups and throws
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one poll option selection row to typed fields; the row is a ConstraintLayout with a check
 * icon, the option text and a plain View. inflate creates the row and bind resolves the three
 * children by id. bind returns the binding only if all are found; otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class PollOptionSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pollOptionSelectItemOptionCheckIv;

  @NonNull
  public final TextView pollOptionSelectItemOptionTx;

  @NonNull
  public final View voteMessageLine;

  private PollOptionSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pollOptionSelectItemOptionCheckIv,
      @NonNull TextView pollOptionSelectItemOptionTx, @NonNull View voteMessageLine) {
    this.rootView = rootView;
    this.pollOptionSelectItemOptionCheckIv = pollOptionSelectItemOptionCheckIv;
    this.pollOptionSelectItemOptionTx = pollOptionSelectItemOptionTx;
    this.voteMessageLine = voteMessageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollOptionSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached row with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollOptionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the row root for bind; parent must
    // be non-null when the flag is true.
    View root = inflater.inflate(R.layout.poll_option_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollOptionSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.poll_option_select_item_option_check_iv;
      ImageView pollOptionSelectItemOptionCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (pollOptionSelectItemOptionCheckIv == null) {
        break missingId;
      }

      id = R.id.poll_option_select_item_option_tx;
      TextView pollOptionSelectItemOptionTx = ViewBindings.findChildViewById(rootView, id);
      if (pollOptionSelectItemOptionTx == null) {
        break missingId;
      }

      id = R.id.vote_message_line;
      // Typed as plain View, so any view class under this id is accepted.
      View voteMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (voteMessageLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new PollOptionSelectItemBinding((ConstraintLayout) rootView, pollOptionSelectItemOptionCheckIv, pollOptionSelectItemOptionTx, voteMessageLine);
    }
    // If only vote_message_line is missing, the two earlier lookups succeed and the message names
    // vote_message_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

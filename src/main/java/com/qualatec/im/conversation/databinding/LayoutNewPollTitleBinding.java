/*
 * Inflates or wraps the new-poll title bar layout, a RelativeLayout root holding a cancel text and
 * a send text. Both inflate overloads create the view unattached, optionally add it, and finish in
 * bind. bind reuses the root as beemNewPollTitleBar, then requires the two text views in order and
 * throws, naming the first absent id.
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

public final class LayoutNewPollTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView; bind assigns both from the root cast.
   */
  @NonNull
  public final RelativeLayout beemNewPollTitleBar;

  @NonNull
  public final TextView beemNewPollTitleCancelTx;

  @NonNull
  public final TextView beemNewPollTitleSendTx;

  private LayoutNewPollTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout beemNewPollTitleBar, @NonNull TextView beemNewPollTitleCancelTx,
      @NonNull TextView beemNewPollTitleSendTx) {
    this.rootView = rootView;
    this.beemNewPollTitleBar = beemNewPollTitleBar;
    this.beemNewPollTitleCancelTx = beemNewPollTitleCancelTx;
    this.beemNewPollTitleSendTx = beemNewPollTitleSendTx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewPollTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewPollTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned binding always wraps the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_new_poll_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewPollTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type raises ClassCastException
      // rather than the missing-id exception.
      RelativeLayout beemNewPollTitleBar = (RelativeLayout) rootView;

      // If the cancel text is absent, the send text is never checked and the cancel id is
      // reported.
      id = R.id.beem_new_poll_title_cancel_tx;
      TextView beemNewPollTitleCancelTx = ViewBindings.findChildViewById(rootView, id);
      if (beemNewPollTitleCancelTx == null) {
        break missingId;
      }

      id = R.id.beem_new_poll_title_send_tx;
      TextView beemNewPollTitleSendTx = ViewBindings.findChildViewById(rootView, id);
      if (beemNewPollTitleSendTx == null) {
        break missingId;
      }

      return new LayoutNewPollTitleBinding((RelativeLayout) rootView, beemNewPollTitleBar,
          beemNewPollTitleCancelTx, beemNewPollTitleSendTx);
    }
    // Only a break reaches this point, with id holding the last id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

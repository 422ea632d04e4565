/*
 * Binds the bw_reply_message_item layout to typed fields: a LinearLayout root holding a message
 * text and a time text. inflate creates the layout and passes its root to bind. bind finds both
 * text views by id and fails with a NullPointerException naming the first one missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BwReplyMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView replyMessageText;

  @NonNull
  public final TextView replyTextTime;

  /**
   * Refers to the same LinearLayout as getRoot(); bind fills it from the root itself rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  private BwReplyMessageItemBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView replyMessageText, @NonNull TextView replyTextTime,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.replyMessageText = replyMessageText;
    this.replyTextTime = replyTextTime;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BwReplyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwReplyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.bw_reply_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwReplyMessageItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.reply_message_text;
      TextView replyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageText == null) {
        break missingId;
      }

      id = R.id.reply_text_time;
      TextView replyTextTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTextTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both text
      // views were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new BwReplyMessageItemBinding((LinearLayout) rootView, replyMessageText, replyTextTime,
          rootView_);
    }
    // The labeled block is left only by a failed lookup, so reaching this line always means id
    // names a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

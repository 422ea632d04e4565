/*
 * Binds the four child views of the conversation_layout_read_receipt_member layout to typed final
 * fields under a FrameLayout root. inflate creates the layout detached, adds it to a parent only
 * when asked, and passes the root to bind. bind looks up the four ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ConversationLayoutReadReceiptMemberBinding implements ViewBinding {
  /**
   * FrameLayout because bind casts the root to it; getRoot returns this narrower type, which the
   * ViewBinding interface allows as a covariant return.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout conversationEmpty;

  @NonNull
  public final ImageView conversationIvEmpty;

  /**
   * This binding only finds the RecyclerView and sets up nothing on it, so any adapter or layout
   * manager has to be attached by the caller.
   */
  @NonNull
  public final RecyclerView conversationRlReadMember;

  @NonNull
  public final TextView conversationTvReadMemberPromptText;

  private ConversationLayoutReadReceiptMemberBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout conversationEmpty, @NonNull ImageView conversationIvEmpty,
      @NonNull RecyclerView conversationRlReadMember,
      @NonNull TextView conversationTvReadMemberPromptText) {
    this.rootView = rootView;
    this.conversationEmpty = conversationEmpty;
    this.conversationIvEmpty = conversationIvEmpty;
    this.conversationRlReadMember = conversationRlReadMember;
    this.conversationTvReadMemberPromptText = conversationTvReadMemberPromptText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationLayoutReadReceiptMemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationLayoutReadReceiptMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root; parent, when given, only
    // supplies layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_layout_read_receipt_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationLayoutReadReceiptMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_empty;
      LinearLayout conversationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (conversationEmpty == null) {
        break missingId;
      }

      id = R.id.conversation_iv_empty;
      ImageView conversationIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (conversationIvEmpty == null) {
        break missingId;
      }

      id = R.id.conversation_rl_read_member;
      RecyclerView conversationRlReadMember = ViewBindings.findChildViewById(rootView, id);
      if (conversationRlReadMember == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_member_prompt_text;
      TextView conversationTvReadMemberPromptText = ViewBindings.findChildViewById(rootView, id);
      if (conversationTvReadMemberPromptText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as the missing-id message.
      return new ConversationLayoutReadReceiptMemberBinding((FrameLayout) rootView,
          conversationEmpty, conversationIvEmpty, conversationRlReadMember,
          conversationTvReadMemberPromptText);
    }
    // id names the lookup that failed: if conversation_empty and conversation_iv_empty exist but
    // conversation_rl_read_member does not, the message carries that third name and the fourth id
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

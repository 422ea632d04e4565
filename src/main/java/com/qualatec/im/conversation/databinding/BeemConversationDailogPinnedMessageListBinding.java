/*
 * Holds typed references to the six views of R.layout.beem_conversation_dailog_pinned_message_list
 * in final fields, so callers skip their own lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each view by id, then either builds the binding through
 * the private constructor or throws, naming the first id it could not find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class BeemConversationDailogPinnedMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conversationBackgroundIv1;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView pinnedMessageList;

  @NonNull
  public final AppCompatTextView pinnedMessageListClose;

  @NonNull
  public final AppCompatTextView pinnedMessageListTitle;

  @NonNull
  public final AppCompatTextView unpinAllMessage;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private BeemConversationDailogPinnedMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conversationBackgroundIv1, @NonNull ConstraintLayout header,
      @NonNull RecyclerView pinnedMessageList, @NonNull AppCompatTextView pinnedMessageListClose,
      @NonNull AppCompatTextView pinnedMessageListTitle,
      @NonNull AppCompatTextView unpinAllMessage) {
    this.rootView = rootView;
    this.conversationBackgroundIv1 = conversationBackgroundIv1;
    this.header = header;
    this.pinnedMessageList = pinnedMessageList;
    this.pinnedMessageListClose = pinnedMessageListClose;
    this.pinnedMessageListTitle = pinnedMessageListTitle;
    this.unpinAllMessage = unpinAllMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemConversationDailogPinnedMessageListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored, and the caller gets a detached
    // view to add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemConversationDailogPinnedMessageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, and bind then
    // receives that root. Parent is passed only to create matching LayoutParams.
    View root = inflater.inflate(R.layout.beem_conversation_dailog_pinned_message_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemConversationDailogPinnedMessageListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id. For
    // example, if header and unpin_all_message are both absent, header is reported.
    missingId: {
      id = R.id.conversation_background_iv1;
      ImageView conversationBackgroundIv1 = ViewBindings.findChildViewById(rootView, id);
      if (conversationBackgroundIv1 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pinned_message_list;
      RecyclerView pinnedMessageList = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageList == null) {
        break missingId;
      }

      id = R.id.pinned_message_list_close;
      AppCompatTextView pinnedMessageListClose = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageListClose == null) {
        break missingId;
      }

      id = R.id.pinned_message_list_title;
      AppCompatTextView pinnedMessageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageListTitle == null) {
        break missingId;
      }

      id = R.id.unpin_all_message;
      AppCompatTextView unpinAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (unpinAllMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when all six
      // views were found.
      return new BeemConversationDailogPinnedMessageListBinding((ConstraintLayout) rootView,
          conversationBackgroundIv1, header, pinnedMessageList, pinnedMessageListClose,
          pinnedMessageListTitle, unpinAllMessage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

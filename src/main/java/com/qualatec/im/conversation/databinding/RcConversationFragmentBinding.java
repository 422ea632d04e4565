/*
 * Binds the views of the rc_conversation_fragment layout to typed final fields, so callers reach
 * each widget without repeated lookups. Callers either use inflate, which builds the layout and
 * hands its root to bind, or call bind on a root inflated elsewhere. bind looks up seventeen
 * required descendants by ID in a fixed order and builds the instance only when every one is
 * found; the first absent ID ends the search with a NullPointerException naming it. The root must
 * be a ConstraintLayout, and it is exposed through both getRoot and the constrainLayout field.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.RongExtension;
import com.qualatec.im.widget.NicknameTipView;
import com.qualatec.kit.widget.DateFloatView;
import com.qualatec.kit.widget.PreloadSmartRefreshLayout;

/**
 * An instance only holds references fixed at construction, so a binding stays tied to the one view
 * tree it was built from and never re-reads it.
 */
public final class RcConversationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the very same object in constrainLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These stub fields keep the ViewStub objects themselves; once a stub is inflated it removes
   * itself from its parent, so after that the reference points at a detached stub rather than at
   * the inflated content.
   */
  @NonNull
  public final ViewStub animationContainerBackStub;

  @NonNull
  public final ViewStub animationContainerFrontStub;

  @NonNull
  public final TextView backToEnd;

  /**
   * Filled by casting the root view, not by an ID lookup, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final ImageView conversationBackgroundIv;

  @NonNull
  public final ConstraintLayout extensionContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivConversationUnreadMessageCount;

  @NonNull
  public final CoordinatorLayout memberChooseLayout;

  @NonNull
  public final NicknameTipView nicknameTipView;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final TextView rcNewMessageNumber;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final PreloadSmartRefreshLayout rcRefresh;

  @NonNull
  public final TextView rcUnreadMessageCount;

  @NonNull
  public final TextView tvConversationUnreadMessageCount;

  @NonNull
  public final DateFloatView tvFloatView;

  /**
   * Private so that bind is the only route to an instance, which means every argument has already
   * passed its null check.
   */
  private RcConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub animationContainerBackStub,
      @NonNull ViewStub animationContainerFrontStub, @NonNull TextView backToEnd,
      @NonNull ConstraintLayout constrainLayout, @NonNull ImageView conversationBackgroundIv,
      @NonNull ConstraintLayout extensionContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivConversationUnreadMessageCount,
      @NonNull CoordinatorLayout memberChooseLayout, @NonNull NicknameTipView nicknameTipView,
      @NonNull RongExtension rcExtension, @NonNull RecyclerView rcMessageList,
      @NonNull TextView rcNewMessageNumber, @NonNull LinearLayout rcNotificationContainer,
      @NonNull PreloadSmartRefreshLayout rcRefresh, @NonNull TextView rcUnreadMessageCount,
      @NonNull TextView tvConversationUnreadMessageCount, @NonNull DateFloatView tvFloatView) {
    // Plain one-to-one assignment; the parameter order must match the argument order in bind,
    // since several parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.animationContainerBackStub = animationContainerBackStub;
    this.animationContainerFrontStub = animationContainerFrontStub;
    this.backToEnd = backToEnd;
    this.constrainLayout = constrainLayout;
    this.conversationBackgroundIv = conversationBackgroundIv;
    this.extensionContainer = extensionContainer;
    this.fragmentContainer = fragmentContainer;
    this.ivConversationUnreadMessageCount = ivConversationUnreadMessageCount;
    this.memberChooseLayout = memberChooseLayout;
    this.nicknameTipView = nicknameTipView;
    this.rcExtension = rcExtension;
    this.rcMessageList = rcMessageList;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcRefresh = rcRefresh;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.tvConversationUnreadMessageCount = tvConversationUnreadMessageCount;
    this.tvFloatView = tvFloatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply LayoutParams for the root without attaching
    // it, so inflate returns the layout's own root rather than the parent and bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.rc_conversation_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set just before each lookup, so after any break it
    // still holds the ID that was not found.
    int id;
    // Every break jumps past the return to the throw below; the return is reached only when all
    // lookups succeed.
    missingId: {
      id = R.id.animation_container_back_stub;
      // findChildViewById searches below the given root, so the root's own ID is never matched
      // here.
      ViewStub animationContainerBackStub = ViewBindings.findChildViewById(rootView, id);
      if (animationContainerBackStub == null) {
        break missingId;
      }

      id = R.id.animation_container_front_stub;
      ViewStub animationContainerFrontStub = ViewBindings.findChildViewById(rootView, id);
      if (animationContainerFrontStub == null) {
        break missingId;
      }

      id = R.id.back_to_end;
      TextView backToEnd = ViewBindings.findChildViewById(rootView, id);
      if (backToEnd == null) {
        break missingId;
      }

      // The cast runs after the first three lookups, so a root of another type throws
      // ClassCastException here before the later IDs are checked, while a missing earlier ID is
      // reported first.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      id = R.id.conversation_background_iv;
      ImageView conversationBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (conversationBackgroundIv == null) {
        break missingId;
      }

      id = R.id.extension_container;
      ConstraintLayout extensionContainer = ViewBindings.findChildViewById(rootView, id);
      if (extensionContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_conversation_unread_message_count;
      ImageView ivConversationUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.member_choose_layout;
      CoordinatorLayout memberChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberChooseLayout == null) {
        break missingId;
      }

      id = R.id.nickname_tip_view;
      NicknameTipView nicknameTipView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTipView == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      RongExtension rcExtension = ViewBindings.findChildViewById(rootView, id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      TextView rcNewMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      PreloadSmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      TextView rcUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_conversation_unread_message_count;
      TextView tvConversationUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_float_view;
      DateFloatView tvFloatView = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatView == null) {
        break missingId;
      }

      // The root is cast again here; this object and constrainLayout are identical.
      return new RcConversationFragmentBinding((ConstraintLayout) rootView,
          animationContainerBackStub, animationContainerFrontStub, backToEnd, constrainLayout,
          conversationBackgroundIv, extensionContainer, fragmentContainer,
          ivConversationUnreadMessageCount, memberChooseLayout, nicknameTipView, rcExtension,
          rcMessageList, rcNewMessageNumber, rcNotificationContainer, rcRefresh,
          rcUnreadMessageCount, tvConversationUnreadMessageCount, tvFloatView);
    }
    // Only the first missing view is named: if back_to_end and rc_refresh are both absent, the
    // search stops at back_to_end. getResourceName yields the full package:type/entry form of that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

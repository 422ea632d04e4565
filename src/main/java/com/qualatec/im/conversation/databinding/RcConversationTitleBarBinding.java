/*
 * Binds the views of the rc_conversation_title_bar layout to typed final fields. inflate builds
 * the layout and passes its root to bind, or bind can be called on a root inflated elsewhere. bind
 * looks up twenty required descendants by ID in a fixed order and creates the binding only when
 * all are present; the first missing ID ends the search with a NullPointerException that names it.
 * The root must be a ConstraintLayout and is reachable only through getRoot.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.baselib.widgets.CircleImageView;

/**
 * Holds references set once in the constructor, so the binding always reflects the view tree it
 * was built from.
 */
public final class RcConversationTitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the fragment binding, no public field aliases the root here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerTitleText;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ConstraintLayout layoutMemberCount;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final ImageView memberCountIcon;

  @NonNull
  public final ConstraintLayout secondTextContainer;

  @NonNull
  public final ConstraintLayout titleMiddleContent;

  @NonNull
  public final TextView toolBarBot;

  @NonNull
  public final ImageView toolBarCall;

  @NonNull
  public final LinearLayout toolBarCallContainer;

  @NonNull
  public final TextView toolBarCount;

  @NonNull
  public final TextView toolBarLeft;

  @NonNull
  public final TextView toolBarMiddle;

  @NonNull
  public final TextView toolBarMiddleTyping;

  @NonNull
  public final TextView toolBarMiddleTypingAction;

  @NonNull
  public final TextView toolBarRight;

  @NonNull
  public final TextView toolBarTeam;

  @NonNull
  public final ImageView toolBarVideoCall;

  @NonNull
  public final TextView tvLastseen;

  /**
   * Private so that bind is the only caller, which guarantees each argument was checked non-null
   * before it is stored.
   */
  private RcConversationTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerTitleText, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivRed, @NonNull ConstraintLayout layoutMemberCount,
      @NonNull ConstraintLayout layoutRight, @NonNull ImageView memberCountIcon,
      @NonNull ConstraintLayout secondTextContainer, @NonNull ConstraintLayout titleMiddleContent,
      @NonNull TextView toolBarBot, @NonNull ImageView toolBarCall,
      @NonNull LinearLayout toolBarCallContainer, @NonNull TextView toolBarCount,
      @NonNull TextView toolBarLeft, @NonNull TextView toolBarMiddle,
      @NonNull TextView toolBarMiddleTyping, @NonNull TextView toolBarMiddleTypingAction,
      @NonNull TextView toolBarRight, @NonNull TextView toolBarTeam,
      @NonNull ImageView toolBarVideoCall, @NonNull TextView tvLastseen) {
    // Many parameters share the TextView or ImageView type, so the order here must match the
    // argument order in bind exactly; a swap would still compile but wire the wrong view.
    this.rootView = rootView;
    this.centerTitleText = centerTitleText;
    this.ivAvatar = ivAvatar;
    this.ivRed = ivRed;
    this.layoutMemberCount = layoutMemberCount;
    this.layoutRight = layoutRight;
    this.memberCountIcon = memberCountIcon;
    this.secondTextContainer = secondTextContainer;
    this.titleMiddleContent = titleMiddleContent;
    this.toolBarBot = toolBarBot;
    this.toolBarCall = toolBarCall;
    this.toolBarCallContainer = toolBarCallContainer;
    this.toolBarCount = toolBarCount;
    this.toolBarLeft = toolBarLeft;
    this.toolBarMiddle = toolBarMiddle;
    this.toolBarMiddleTyping = toolBarMiddleTyping;
    this.toolBarMiddleTypingAction = toolBarMiddleTypingAction;
    this.toolBarRight = toolBarRight;
    this.toolBarTeam = toolBarTeam;
    this.toolBarVideoCall = toolBarVideoCall;
    this.tvLastseen = tvLastseen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params until a caller adds it to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the parent create the root's LayoutParams without attaching, so
    // the inflater returns the title bar's root, which is what bind must search.
    View root = inflater.inflate(R.layout.rc_conversation_title_bar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationTitleBarBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and updated before each lookup, so after a break it names the
    // view that was missing.
    int id;
    // Any break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.center_title_text;
      // findChildViewById searches below the root, never the root view itself.
      TextView centerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleText == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.layout_member_count;
      ConstraintLayout layoutMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberCount == null) {
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.member_count_icon;
      ImageView memberCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberCountIcon == null) {
        break missingId;
      }

      id = R.id.second_text_container;
      ConstraintLayout secondTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTextContainer == null) {
        break missingId;
      }

      id = R.id.title_middle_content;
      ConstraintLayout titleMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleMiddleContent == null) {
        break missingId;
      }

      id = R.id.tool_bar_bot;
      TextView toolBarBot = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBot == null) {
        break missingId;
      }

      id = R.id.tool_bar_call;
      ImageView toolBarCall = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCall == null) {
        break missingId;
      }

      id = R.id.tool_bar_call_container;
      LinearLayout toolBarCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCallContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar_count;
      TextView toolBarCount = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCount == null) {
        break missingId;
      }

      id = R.id.tool_bar_left;
      TextView toolBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeft == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle;
      TextView toolBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_typing;
      TextView toolBarMiddleTyping = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddleTyping == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_typing_action;
      TextView toolBarMiddleTypingAction = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddleTypingAction == null) {
        break missingId;
      }

      id = R.id.tool_bar_right;
      TextView toolBarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRight == null) {
        break missingId;
      }

      id = R.id.tool_bar_team;
      TextView toolBarTeam = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTeam == null) {
        break missingId;
      }

      id = R.id.tool_bar_video_call;
      ImageView toolBarVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_lastseen;
      TextView tvLastseen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastseen == null) {
        break missingId;
      }

      // The root is cast only at this point, after all twenty lookups pass, so a root of the wrong
      // type fails with ClassCastException here, whereas a missing ID would already have thrown.
      return new RcConversationTitleBarBinding((ConstraintLayout) rootView, centerTitleText,
          ivAvatar, ivRed, layoutMemberCount, layoutRight, memberCountIcon, secondTextContainer,
          titleMiddleContent, toolBarBot, toolBarCall, toolBarCallContainer, toolBarCount,
          toolBarLeft, toolBarMiddle, toolBarMiddleTyping, toolBarMiddleTypingAction, toolBarRight,
          toolBarTeam, toolBarVideoCall, tvLastseen);
    }
    // Only the first missing ID in lookup order is reported; for example, if both iv_red and
    // tv_lastseen are absent, the message names iv_red. getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

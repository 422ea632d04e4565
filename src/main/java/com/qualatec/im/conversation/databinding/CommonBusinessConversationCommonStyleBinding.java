/*
 * Gives typed, final access to the twenty views that the common_business_conversation_common_style
 * layout places under a parent. inflate adds the layout's views straight into a caller-supplied
 * parent and then passes that parent to bind, so the parent itself becomes the binding's root.
 * bind looks up each view by id in a fixed order. It builds the binding only when all twenty are
 * present, and otherwise throws a NullPointerException naming the first id that was not found.
 * Once built, an instance holds no other state and does no further lookups.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * Instances can only be made through bind, because the constructor is private; each field is
 * assigned once and never changes.
 */
public final class CommonBusinessConversationCommonStyleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ConstraintLayout layoutMemberCount;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final ImageView memberCountIcon;

  @NonNull
  public final TextView officialOrgName;

  @NonNull
  public final ImageView officialStatus;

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
  public final TextView toolBarTeamDisband;

  @NonNull
  public final ImageView toolBarVideoCall;

  @NonNull
  public final TextView tvLastseen;

  /**
   * Stores each argument as given; bind is its only caller and passes views it has already checked
   * are non-null.
   */
  private CommonBusinessConversationCommonStyleBinding(@NonNull View rootView,
      @NonNull ImageView ivRed, @NonNull ConstraintLayout layoutMemberCount,
      @NonNull ConstraintLayout layoutRight, @NonNull ImageView memberCountIcon,
      @NonNull TextView officialOrgName, @NonNull ImageView officialStatus,
      @NonNull ConstraintLayout secondTextContainer, @NonNull ConstraintLayout titleMiddleContent,
      @NonNull TextView toolBarBot, @NonNull ImageView toolBarCall,
      @NonNull LinearLayout toolBarCallContainer, @NonNull TextView toolBarCount,
      @NonNull TextView toolBarMiddle, @NonNull TextView toolBarMiddleTyping,
      @NonNull TextView toolBarMiddleTypingAction, @NonNull TextView toolBarRight,
      @NonNull TextView toolBarTeam, @NonNull TextView toolBarTeamDisband,
      @NonNull ImageView toolBarVideoCall, @NonNull TextView tvLastseen) {
    this.rootView = rootView;
    this.ivRed = ivRed;
    this.layoutMemberCount = layoutMemberCount;
    this.layoutRight = layoutRight;
    this.memberCountIcon = memberCountIcon;
    this.officialOrgName = officialOrgName;
    this.officialStatus = officialStatus;
    this.secondTextContainer = secondTextContainer;
    this.titleMiddleContent = titleMiddleContent;
    this.toolBarBot = toolBarBot;
    this.toolBarCall = toolBarCall;
    this.toolBarCallContainer = toolBarCallContainer;
    this.toolBarCount = toolBarCount;
    this.toolBarMiddle = toolBarMiddle;
    this.toolBarMiddleTyping = toolBarMiddleTyping;
    this.toolBarMiddleTypingAction = toolBarMiddleTypingAction;
    this.toolBarRight = toolBarRight;
    this.toolBarTeam = toolBarTeam;
    this.toolBarTeamDisband = toolBarTeamDisband;
    this.toolBarVideoCall = toolBarVideoCall;
    this.tvLastseen = tvLastseen;
  }

  /**
   * Returns the view passed to bind; after inflate this is the caller's parent, which may hold
   * other children besides this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings in this package, there is no overload without a parent and no attach
   * flag: the layout is always inflated into parent, so parent is required.
   */
  @NonNull
  public static CommonBusinessConversationCommonStyleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks explicitly so that a null parent fails here with the message parent instead of
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; its
    // return value is not kept because bind runs on parent instead.
    inflater.inflate(R.layout.common_business_conversation_common_style, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBusinessConversationCommonStyleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails, the code after the labelled
    // block knows which id to report.
    int id;
    // Each failed lookup breaks out of this labelled block; reaching the return inside it means
    // all twenty views were found.
    missingId: {
      id = R.id.iv_red;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and gives null when rootView is not a ViewGroup or no descendant has the id; a match of an
      // unexpected class fails with ClassCastException on assignment.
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

      id = R.id.official_org_name;
      TextView officialOrgName = ViewBindings.findChildViewById(rootView, id);
      if (officialOrgName == null) {
        break missingId;
      }

      id = R.id.official_status;
      ImageView officialStatus = ViewBindings.findChildViewById(rootView, id);
      if (officialStatus == null) {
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

      id = R.id.tool_bar_team_disband;
      TextView toolBarTeamDisband = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTeamDisband == null) {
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

      // Reached only when every lookup succeeded; the arguments must stay in the constructor's
      // parameter order, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new CommonBusinessConversationCommonStyleBinding(rootView, ivRed, layoutMemberCount,
          layoutRight, memberCountIcon, officialOrgName, officialStatus, secondTextContainer,
          titleMiddleContent, toolBarBot, toolBarCall, toolBarCallContainer, toolBarCount,
          toolBarMiddle, toolBarMiddleTyping, toolBarMiddleTypingAction, toolBarRight, toolBarTeam,
          toolBarTeamDisband, toolBarVideoCall, tvLastseen);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if the
    // first nine lookups succeed and tool_bar_call is absent, id still holds R.id.tool_bar_call
    // here, the message ends with id/tool_bar_call, and the ten lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it, and only the first missing view is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the twenty-four public view fields of the conversation screen layout,
 * found once at bind time so callers need no repeated id lookups. inflate builds the layout,
 * attaches it to a parent when asked, and passes the root to bind. bind searches the root for
 * twenty-three ids in a fixed order. It either returns a binding holding all of them or throws,
 * naming the first id that is absent. The root view itself serves as rootLayout, and every "vs"
 * field except vsExtension is a ViewStub that is still uninflated when bound.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.restructure.R;
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar;
import com.qualatec.kit.widget.PreloadSmartRefreshLayout;

public final class ActivityConversationRestructureBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it under the ViewBinding contract; it is the same object
   * as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomFunction;

  @NonNull
  public final ConstraintLayout clCommonRemindView;

  @NonNull
  public final ConstraintLayout clMessageListContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivConversationBack;

  @NonNull
  public final LinearLayoutCompat memberChooseLayout;

  @NonNull
  public final ImageView previewMediaShareCenter;

  @NonNull
  public final ConversationCommonStyleTitleBar rcTitleBar;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final PreloadSmartRefreshLayout srvMessageList;

  /**
   * A ViewStub placeholder. After ViewStub.inflate the stub leaves the hierarchy, so this field
   * keeps pointing at the detached stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub vsAnimationContainerBack;

  @NonNull
  public final ViewStub vsAnimationContainerFront;

  @NonNull
  public final ViewStub vsCallGuide;

  @NonNull
  public final ViewStub vsDateFloat;

  /**
   * Despite the "vs" prefix this is a plain FrameLayout that is already present in the layout, not
   * a placeholder.
   */
  @NonNull
  public final FrameLayout vsExtension;

  @NonNull
  public final ViewStub vsGroupCall;

  @NonNull
  public final ViewStub vsGroupNotice;

  @NonNull
  public final ViewStub vsMessageUnread;

  @NonNull
  public final ViewStub vsNicknameTip;

  @NonNull
  public final ViewStub vsOfficialStatusPanel;

  @NonNull
  public final ViewStub vsPermissionNotice;

  @NonNull
  public final ViewStub vsStrangerRemind;

  @NonNull
  public final ViewStub vsTopContainer;

  /**
   * Only stores references; because the constructor is private, instances come only from bind,
   * which has already checked every argument for null.
   */
  private ActivityConversationRestructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomFunction, @NonNull ConstraintLayout clCommonRemindView,
      @NonNull ConstraintLayout clMessageListContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivConversationBack, @NonNull LinearLayoutCompat memberChooseLayout,
      @NonNull ImageView previewMediaShareCenter, @NonNull ConversationCommonStyleTitleBar rcTitleBar,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvMessageList,
      @NonNull PreloadSmartRefreshLayout srvMessageList, @NonNull ViewStub vsAnimationContainerBack,
      @NonNull ViewStub vsAnimationContainerFront, @NonNull ViewStub vsCallGuide,
      @NonNull ViewStub vsDateFloat, @NonNull FrameLayout vsExtension, @NonNull ViewStub vsGroupCall,
      @NonNull ViewStub vsGroupNotice, @NonNull ViewStub vsMessageUnread,
      @NonNull ViewStub vsNicknameTip, @NonNull ViewStub vsOfficialStatusPanel,
      @NonNull ViewStub vsPermissionNotice, @NonNull ViewStub vsStrangerRemind,
      @NonNull ViewStub vsTopContainer) {
    this.rootView = rootView;
    this.clBottomFunction = clBottomFunction;
    this.clCommonRemindView = clCommonRemindView;
    this.clMessageListContainer = clMessageListContainer;
    this.fragmentContainer = fragmentContainer;
    this.ivConversationBack = ivConversationBack;
    this.memberChooseLayout = memberChooseLayout;
    this.previewMediaShareCenter = previewMediaShareCenter;
    this.rcTitleBar = rcTitleBar;
    this.rootLayout = rootLayout;
    this.rvMessageList = rvMessageList;
    this.srvMessageList = srvMessageList;
    this.vsAnimationContainerBack = vsAnimationContainerBack;
    this.vsAnimationContainerFront = vsAnimationContainerFront;
    this.vsCallGuide = vsCallGuide;
    this.vsDateFloat = vsDateFloat;
    this.vsExtension = vsExtension;
    this.vsGroupCall = vsGroupCall;
    this.vsGroupNotice = vsGroupNotice;
    this.vsMessageUnread = vsMessageUnread;
    this.vsNicknameTip = vsNicknameTip;
    this.vsOfficialStatusPanel = vsOfficialStatusPanel;
    this.vsPermissionNotice = vsPermissionNotice;
    this.vsStrangerRemind = vsStrangerRemind;
    this.vsTopContainer = vsTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationRestructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationRestructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create matching layout params, but attaching
    // is done by hand below so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_conversation_restructure, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationRestructureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // id is overwritten just before each lookup, so after a break it still holds the id whose view
    // was not found.
    missingId: {
      id = R.id.cl_bottom_function;
      // findChildViewById searches the root's descendants and returns null when nothing matches. A
      // view of another class fails with ClassCastException at this assignment instead.
      ConstraintLayout clBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomFunction == null) {
        break missingId;
      }

      id = R.id.cl_common_remind_view;
      ConstraintLayout clCommonRemindView = ViewBindings.findChildViewById(rootView, id);
      if (clCommonRemindView == null) {
        break missingId;
      }

      id = R.id.cl_message_list_container;
      ConstraintLayout clMessageListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMessageListContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_conversation_back;
      ImageView ivConversationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationBack == null) {
        break missingId;
      }

      id = R.id.member_choose_layout;
      LinearLayoutCompat memberChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberChooseLayout == null) {
        break missingId;
      }

      id = R.id.preview_media_share_center;
      ImageView previewMediaShareCenter = ViewBindings.findChildViewById(rootView, id);
      if (previewMediaShareCenter == null) {
        break missingId;
      }

      id = R.id.rc_title_bar;
      ConversationCommonStyleTitleBar rcTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcTitleBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step never breaks out of the block.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.srv_message_list;
      PreloadSmartRefreshLayout srvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (srvMessageList == null) {
        break missingId;
      }

      id = R.id.vs_animation_container_back;
      ViewStub vsAnimationContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (vsAnimationContainerBack == null) {
        break missingId;
      }

      id = R.id.vs_animation_container_front;
      ViewStub vsAnimationContainerFront = ViewBindings.findChildViewById(rootView, id);
      if (vsAnimationContainerFront == null) {
        break missingId;
      }

      id = R.id.vs_call_guide;
      ViewStub vsCallGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsCallGuide == null) {
        break missingId;
      }

      id = R.id.vs_date_float;
      ViewStub vsDateFloat = ViewBindings.findChildViewById(rootView, id);
      if (vsDateFloat == null) {
        break missingId;
      }

      id = R.id.vs_extension;
      // Found as a FrameLayout, unlike the ViewStub lookups around it.
      FrameLayout vsExtension = ViewBindings.findChildViewById(rootView, id);
      if (vsExtension == null) {
        break missingId;
      }

      id = R.id.vs_group_call;
      ViewStub vsGroupCall = ViewBindings.findChildViewById(rootView, id);
      if (vsGroupCall == null) {
        break missingId;
      }

      id = R.id.vs_group_notice;
      ViewStub vsGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (vsGroupNotice == null) {
        break missingId;
      }

      id = R.id.vs_message_unread;
      ViewStub vsMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (vsMessageUnread == null) {
        break missingId;
      }

      id = R.id.vs_nickname_tip;
      ViewStub vsNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (vsNicknameTip == null) {
        break missingId;
      }

      id = R.id.vs_official_status_panel;
      ViewStub vsOfficialStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (vsOfficialStatusPanel == null) {
        break missingId;
      }

      id = R.id.vs_permission_notice;
      ViewStub vsPermissionNotice = ViewBindings.findChildViewById(rootView, id);
      if (vsPermissionNotice == null) {
        break missingId;
      }

      id = R.id.vs_stranger_remind;
      ViewStub vsStrangerRemind = ViewBindings.findChildViewById(rootView, id);
      if (vsStrangerRemind == null) {
        break missingId;
      }

      // Last of the twenty-three lookups; getting past it means every required child exists.
      id = R.id.vs_top_container;
      ViewStub vsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (vsTopContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as rootLayout.
      return new ActivityConversationRestructureBinding((ConstraintLayout) rootView,
          clBottomFunction, clCommonRemindView, clMessageListContainer, fragmentContainer,
          ivConversationBack, memberChooseLayout, previewMediaShareCenter, rcTitleBar, rootLayout,
          rvMessageList, srvMessageList, vsAnimationContainerBack, vsAnimationContainerFront,
          vsCallGuide, vsDateFloat, vsExtension, vsGroupCall, vsGroupNotice, vsMessageUnread,
          vsNicknameTip, vsOfficialStatusPanel, vsPermissionNotice, vsStrangerRemind, vsTopContainer);
    }
    // getResourceName gives the full resource name in "package:id/entry" form, for example ending
    // in "id/vs_top_container" when that stub is absent. Only the first missing id is reported,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

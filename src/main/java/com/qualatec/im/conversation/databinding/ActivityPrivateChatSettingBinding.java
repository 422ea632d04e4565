/*
 * Holds direct references to the views of the activity_private_chat_setting layout so callers can
 * reach them without repeated id lookups. A caller gets an instance either from an inflate
 * overload, which inflates the layout and hands its root to bind, or by passing an already
 * inflated root straight to bind. bind resolves each required id under the root in a fixed order
 * and wraps the included item_recommend subtree in its own binding. It then passes everything to
 * the private constructor, so every public field is set once and is non-null afterwards. If any id
 * cannot be found, bind throws instead of returning a partial binding, and the root must be a
 * ConstraintLayout because bind casts it to that type.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.widget.PointLoadingView;
import com.qualatec.widget.databinding.BeemContactKitItemSettingRecommendBinding;
import com.qualatec.widget.title.custom.BaseTitleBar;

/**
 * Immutable after construction: every field is final and assigned once in the constructor.
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityPrivateChatSettingBinding implements ViewBinding {
  /**
   * The inflated layout root; kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout callLogContainer;

  /**
   * Typed as plain View, as are the other divider fields, so bind accepts a view of any class
   * under this id and only checks that it is present.
   */
  @NonNull
  public final View callLogDivider;

  @NonNull
  public final FrameLayout collapsingViewContainer;

  @NonNull
  public final TextView commonTeam;

  /**
   * One of three image fields, each looked up by its own id; bind fails if any one of the three is
   * absent from the layout, even if the other two are found.
   */
  @NonNull
  public final CircleImageView commonTeamTop1;

  @NonNull
  public final CircleImageView commonTeamTop2;

  @NonNull
  public final CircleImageView commonTeamTop3;

  @NonNull
  public final LinearLayoutCompat departmentContainer;

  @NonNull
  public final TextView departmentTitle;

  @NonNull
  public final FrameLayout flTopLayout;

  @NonNull
  public final TextView icMediaMore;

  /**
   * Not a view but the binding of an included layout. Its own fields are resolved from the view
   * carrying the item_recommend id, so the include must keep that id for bind to find it.
   */
  @NonNull
  public final BeemContactKitItemSettingRecommendBinding itemRecommend;

  /**
   * Declared as TextView, so the element with this id must be a TextView or a subclass. Otherwise
   * the assignment in bind fails with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final TextView ivCallTalk;

  @NonNull
  public final TextView ivSingleTalk;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView ivVideoTalk;

  @NonNull
  public final ConstraintLayout layoutActionContainer;

  @NonNull
  public final LinearLayout llFunctionLayout;

  @NonNull
  public final PointLoadingView loadingView;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final TextView profileTvFirstLevel;

  @NonNull
  public final TextView profileTvSecondLevel;

  @NonNull
  public final TextView registerTime;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secretChatDivider;

  @NonNull
  public final SettingItemView sivBlockContactPrivateChatSetting;

  @NonNull
  public final SettingItemView sivCleanChatMessage;

  @NonNull
  public final SettingItemView sivConversationTop;

  @NonNull
  public final SettingItemView sivPrivateSearch;

  @NonNull
  public final SettingItemView sivSearchMessages;

  @NonNull
  public final SettingItemView sivSetDisappearTimeItem;

  @NonNull
  public final SettingItemView sivStarredMessages;

  @NonNull
  public final SettingItemView sivStartSecretChat;

  @NonNull
  public final SettingItemView sivUserContactName;

  /**
   * A RelativeLayout, unlike the SettingItemView type of the neighbouring siv fields, so only
   * RelativeLayout and View methods are available on it through this field.
   */
  @NonNull
  public final RelativeLayout sivUserDepartment;

  @NonNull
  public final SettingItemView sivUserNotification;

  @NonNull
  public final SettingItemView sivUserRecommendar;

  @NonNull
  public final SettingItemView sivUserSettingCustomNotification;

  /**
   * Also a layout container rather than a SettingItemView; here the type is ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout sivUserTeam;

  @NonNull
  public final CircleImageView teamImage;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final View titleBarDivider;

  /**
   * The appcompat Toolbar, held separately from the BaseTitleBar in titleBar; bind requires both
   * ids to be present.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOperationName;

  @NonNull
  public final TextView tvPrivateChatSettingMedia;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View userContactNameDivider;

  @NonNull
  public final ImageView userIsOnTheJob;

  @NonNull
  public final RelativeLayout yourCommonTeams;

  /**
   * Stores each argument in the field of the same name without checks. The non-null guarantee
   * comes from bind, its only caller in this class, which rejects any missing view before calling
   * here.
   */
  private ActivityPrivateChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout callLogContainer, @NonNull View callLogDivider,
      @NonNull FrameLayout collapsingViewContainer, @NonNull TextView commonTeam,
      @NonNull CircleImageView commonTeamTop1, @NonNull CircleImageView commonTeamTop2,
      @NonNull CircleImageView commonTeamTop3, @NonNull LinearLayoutCompat departmentContainer,
      @NonNull TextView departmentTitle, @NonNull FrameLayout flTopLayout,
      @NonNull TextView icMediaMore, @NonNull BeemContactKitItemSettingRecommendBinding itemRecommend,
      @NonNull TextView ivCallTalk, @NonNull TextView ivSingleTalk,
      @NonNull CircleImageView ivUserImage, @NonNull TextView ivVideoTalk,
      @NonNull ConstraintLayout layoutActionContainer, @NonNull LinearLayout llFunctionLayout,
      @NonNull PointLoadingView loadingView, @NonNull RelativeLayout mediaLayout,
      @NonNull TextView profileTvFirstLevel, @NonNull TextView profileTvSecondLevel,
      @NonNull TextView registerTime, @NonNull RecyclerView rvMedia,
      @NonNull NestedScrollView scrollView, @NonNull View secretChatDivider,
      @NonNull SettingItemView sivBlockContactPrivateChatSetting,
      @NonNull SettingItemView sivCleanChatMessage, @NonNull SettingItemView sivConversationTop,
      @NonNull SettingItemView sivPrivateSearch, @NonNull SettingItemView sivSearchMessages,
      @NonNull SettingItemView sivSetDisappearTimeItem,
      @NonNull SettingItemView sivStarredMessages, @NonNull SettingItemView sivStartSecretChat,
      @NonNull SettingItemView sivUserContactName, @NonNull RelativeLayout sivUserDepartment,
      @NonNull SettingItemView sivUserNotification, @NonNull SettingItemView sivUserRecommendar,
      @NonNull SettingItemView sivUserSettingCustomNotification,
      @NonNull ConstraintLayout sivUserTeam, @NonNull CircleImageView teamImage,
      @NonNull TextView teamName, @NonNull BaseTitleBar titleBar, @NonNull View titleBarDivider,
      @NonNull Toolbar toolbar, @NonNull TextView tvAdd, @NonNull TextView tvOperationName,
      @NonNull TextView tvPrivateChatSettingMedia, @NonNull TextView tvSearch,
      @NonNull View userContactNameDivider, @NonNull ImageView userIsOnTheJob,
      @NonNull RelativeLayout yourCommonTeams) {
    this.rootView = rootView;
    this.callLogContainer = callLogContainer;
    this.callLogDivider = callLogDivider;
    this.collapsingViewContainer = collapsingViewContainer;
    this.commonTeam = commonTeam;
    this.commonTeamTop1 = commonTeamTop1;
    this.commonTeamTop2 = commonTeamTop2;
    this.commonTeamTop3 = commonTeamTop3;
    this.departmentContainer = departmentContainer;
    this.departmentTitle = departmentTitle;
    this.flTopLayout = flTopLayout;
    this.icMediaMore = icMediaMore;
    this.itemRecommend = itemRecommend;
    this.ivCallTalk = ivCallTalk;
    this.ivSingleTalk = ivSingleTalk;
    this.ivUserImage = ivUserImage;
    this.ivVideoTalk = ivVideoTalk;
    this.layoutActionContainer = layoutActionContainer;
    this.llFunctionLayout = llFunctionLayout;
    this.loadingView = loadingView;
    this.mediaLayout = mediaLayout;
    this.profileTvFirstLevel = profileTvFirstLevel;
    this.profileTvSecondLevel = profileTvSecondLevel;
    this.registerTime = registerTime;
    this.rvMedia = rvMedia;
    this.scrollView = scrollView;
    this.secretChatDivider = secretChatDivider;
    this.sivBlockContactPrivateChatSetting = sivBlockContactPrivateChatSetting;
    this.sivCleanChatMessage = sivCleanChatMessage;
    this.sivConversationTop = sivConversationTop;
    this.sivPrivateSearch = sivPrivateSearch;
    this.sivSearchMessages = sivSearchMessages;
    this.sivSetDisappearTimeItem = sivSetDisappearTimeItem;
    this.sivStarredMessages = sivStarredMessages;
    this.sivStartSecretChat = sivStartSecretChat;
    this.sivUserContactName = sivUserContactName;
    this.sivUserDepartment = sivUserDepartment;
    this.sivUserNotification = sivUserNotification;
    this.sivUserRecommendar = sivUserRecommendar;
    this.sivUserSettingCustomNotification = sivUserSettingCustomNotification;
    this.sivUserTeam = sivUserTeam;
    this.teamImage = teamImage;
    this.teamName = teamName;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvOperationName = tvOperationName;
    this.tvPrivateChatSettingMedia = tvPrivateChatSettingMedia;
    this.tvSearch = tvSearch;
    this.userContactNameDivider = userContactNameDivider;
    this.userIsOnTheJob = userIsOnTheJob;
    this.yourCommonTeams = yourCommonTeams;
  }

  /**
   * Returns the same root that was given to bind. When the binding was built through inflate with
   * attachToParent true, this view is already a child of that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a window
   * or container itself, for instance through setContentView.
   */
  @NonNull
  public static ActivityPrivateChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot generate layout params for the root, so layout_*
    // attributes on the root element take no effect at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the root is then
   * added to it directly.
   */
  @NonNull
  public static ActivityPrivateChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so inflate returns the layout's own root rather than parent.
    // When parent is non-null it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_private_chat_setting, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs
    // both to find the child ids and to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same id checks apply here as when bind is called directly, so a layout missing a
    // required view fails at inflation time.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView in a fixed order and returns a binding only when
   * all are present. The first absent id stops the lookup and leads to the exception below. Later
   * ids are not checked, so only one missing view is reported per call even when several are gone.
   */
  @NonNull
  public static ActivityPrivateChatSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, which the error message then names.
    int id;
    // Each failed check breaks out of this block to the code that follows it. Control never falls
    // off the block's end, because the block finishes with a return.
    missingId: {
      id = R.id.call_log_container;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches. The generic result is cast to the local's declared type, so a view
      // of an unrelated class raises ClassCastException here.
      FrameLayout callLogContainer = ViewBindings.findChildViewById(rootView, id);
      if (callLogContainer == null) {
        break missingId;
      }

      id = R.id.call_log_divider;
      View callLogDivider = ViewBindings.findChildViewById(rootView, id);
      if (callLogDivider == null) {
        break missingId;
      }

      id = R.id.collapsing_view_container;
      FrameLayout collapsingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingViewContainer == null) {
        break missingId;
      }

      id = R.id.common_team;
      TextView commonTeam = ViewBindings.findChildViewById(rootView, id);
      if (commonTeam == null) {
        break missingId;
      }

      id = R.id.common_team_top1;
      CircleImageView commonTeamTop1 = ViewBindings.findChildViewById(rootView, id);
      if (commonTeamTop1 == null) {
        break missingId;
      }

      id = R.id.common_team_top2;
      CircleImageView commonTeamTop2 = ViewBindings.findChildViewById(rootView, id);
      if (commonTeamTop2 == null) {
        break missingId;
      }

      id = R.id.common_team_top3;
      CircleImageView commonTeamTop3 = ViewBindings.findChildViewById(rootView, id);
      if (commonTeamTop3 == null) {
        break missingId;
      }

      id = R.id.department_container;
      LinearLayoutCompat departmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentContainer == null) {
        break missingId;
      }

      id = R.id.department_title;
      TextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.fl_top_layout;
      FrameLayout flTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTopLayout == null) {
        break missingId;
      }

      id = R.id.ic_media_more;
      TextView icMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (icMediaMore == null) {
        break missingId;
      }

      id = R.id.item_recommend;
      // Fetched as a plain View because only the included layout's binding uses it. That nested
      // bind performs its own id checks and can throw for the include's children.
      View itemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }
      // Bound right after the presence check, so a failure inside the included layout surfaces
      // before any of the remaining ids are resolved.
      BeemContactKitItemSettingRecommendBinding binditemRecommend = BeemContactKitItemSettingRecommendBinding.bind(itemRecommend);

      id = R.id.iv_call_talk;
      TextView ivCallTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivCallTalk == null) {
        break missingId;
      }

      id = R.id.iv_single_talk;
      TextView ivSingleTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleTalk == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_video_talk;
      TextView ivVideoTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTalk == null) {
        break missingId;
      }

      id = R.id.layout_action_container;
      ConstraintLayout layoutActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionContainer == null) {
        break missingId;
      }

      id = R.id.ll_function_layout;
      LinearLayout llFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      PointLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.media_layout;
      RelativeLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.profile_tv_first_level;
      TextView profileTvFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileTvFirstLevel == null) {
        break missingId;
      }

      id = R.id.profile_tv_second_level;
      TextView profileTvSecondLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileTvSecondLevel == null) {
        break missingId;
      }

      id = R.id.register_time;
      TextView registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the snake_case ids around it, so the layout's
      // android:id must use exactly this spelling.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secret_chat_divider;
      View secretChatDivider = ViewBindings.findChildViewById(rootView, id);
      if (secretChatDivider == null) {
        break missingId;
      }

      id = R.id.siv_block_contact_private_chat_setting;
      SettingItemView sivBlockContactPrivateChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (sivBlockContactPrivateChatSetting == null) {
        break missingId;
      }

      id = R.id.siv_clean_chat_message;
      SettingItemView sivCleanChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (sivCleanChatMessage == null) {
        break missingId;
      }

      id = R.id.siv_conversation_top;
      SettingItemView sivConversationTop = ViewBindings.findChildViewById(rootView, id);
      if (sivConversationTop == null) {
        break missingId;
      }

      id = R.id.siv_private_search;
      SettingItemView sivPrivateSearch = ViewBindings.findChildViewById(rootView, id);
      if (sivPrivateSearch == null) {
        break missingId;
      }

      id = R.id.siv_search_messages;
      SettingItemView sivSearchMessages = ViewBindings.findChildViewById(rootView, id);
      if (sivSearchMessages == null) {
        break missingId;
      }

      id = R.id.siv_set_disappear_time_item;
      SettingItemView sivSetDisappearTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (sivSetDisappearTimeItem == null) {
        break missingId;
      }

      id = R.id.siv_starred_messages;
      SettingItemView sivStarredMessages = ViewBindings.findChildViewById(rootView, id);
      if (sivStarredMessages == null) {
        break missingId;
      }

      id = R.id.siv_start_secret_chat;
      SettingItemView sivStartSecretChat = ViewBindings.findChildViewById(rootView, id);
      if (sivStartSecretChat == null) {
        break missingId;
      }

      id = R.id.siv_user_contact_name;
      SettingItemView sivUserContactName = ViewBindings.findChildViewById(rootView, id);
      if (sivUserContactName == null) {
        break missingId;
      }

      // Grouped with the siv ids, but this lookup expects a RelativeLayout. A view under this id
      // is accepted only if its class is RelativeLayout or extends it.
      id = R.id.siv_user_department;
      RelativeLayout sivUserDepartment = ViewBindings.findChildViewById(rootView, id);
      if (sivUserDepartment == null) {
        break missingId;
      }

      id = R.id.siv_user_notification;
      SettingItemView sivUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivUserNotification == null) {
        break missingId;
      }

      id = R.id.siv_user_recommendar;
      SettingItemView sivUserRecommendar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserRecommendar == null) {
        break missingId;
      }

      id = R.id.siv_user_setting_custom_notification;
      SettingItemView sivUserSettingCustomNotification = ViewBindings.findChildViewById(rootView,
          id);
      if (sivUserSettingCustomNotification == null) {
        break missingId;
      }

      id = R.id.siv_user_team;
      ConstraintLayout sivUserTeam = ViewBindings.findChildViewById(rootView, id);
      if (sivUserTeam == null) {
        break missingId;
      }

      id = R.id.team_image;
      CircleImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_divider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_operation_name;
      TextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      id = R.id.tv_private_chat_setting_media;
      TextView tvPrivateChatSettingMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatSettingMedia == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.user_contact_name_divider;
      View userContactNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (userContactNameDivider == null) {
        break missingId;
      }

      id = R.id.user_is_on_the_job;
      ImageView userIsOnTheJob = ViewBindings.findChildViewById(rootView, id);
      if (userIsOnTheJob == null) {
        break missingId;
      }

      id = R.id.your_common_teams;
      RelativeLayout yourCommonTeams = ViewBindings.findChildViewById(rootView, id);
      if (yourCommonTeams == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even after every child was found. The nested binditemRecommend is
      // passed in place of the raw include view.
      return new ActivityPrivateChatSettingBinding((ConstraintLayout) rootView, callLogContainer,
          callLogDivider, collapsingViewContainer, commonTeam, commonTeamTop1, commonTeamTop2,
          commonTeamTop3, departmentContainer, departmentTitle, flTopLayout, icMediaMore,
          binditemRecommend, ivCallTalk, ivSingleTalk, ivUserImage, ivVideoTalk,
          layoutActionContainer, llFunctionLayout, loadingView, mediaLayout, profileTvFirstLevel,
          profileTvSecondLevel, registerTime, rvMedia, scrollView, secretChatDivider,
          sivBlockContactPrivateChatSetting, sivCleanChatMessage, sivConversationTop,
          sivPrivateSearch, sivSearchMessages, sivSetDisappearTimeItem, sivStarredMessages,
          sivStartSecretChat, sivUserContactName, sivUserDepartment, sivUserNotification,
          sivUserRecommendar, sivUserSettingCustomNotification, sivUserTeam, teamImage, teamName,
          titleBar, titleBarDivider, toolbar, tvAdd, tvOperationName, tvPrivateChatSettingMedia,
          tvSearch, userContactNameDivider, userIsOnTheJob, yourCommonTeams);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing call_log_divider yields a name ending in
    // id/call_log_divider. It throws Resources.NotFoundException instead if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer. For example, an absent
    // tv_add gives "Missing required view with ID: <package>:id/tv_add", which points straight at
    // the layout element to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

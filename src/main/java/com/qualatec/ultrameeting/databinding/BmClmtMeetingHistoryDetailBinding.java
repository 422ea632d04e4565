/*
 * Declares typed, non-null handles to the views of the bm_clmt_meeting_history_detail layout.
 * These mix framework widgets with FlexboxLayout, RecyclerView, NestedScrollView and the project's
 * UserAvatar and AutoAlignLinearLayoutGroup. A subclass passes each view into the constructor,
 * which stores it in a final field. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach the base bind
 * with the same id. The shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracommon.widgets.AutoAlignLinearLayoutGroup;
import com.qualatec.ultrameeting.R;
import com.qualatec.ultrameeting.widgets.UserAvatar;
import com.google.android.flexbox.FlexboxLayout;

public abstract class BmClmtMeetingHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final TextView copyInvitation;

  /**
   * A FlexboxLayout from the flexbox library, not a plain LinearLayout.
   */
  @NonNull
  public final FlexboxLayout flForwardLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the project's UserAvatar, so the view under this id must be that class.
   */
  @NonNull
  public final UserAvatar ivMeetingFounder;

  @NonNull
  public final ImageView ivMeetingShare;

  @NonNull
  public final ImageView ivMemberListMore;

  @NonNull
  public final TextView joinMeeting;

  @NonNull
  public final LinearLayoutCompat llFounderLayout;

  @NonNull
  public final LinearLayoutCompat llLinksLayout;

  @NonNull
  public final LinearLayoutCompat llMeetingAppbar;

  @NonNull
  public final LinearLayoutCompat llMeetingHistoryListLayout;

  @NonNull
  public final LinearLayoutCompat llMeetingHostLayout;

  @NonNull
  public final LinearLayoutCompat llMemberListLayout;

  @NonNull
  public final LinearLayoutCompat llMemberMore;

  /**
   * Typed FlexboxLayout, not LinearLayoutCompat like the other ll fields, so code must treat it as
   * a FlexboxLayout.
   */
  @NonNull
  public final FlexboxLayout llSessionIdLayout;

  /**
   * Typed as the project's AutoAlignLinearLayoutGroup rather than a framework layout.
   */
  @NonNull
  public final AutoAlignLinearLayoutGroup llTimeLayout;

  /**
   * None of the three RecyclerView fields gets an adapter from this class; callers set one.
   */
  @NonNull
  public final RecyclerView rvMeetingHistoryList;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final RecyclerView rvSharedDocs;

  @NonNull
  public final NestedScrollView svContentContainer;

  /**
   * Typed LinearLayoutCompat although the name starts with tv, as is tvMeetingCalendarForward, so
   * neither offers setText.
   */
  @NonNull
  public final LinearLayoutCompat tvMeetingAttendanceListForward;

  @NonNull
  public final LinearLayoutCompat tvMeetingCalendarForward;

  @NonNull
  public final TextView tvMeetingFounderName;

  @NonNull
  public final TextView tvMeetingId;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvMemberNumber;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvViewAllFiles;

  /**
   * _localFieldCount goes to the base class; the view parameters follow field-name order, so a
   * subclass must pass each view in exactly that position.
   */
  public BmClmtMeetingHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomActionLayout, TextView copyInvitation,
      FlexboxLayout flForwardLayout, ImageView ivBack, UserAvatar ivMeetingFounder,
      ImageView ivMeetingShare, ImageView ivMemberListMore, TextView joinMeeting,
      LinearLayoutCompat llFounderLayout, LinearLayoutCompat llLinksLayout,
      LinearLayoutCompat llMeetingAppbar, LinearLayoutCompat llMeetingHistoryListLayout,
      LinearLayoutCompat llMeetingHostLayout, LinearLayoutCompat llMemberListLayout,
      LinearLayoutCompat llMemberMore, FlexboxLayout llSessionIdLayout,
      AutoAlignLinearLayoutGroup llTimeLayout, RecyclerView rvMeetingHistoryList,
      RecyclerView rvMemberList, RecyclerView rvSharedDocs, NestedScrollView svContentContainer,
      LinearLayoutCompat tvMeetingAttendanceListForward,
      LinearLayoutCompat tvMeetingCalendarForward, TextView tvMeetingFounderName,
      TextView tvMeetingId, TextView tvMeetingTitle, TextView tvMemberNumber,
      TextView tvMemberTitle, TextView tvViewAllFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionLayout = bottomActionLayout;
    this.copyInvitation = copyInvitation;
    this.flForwardLayout = flForwardLayout;
    this.ivBack = ivBack;
    this.ivMeetingFounder = ivMeetingFounder;
    this.ivMeetingShare = ivMeetingShare;
    this.ivMemberListMore = ivMemberListMore;
    this.joinMeeting = joinMeeting;
    this.llFounderLayout = llFounderLayout;
    this.llLinksLayout = llLinksLayout;
    this.llMeetingAppbar = llMeetingAppbar;
    this.llMeetingHistoryListLayout = llMeetingHistoryListLayout;
    this.llMeetingHostLayout = llMeetingHostLayout;
    this.llMemberListLayout = llMemberListLayout;
    this.llMemberMore = llMemberMore;
    this.llSessionIdLayout = llSessionIdLayout;
    this.llTimeLayout = llTimeLayout;
    this.rvMeetingHistoryList = rvMeetingHistoryList;
    this.rvMemberList = rvMemberList;
    this.rvSharedDocs = rvSharedDocs;
    this.svContentContainer = svContentContainer;
    this.tvMeetingAttendanceListForward = tvMeetingAttendanceListForward;
    this.tvMeetingCalendarForward = tvMeetingCalendarForward;
    this.tvMeetingFounderName = tvMeetingFounderName;
    this.tvMeetingId = tvMeetingId;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvMemberNumber = tvMemberNumber;
    this.tvMemberTitle = tvMemberTitle;
    this.tvViewAllFiles = tvViewAllFiles;
  }

  @NonNull
  public static BmClmtMeetingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged, adding the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.bm_clmt_meeting_history_detail; component is an untyped Object passed
    // through to the base class.
    return ViewDataBinding.<BmClmtMeetingHistoryDetailBinding>inflateInternal(inflater, R.layout.bm_clmt_meeting_history_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attaching off.
    return ViewDataBinding.<BmClmtMeetingHistoryDetailBinding>inflateInternal(inflater, R.layout.bm_clmt_meeting_history_detail, null, false, component);
  }

  public static BmClmtMeetingHistoryDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this class.
    return (BmClmtMeetingHistoryDetailBinding)bind(component, view, R.layout.bm_clmt_meeting_history_detail);
  }
}

/*
 * Declares an abstract data-binding class for the schedule detail content layout. Each identified
 * view is exposed as a final field, so callers reach it without a findViewById lookup. The fields
 * cover host and organizer views, a guest list with counters, meeting controls, description, time,
 * repeat and notification rows, and five numbered attachment series. Every static factory routes
 * through ViewDataBinding.inflateInternal or the static ViewDataBinding.bind with
 * R.layout.bm_cl_content_schedule_detail. A concrete subclass finds the views and supplies them
 * through the constructor.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.widgets.AutoAlignLinearLayoutGroup;
import com.google.android.flexbox.FlexboxLayout;

public abstract class BmClContentScheduleDetailBinding extends ViewDataBinding {
  /**
   * A FlexboxLayout wraps its children onto further lines when they do not fit one row, unlike a
   * LinearLayout.
   */
  @NonNull
  public final FlexboxLayout flMeetingInfo;

  @NonNull
  public final LinearLayoutCompat hostLayout;

  @NonNull
  public final ImageView ivAttachments;

  /**
   * ivDelete, ivThumb, ivWarn, rlAttachment, tvName and tvSize each come as a series numbered 1 to
   * 5. There are exactly five of each, so any item past the fifth has no views here to show it.
   */
  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivDelete5;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb3;

  @NonNull
  public final ImageView ivThumb4;

  @NonNull
  public final ImageView ivThumb5;

  @NonNull
  public final ImageView ivWarn1;

  @NonNull
  public final ImageView ivWarn2;

  @NonNull
  public final ImageView ivWarn3;

  @NonNull
  public final ImageView ivWarn4;

  @NonNull
  public final ImageView ivWarn5;

  @NonNull
  public final LinearLayout llAttachments;

  /**
   * notification, repeat and timeLayout all share the AutoAlignLinearLayoutGroup type from the
   * common widgets package, so they can be handled through one code path.
   */
  @NonNull
  public final AutoAlignLinearLayoutGroup notification;

  /**
   * organizeIcon and scheduleDetailHostHead are both CircleImageView from the base library's
   * widgets package, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView organizeIcon;

  @NonNull
  public final TextView organizeName;

  @NonNull
  public final AutoAlignLinearLayoutGroup repeat;

  @NonNull
  public final RelativeLayout rlAttachment1;

  @NonNull
  public final RelativeLayout rlAttachment2;

  @NonNull
  public final RelativeLayout rlAttachment3;

  @NonNull
  public final RelativeLayout rlAttachment4;

  @NonNull
  public final RelativeLayout rlAttachment5;

  @NonNull
  public final RelativeLayout rlOrganize;

  @NonNull
  public final TextView scheduleDetailDes;

  @NonNull
  public final LinearLayout scheduleDetailDesLayout;

  /**
   * A RecyclerView shows nothing until a LayoutManager and an adapter are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView scheduleDetailGuestsHeaderList;

  @NonNull
  public final ImageView scheduleDetailGuestsIcon;

  @NonNull
  public final ConstraintLayout scheduleDetailGuestsLayout;

  @NonNull
  public final TextView scheduleDetailGuestsNum;

  @NonNull
  public final TextView scheduleDetailGuestsStatus;

  @NonNull
  public final CircleImageView scheduleDetailHostHead;

  @NonNull
  public final ImageView scheduleDetailHostIcon;

  @NonNull
  public final TextView scheduleDetailHostName;

  @NonNull
  public final ImageView scheduleDetailMeetingCopy;

  @NonNull
  public final ImageView scheduleDetailMeetingForward;

  @NonNull
  public final ImageView scheduleDetailMeetingIcon;

  @NonNull
  public final TextView scheduleDetailMeetingId;

  @NonNull
  public final ConstraintLayout scheduleDetailMeetingLayout;

  @NonNull
  public final TextView scheduleDetailMeetingTitle;

  /**
   * Typed as TextView; it responds to taps only through a click listener set on it.
   */
  @NonNull
  public final TextView scheduleDetailStartMeetBtn;

  @NonNull
  public final TextView scheduleDetailTitle;

  @NonNull
  public final ImageView scheduleGuestListSwitch;

  @NonNull
  public final TextView supportCount;

  @NonNull
  public final AutoAlignLinearLayoutGroup timeLayout;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Typed as LinearLayoutCompat rather than TextView, so text cannot be set on it directly; its
   * content comes from its children.
   */
  @NonNull
  public final LinearLayoutCompat tvMemberMore;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvSize1;

  @NonNull
  public final TextView tvSize2;

  @NonNull
  public final TextView tvSize3;

  @NonNull
  public final TextView tvSize4;

  @NonNull
  public final TextView tvSize5;

  /**
   * Arguments are assigned to fields purely by position. Many neighbours share a type, such as the
   * runs of ImageView and TextView. A subclass that passes two of them in the wrong order still
   * compiles but silently swaps the views.
   */
  public BmClContentScheduleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flMeetingInfo, LinearLayoutCompat hostLayout,
      ImageView ivAttachments, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3,
      ImageView ivDelete4, ImageView ivDelete5, ImageView ivThumb1, ImageView ivThumb2,
      ImageView ivThumb3, ImageView ivThumb4, ImageView ivThumb5, ImageView ivWarn1,
      ImageView ivWarn2, ImageView ivWarn3, ImageView ivWarn4, ImageView ivWarn5,
      LinearLayout llAttachments, AutoAlignLinearLayoutGroup notification,
      CircleImageView organizeIcon, TextView organizeName, AutoAlignLinearLayoutGroup repeat,
      RelativeLayout rlAttachment1, RelativeLayout rlAttachment2, RelativeLayout rlAttachment3,
      RelativeLayout rlAttachment4, RelativeLayout rlAttachment5, RelativeLayout rlOrganize,
      TextView scheduleDetailDes, LinearLayout scheduleDetailDesLayout,
      RecyclerView scheduleDetailGuestsHeaderList, ImageView scheduleDetailGuestsIcon,
      ConstraintLayout scheduleDetailGuestsLayout, TextView scheduleDetailGuestsNum,
      TextView scheduleDetailGuestsStatus, CircleImageView scheduleDetailHostHead,
      ImageView scheduleDetailHostIcon, TextView scheduleDetailHostName,
      ImageView scheduleDetailMeetingCopy, ImageView scheduleDetailMeetingForward,
      ImageView scheduleDetailMeetingIcon, TextView scheduleDetailMeetingId,
      ConstraintLayout scheduleDetailMeetingLayout, TextView scheduleDetailMeetingTitle,
      TextView scheduleDetailStartMeetBtn, TextView scheduleDetailTitle,
      ImageView scheduleGuestListSwitch, TextView supportCount,
      AutoAlignLinearLayoutGroup timeLayout, TextView tvAttachments, TextView tvMemberCount,
      LinearLayoutCompat tvMemberMore, TextView tvName1, TextView tvName2, TextView tvName3,
      TextView tvName4, TextView tvName5, TextView tvSize1, TextView tvSize2, TextView tvSize3,
      TextView tvSize4, TextView tvSize5) {
    // Hands the component, root and observable-field count to ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.flMeetingInfo = flMeetingInfo;
    this.hostLayout = hostLayout;
    this.ivAttachments = ivAttachments;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
    this.ivThumb4 = ivThumb4;
    this.ivThumb5 = ivThumb5;
    this.ivWarn1 = ivWarn1;
    this.ivWarn2 = ivWarn2;
    this.ivWarn3 = ivWarn3;
    this.ivWarn4 = ivWarn4;
    this.ivWarn5 = ivWarn5;
    this.llAttachments = llAttachments;
    this.notification = notification;
    this.organizeIcon = organizeIcon;
    this.organizeName = organizeName;
    this.repeat = repeat;
    this.rlAttachment1 = rlAttachment1;
    this.rlAttachment2 = rlAttachment2;
    this.rlAttachment3 = rlAttachment3;
    this.rlAttachment4 = rlAttachment4;
    this.rlAttachment5 = rlAttachment5;
    this.rlOrganize = rlOrganize;
    this.scheduleDetailDes = scheduleDetailDes;
    this.scheduleDetailDesLayout = scheduleDetailDesLayout;
    this.scheduleDetailGuestsHeaderList = scheduleDetailGuestsHeaderList;
    this.scheduleDetailGuestsIcon = scheduleDetailGuestsIcon;
    this.scheduleDetailGuestsLayout = scheduleDetailGuestsLayout;
    this.scheduleDetailGuestsNum = scheduleDetailGuestsNum;
    this.scheduleDetailGuestsStatus = scheduleDetailGuestsStatus;
    this.scheduleDetailHostHead = scheduleDetailHostHead;
    this.scheduleDetailHostIcon = scheduleDetailHostIcon;
    this.scheduleDetailHostName = scheduleDetailHostName;
    this.scheduleDetailMeetingCopy = scheduleDetailMeetingCopy;
    this.scheduleDetailMeetingForward = scheduleDetailMeetingForward;
    this.scheduleDetailMeetingIcon = scheduleDetailMeetingIcon;
    this.scheduleDetailMeetingId = scheduleDetailMeetingId;
    this.scheduleDetailMeetingLayout = scheduleDetailMeetingLayout;
    this.scheduleDetailMeetingTitle = scheduleDetailMeetingTitle;
    this.scheduleDetailStartMeetBtn = scheduleDetailStartMeetBtn;
    this.scheduleDetailTitle = scheduleDetailTitle;
    this.scheduleGuestListSwitch = scheduleGuestListSwitch;
    this.supportCount = supportCount;
    this.timeLayout = timeLayout;
    this.tvAttachments = tvAttachments;
    this.tvMemberCount = tvMemberCount;
    this.tvMemberMore = tvMemberMore;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvSize4 = tvSize4;
    this.tvSize5 = tvSize5;
  }

  @NonNull
  public static BmClContentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and not
    // attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClContentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClContentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. root supplies
    // layout params and, when attachToRoot is true, receives the new view.
    return ViewDataBinding.<BmClContentScheduleDetailBinding>inflateInternal(inflater, R.layout.bm_cl_content_schedule_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BmClContentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attach; the caller places getRoot() into a view tree
    // afterwards.
    return ViewDataBinding.<BmClContentScheduleDetailBinding>inflateInternal(inflater, R.layout.bm_cl_content_schedule_detail, null, false, component);
  }

  public static BmClContentScheduleDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClContentScheduleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for this layout id, and the result is
    // cast to this type.
    return (BmClContentScheduleDetailBinding)bind(component, view, R.layout.bm_cl_content_schedule_detail);
  }
}

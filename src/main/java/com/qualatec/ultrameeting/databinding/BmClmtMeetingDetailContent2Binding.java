/*
 * Declares typed, non-null handles to the views of the bm_clmt_meeting_detail_content_2 layout and
 * the static entry points that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in the base bind
 * call with the same id. The shorter forms fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the views through the constructor, which stores each one once in a
 * final field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtMeetingDetailContent2Binding extends ViewDataBinding {
  @NonNull
  public final TextView meetingStatus;

  @NonNull
  public final LinearLayout meetingStatusLayout;

  @NonNull
  public final TextView meetingTime;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final TextView scheduleDetailDes;

  @NonNull
  public final LinearLayout scheduleDetailDesLayout;

  /**
   * Only the RecyclerView handle is kept; nothing in this class sets an adapter or layout manager,
   * so callers must.
   */
  @NonNull
  public final RecyclerView scheduleDetailGuestsHeaderList;

  @NonNull
  public final ImageView scheduleDetailGuestsIcon;

  @NonNull
  public final TextView scheduleDetailGuestsNum;

  @NonNull
  public final TextView scheduleDetailGuestsStatus;

  /**
   * Typed AppCompatImageView rather than ImageView, so the view under schedule_detail_host_header
   * must be one for the subclass's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView scheduleDetailHostHeader;

  @NonNull
  public final TextView scheduleDetailHostName;

  @NonNull
  public final ImageView scheduleDetailMeetingCopy;

  @NonNull
  public final ImageView scheduleDetailMeetingIcon;

  @NonNull
  public final TextView scheduleDetailMeetingId;

  @NonNull
  public final ConstraintLayout scheduleDetailMeetingLayout;

  @NonNull
  public final TextView scheduleDetailNotify;

  @NonNull
  public final TextView scheduleDetailStartMeetBtn;

  @NonNull
  public final TextView scheduleDetailTitle;

  /**
   * _localFieldCount goes to the base class as its count of observed fields; the view parameters
   * are in field-name order, which the subclass's arguments must match position by position.
   */
  public BmClmtMeetingDetailContent2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView meetingStatus, LinearLayout meetingStatusLayout,
      TextView meetingTime, LinearLayout notification, TextView scheduleDetailDes,
      LinearLayout scheduleDetailDesLayout, RecyclerView scheduleDetailGuestsHeaderList,
      ImageView scheduleDetailGuestsIcon, TextView scheduleDetailGuestsNum,
      TextView scheduleDetailGuestsStatus, AppCompatImageView scheduleDetailHostHeader,
      TextView scheduleDetailHostName, ImageView scheduleDetailMeetingCopy,
      ImageView scheduleDetailMeetingIcon, TextView scheduleDetailMeetingId,
      ConstraintLayout scheduleDetailMeetingLayout, TextView scheduleDetailNotify,
      TextView scheduleDetailStartMeetBtn, TextView scheduleDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetingStatus = meetingStatus;
    this.meetingStatusLayout = meetingStatusLayout;
    this.meetingTime = meetingTime;
    this.notification = notification;
    this.scheduleDetailDes = scheduleDetailDes;
    this.scheduleDetailDesLayout = scheduleDetailDesLayout;
    this.scheduleDetailGuestsHeaderList = scheduleDetailGuestsHeaderList;
    this.scheduleDetailGuestsIcon = scheduleDetailGuestsIcon;
    this.scheduleDetailGuestsNum = scheduleDetailGuestsNum;
    this.scheduleDetailGuestsStatus = scheduleDetailGuestsStatus;
    this.scheduleDetailHostHeader = scheduleDetailHostHeader;
    this.scheduleDetailHostName = scheduleDetailHostName;
    this.scheduleDetailMeetingCopy = scheduleDetailMeetingCopy;
    this.scheduleDetailMeetingIcon = scheduleDetailMeetingIcon;
    this.scheduleDetailMeetingId = scheduleDetailMeetingId;
    this.scheduleDetailMeetingLayout = scheduleDetailMeetingLayout;
    this.scheduleDetailNotify = scheduleDetailNotify;
    this.scheduleDetailStartMeetBtn = scheduleDetailStartMeetBtn;
    this.scheduleDetailTitle = scheduleDetailTitle;
  }

  @NonNull
  public static BmClmtMeetingDetailContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingDetailContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingDetailContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is typed Object and passed on as is; the layout id picks the view tree to
    // inflate.
    return ViewDataBinding.<BmClmtMeetingDetailContent2Binding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail_content_2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BmClmtMeetingDetailContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attaching off.
    return ViewDataBinding.<BmClmtMeetingDetailContent2Binding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail_content_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static BmClmtMeetingDetailContent2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingDetailContent2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (BmClmtMeetingDetailContent2Binding)bind(component, view, R.layout.bm_clmt_meeting_detail_content_2);
  }
}

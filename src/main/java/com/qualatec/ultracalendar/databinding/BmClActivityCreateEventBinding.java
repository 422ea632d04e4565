/*
 * Declares the data-binding type for the bm_cl_activity_create_event layout, exposing fifty-four
 * of its views as public final fields that a subclass fills through the constructor. Instances
 * come from the static inflate and bind methods. The overloads without a component supply
 * DataBindingUtil's default component, and the others hand the layout id to ViewDataBinding, which
 * inflates or binds the view tree and returns the binding for it. The fields are assigned once in
 * the constructor and never reassigned, so a binding stays tied to the views of one inflated
 * layout.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.ultracommon.timepicker.SingleDateAndTimePicker;
import com.qualatec.widget.SwitchButton;

public abstract class BmClActivityCreateEventBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPeopleArrow;

  @NonNull
  public final RecyclerView addPeopleRecyclerView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView cancelMeeting;

  @NonNull
  public final LinearLayout coHostArrow;

  @NonNull
  public final TextView coHostCount;

  @NonNull
  public final ImageView deletePeopleArrow;

  /**
   * Same CalendarView type as startCreateEventCalendar; the constructor tells the two apart only
   * by argument position, eighth versus thirty-seventh among the view arguments.
   */
  @NonNull
  public final CalendarView endCreateEventCalendar;

  /**
   * Same SingleDateAndTimePicker type as startTimePicker, passed ninth among the view arguments
   * while startTimePicker is passed thirty-eighth.
   */
  @NonNull
  public final SingleDateAndTimePicker endTimePicker;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RelativeLayout itemAddPeople;

  @NonNull
  public final ImageView ivAddPeople;

  @NonNull
  public final ImageView ivAttachments;

  @NonNull
  public final ImageView ivAttachmentsAdd;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivHasMeeting;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout layoutAddMeeting;

  @NonNull
  public final RelativeLayout layoutHasMeeting;

  @NonNull
  public final RelativeLayout layoutNoMeeting;

  @NonNull
  public final LinearLayout llAttachmentContent;

  @NonNull
  public final LinearLayout llCoHost;

  @NonNull
  public final LinearLayout llOrganize;

  @NonNull
  public final LinearLayout llRepeatEnd;

  @NonNull
  public final FrameLayout meetingWaitRoomSetting;

  @NonNull
  public final ImageView organizeGo;

  @NonNull
  public final CircleImageView organizeIcon;

  @NonNull
  public final TextView organizeName;

  @NonNull
  public final TextView remainderCount;

  @NonNull
  public final RelativeLayout rlAttachments;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout schNotificationLayout;

  @NonNull
  public final NestedScrollView scrView;

  @NonNull
  public final CalendarView startCreateEventCalendar;

  @NonNull
  public final SingleDateAndTimePicker startTimePicker;

  @NonNull
  public final TextView supportCount;

  @NonNull
  public final SwitchButton switchAllDay;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView tvAddAttachments;

  @NonNull
  public final TextView tvAddPeople;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHasMeeting;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatEndTime;

  @NonNull
  public final TextView tvRepeatEndWarn;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartDay;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * The view arguments follow the alphabetical order of the field names and must be passed in
   * exactly that order. Swapping two arguments of the same type, such as the two CalendarView or
   * the two SingleDateAndTimePicker views, still compiles but binds each field to the wrong view.
   */
  public BmClActivityCreateEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addPeopleArrow, RecyclerView addPeopleRecyclerView,
      ImageView btnClose, ImageView cancelMeeting, LinearLayout coHostArrow, TextView coHostCount,
      ImageView deletePeopleArrow, CalendarView endCreateEventCalendar,
      SingleDateAndTimePicker endTimePicker, EditText etDescription, RelativeLayout itemAddPeople,
      ImageView ivAddPeople, ImageView ivAttachments, ImageView ivAttachmentsAdd,
      ImageView ivDescription, ImageView ivHasMeeting, ImageView ivNotification,
      ImageView ivRepeat, ImageView ivTime, ImageView ivVideo, FrameLayout layoutAddMeeting,
      RelativeLayout layoutHasMeeting, RelativeLayout layoutNoMeeting,
      LinearLayout llAttachmentContent, LinearLayout llCoHost, LinearLayout llOrganize,
      LinearLayout llRepeatEnd, FrameLayout meetingWaitRoomSetting, ImageView organizeGo,
      CircleImageView organizeIcon, TextView organizeName, TextView remainderCount,
      RelativeLayout rlAttachments, RelativeLayout rlRepeat, RelativeLayout schNotificationLayout,
      NestedScrollView scrView, CalendarView startCreateEventCalendar,
      SingleDateAndTimePicker startTimePicker, TextView supportCount, SwitchButton switchAllDay,
      EditText title, TextView tvAddAttachments, TextView tvAddPeople, TextView tvEndDay,
      TextView tvEndTime, TextView tvHasMeeting, TextView tvNotification, TextView tvRepeat,
      TextView tvRepeatEndTime, TextView tvRepeatEndWarn, TextView tvSave, TextView tvStartDay,
      TextView tvStartTime, TextView tvTimeZone) {
    // The component, root and local field count go straight to ViewDataBinding before any view
    // field is set, since Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPeopleArrow = addPeopleArrow;
    this.addPeopleRecyclerView = addPeopleRecyclerView;
    this.btnClose = btnClose;
    this.cancelMeeting = cancelMeeting;
    this.coHostArrow = coHostArrow;
    this.coHostCount = coHostCount;
    this.deletePeopleArrow = deletePeopleArrow;
    this.endCreateEventCalendar = endCreateEventCalendar;
    this.endTimePicker = endTimePicker;
    this.etDescription = etDescription;
    this.itemAddPeople = itemAddPeople;
    this.ivAddPeople = ivAddPeople;
    this.ivAttachments = ivAttachments;
    this.ivAttachmentsAdd = ivAttachmentsAdd;
    this.ivDescription = ivDescription;
    this.ivHasMeeting = ivHasMeeting;
    this.ivNotification = ivNotification;
    this.ivRepeat = ivRepeat;
    this.ivTime = ivTime;
    this.ivVideo = ivVideo;
    this.layoutAddMeeting = layoutAddMeeting;
    this.layoutHasMeeting = layoutHasMeeting;
    this.layoutNoMeeting = layoutNoMeeting;
    this.llAttachmentContent = llAttachmentContent;
    this.llCoHost = llCoHost;
    this.llOrganize = llOrganize;
    this.llRepeatEnd = llRepeatEnd;
    this.meetingWaitRoomSetting = meetingWaitRoomSetting;
    this.organizeGo = organizeGo;
    this.organizeIcon = organizeIcon;
    this.organizeName = organizeName;
    this.remainderCount = remainderCount;
    this.rlAttachments = rlAttachments;
    this.rlRepeat = rlRepeat;
    this.schNotificationLayout = schNotificationLayout;
    this.scrView = scrView;
    this.startCreateEventCalendar = startCreateEventCalendar;
    this.startTimePicker = startTimePicker;
    this.supportCount = supportCount;
    this.switchAllDay = switchAllDay;
    this.title = title;
    this.tvAddAttachments = tvAddAttachments;
    this.tvAddPeople = tvAddPeople;
    this.tvEndDay = tvEndDay;
    this.tvEndTime = tvEndTime;
    this.tvHasMeeting = tvHasMeeting;
    this.tvNotification = tvNotification;
    this.tvRepeat = tvRepeat;
    this.tvRepeatEndTime = tvRepeatEndTime;
    this.tvRepeatEndWarn = tvRepeatEndWarn;
    this.tvSave = tvSave;
    this.tvStartDay = tvStartDay;
    this.tvStartTime = tvStartTime;
    this.tvTimeZone = tvTimeZone;
  }

  @NonNull
  public static BmClActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to any parent, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, and ViewDataBinding attaches the inflated root to
    // root itself when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bm_cl_activity_create_event under root and returns the binding the
    // framework creates for that layout id, which is then typed as this class.
    return ViewDataBinding.<BmClActivityCreateEventBinding>inflateInternal(inflater, R.layout.bm_cl_activity_create_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, with no parent and no attaching.
    return ViewDataBinding.<BmClActivityCreateEventBinding>inflateInternal(inflater, R.layout.bm_cl_activity_create_event, null, false, component);
  }

  public static BmClActivityCreateEventBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches the two-argument bind with
    // DataBindingUtil's default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClActivityCreateEventBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of bm_cl_activity_create_event, because the base bind looks up the
    // binding by that layout id before the cast to this type.
    return (BmClActivityCreateEventBinding)bind(component, view, R.layout.bm_cl_activity_create_event);
  }
}

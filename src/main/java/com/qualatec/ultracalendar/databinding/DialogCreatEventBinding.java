/*
 * Holds typed references to the views of the dialog_creat_event layout, so callers can use them
 * without looking each one up by id. The inflate methods build the layout from a LayoutInflater
 * and pass its root to bind. bind finds every required child by id and throws a
 * NullPointerException naming the first id it cannot find. When all are found, it calls the
 * private constructor, which stores them in final fields. Callers then reach the views through the
 * public fields and the root through getRoot; each inflate call produces a new view tree and a new
 * binding, and nothing else is shared.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.widget.SwitchButton;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.ultracommon.timepicker.SingleDateAndTimePicker;

public final class DialogCreatEventBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot. bind casts
   * whatever view it is given to FrameLayout before storing it here, so the layout's root element
   * must be a FrameLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout even though the name suggests an arrow icon. The type here must match
   * the element in the layout, because bind's assignment from the generic lookup casts to this
   * type and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final LinearLayout addPeopleArrow;

  @NonNull
  public final RecyclerView addPeopleRecyclerView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView cancelMeeting;

  @NonNull
  public final ImageView deletePeopleArrow;

  /**
   * The start and end calendars are separate views with separate ids. Both have the same
   * CalendarView type, so a layout that swapped their ids would still bind without error.
   */
  @NonNull
  public final CalendarView endCreateEventCalendar;

  /**
   * Like the calendars, the two pickers share a type and are told apart only by their ids
   * (end_timePicker and start_timePicker).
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
  public final LinearLayout llOrganize;

  @NonNull
  public final LinearLayout llRepeatEnd;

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

  /**
   * SwitchButton comes from the contact kit library rather than the platform. Any view bound to
   * switch_all_day must be that exact class or a subclass.
   */
  @NonNull
  public final SwitchButton switchAllDay;

  /**
   * Bound from R.id.title, a plain id name. Any child in the tree carrying that id, whatever its
   * position, is what the lookup returns, and it must be an EditText.
   */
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
   * Private, so bind is the only way to build an instance. All fifty-one parameters are positional
   * and many share a type, such as the ImageViews and TextViews. Reordering either this list or
   * the call in bind would still compile, but views would land in the wrong fields. Keep the
   * parameter order, the field order and the argument order in bind aligned.
   */
  private DialogCreatEventBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addPeopleArrow,
      @NonNull RecyclerView addPeopleRecyclerView, @NonNull ImageButton btnClose,
      @NonNull ImageView cancelMeeting, @NonNull ImageView deletePeopleArrow,
      @NonNull CalendarView endCreateEventCalendar,
      @NonNull SingleDateAndTimePicker endTimePicker, @NonNull EditText etDescription,
      @NonNull RelativeLayout itemAddPeople, @NonNull ImageView ivAddPeople,
      @NonNull ImageView ivAttachments, @NonNull ImageView ivAttachmentsAdd,
      @NonNull ImageView ivDescription, @NonNull ImageView ivHasMeeting,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRepeat, @NonNull ImageView ivTime,
      @NonNull ImageView ivVideo, @NonNull FrameLayout layoutAddMeeting,
      @NonNull RelativeLayout layoutHasMeeting, @NonNull RelativeLayout layoutNoMeeting,
      @NonNull LinearLayout llAttachmentContent, @NonNull LinearLayout llOrganize,
      @NonNull LinearLayout llRepeatEnd, @NonNull ImageView organizeGo,
      @NonNull CircleImageView organizeIcon, @NonNull TextView organizeName,
      @NonNull TextView remainderCount, @NonNull RelativeLayout rlAttachments,
      @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout schNotificationLayout,
      @NonNull NestedScrollView scrView, @NonNull CalendarView startCreateEventCalendar,
      @NonNull SingleDateAndTimePicker startTimePicker, @NonNull TextView supportCount,
      @NonNull SwitchButton switchAllDay, @NonNull EditText title,
      @NonNull TextView tvAddAttachments, @NonNull TextView tvAddPeople, @NonNull TextView tvEndDay,
      @NonNull TextView tvEndTime, @NonNull TextView tvHasMeeting,
      @NonNull TextView tvNotification, @NonNull TextView tvRepeat,
      @NonNull TextView tvRepeatEndTime, @NonNull TextView tvRepeatEndWarn,
      @NonNull TextView tvSave, @NonNull TextView tvStartDay, @NonNull TextView tvStartTime,
      @NonNull TextView tvTimeZone) {
    // Plain stores with no checks. The guarantee that no field is null rests on bind, which
    // reaches the constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.addPeopleArrow = addPeopleArrow;
    this.addPeopleRecyclerView = addPeopleRecyclerView;
    this.btnClose = btnClose;
    this.cancelMeeting = cancelMeeting;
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
    this.llOrganize = llOrganize;
    this.llRepeatEnd = llRepeatEnd;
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

  /**
   * Returns the same FrameLayout object that bind received. That is the view a dialog or other
   * container should show, and it stays the same for the life of this binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The root's layout parameters are therefore
   * not resolved against any container, and the caller must add the returned root somewhere
   * itself.
   */
  @NonNull
  public static DialogCreatEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because the addView call
   * below uses it directly and a null parent would throw a NullPointerException there. With
   * attachToParent false, parent may be null or non-null. A non-null parent only supplies layout
   * parameters to the inflated root.
   */
  @NonNull
  public static DialogCreatEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, whatever the caller asked. LayoutInflater.inflate
    // with true returns the parent rather than the layout's own root. The cast to FrameLayout in
    // bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.dialog_creat_event, parent, false);
    // Attaching by hand after inflation gives the same visible result as letting the inflater
    // attach, while keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, whether or not it was attached. bind throws
    // rather than returning null, so the @NonNull result holds.
    return bind(root);
  }

  @NonNull
  public static DialogCreatEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labelled block can only end in two ways: the return at its end, or a break to the code
    // after it. Leaving by the break means exactly one lookup failed, and id holds that lookup's
    // id.
    missingId: {
      // id is set before each lookup so that whichever lookup fails leaves its own id behind for
      // the error message. The lookups run in a fixed order, and only the first missing view is
      // reported. If btn_close and tv_save were both absent, the error would name btn_close alone.
      id = R.id.add_people_arrow;
      // findChildViewById returns the matching view under rootView, or null when none has this id.
      // Because the result is assigned to a typed local, a view that exists but has another class
      // fails here with ClassCastException instead of taking the null branch.
      LinearLayout addPeopleArrow = ViewBindings.findChildViewById(rootView, id);
      // A null result skips all later lookups at once. No partial binding is ever built or
      // returned.
      if (addPeopleArrow == null) {
        break missingId;
      }

      id = R.id.add_people_recycler_view;
      RecyclerView addPeopleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addPeopleRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancel_meeting;
      ImageView cancelMeeting = ViewBindings.findChildViewById(rootView, id);
      if (cancelMeeting == null) {
        break missingId;
      }

      id = R.id.delete_people_arrow;
      ImageView deletePeopleArrow = ViewBindings.findChildViewById(rootView, id);
      if (deletePeopleArrow == null) {
        break missingId;
      }

      id = R.id.end_create_event_calendar;
      CalendarView endCreateEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (endCreateEventCalendar == null) {
        break missingId;
      }

      id = R.id.end_timePicker;
      SingleDateAndTimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.item_add_people;
      RelativeLayout itemAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (itemAddPeople == null) {
        break missingId;
      }

      id = R.id.iv_add_people;
      ImageView ivAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPeople == null) {
        break missingId;
      }

      id = R.id.iv_attachments;
      ImageView ivAttachments = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachments == null) {
        break missingId;
      }

      id = R.id.iv_attachments_add;
      ImageView ivAttachmentsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentsAdd == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.iv_has_meeting;
      ImageView ivHasMeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivHasMeeting == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_add_meeting;
      FrameLayout layoutAddMeeting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMeeting == null) {
        break missingId;
      }

      id = R.id.layout_has_meeting;
      RelativeLayout layoutHasMeeting = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasMeeting == null) {
        break missingId;
      }

      id = R.id.layout_no_meeting;
      RelativeLayout layoutNoMeeting = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMeeting == null) {
        break missingId;
      }

      id = R.id.ll_attachment_content;
      LinearLayout llAttachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentContent == null) {
        break missingId;
      }

      id = R.id.ll_organize;
      LinearLayout llOrganize = ViewBindings.findChildViewById(rootView, id);
      if (llOrganize == null) {
        break missingId;
      }

      id = R.id.ll_repeat_end;
      LinearLayout llRepeatEnd = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatEnd == null) {
        break missingId;
      }

      id = R.id.organize_go;
      ImageView organizeGo = ViewBindings.findChildViewById(rootView, id);
      if (organizeGo == null) {
        break missingId;
      }

      id = R.id.organize_icon;
      CircleImageView organizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizeIcon == null) {
        break missingId;
      }

      id = R.id.organize_name;
      TextView organizeName = ViewBindings.findChildViewById(rootView, id);
      if (organizeName == null) {
        break missingId;
      }

      id = R.id.remainder_count;
      TextView remainderCount = ViewBindings.findChildViewById(rootView, id);
      if (remainderCount == null) {
        break missingId;
      }

      id = R.id.rl_attachments;
      RelativeLayout rlAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachments == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.sch_notification_layout;
      RelativeLayout schNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (schNotificationLayout == null) {
        break missingId;
      }

      id = R.id.scr_view;
      NestedScrollView scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      id = R.id.start_create_event_calendar;
      CalendarView startCreateEventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (startCreateEventCalendar == null) {
        break missingId;
      }

      id = R.id.start_timePicker;
      SingleDateAndTimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.support_count;
      TextView supportCount = ViewBindings.findChildViewById(rootView, id);
      if (supportCount == null) {
        break missingId;
      }

      // The same lookup pattern as above applies to the library switch. A custom view can only be
      // found here if it is present in the inflated tree with this id.
      id = R.id.switch_all_day;
      SwitchButton switchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }

      // The lookup uses whatever view currently carries R.id.title under rootView. If two children
      // shared that id, only the first match that findChildViewById reaches would be bound.
      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_attachments;
      TextView tvAddAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachments == null) {
        break missingId;
      }

      id = R.id.tv_add_people;
      TextView tvAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPeople == null) {
        break missingId;
      }

      id = R.id.tv_end_day;
      TextView tvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_has_meeting;
      TextView tvHasMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvHasMeeting == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_end_time;
      TextView tvRepeatEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatEndTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_end_warn;
      TextView tvRepeatEndWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatEndWarn == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_day;
      TextView tvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Reached only when all fifty lookups returned views. The cast to FrameLayout is the last
      // check, and it is not guarded by the missing-id logic. Calling bind on a root of another
      // type therefore fails with ClassCastException rather than the NullPointerException below.
      return new DialogCreatEventBinding((FrameLayout) rootView, addPeopleArrow,
          addPeopleRecyclerView, btnClose, cancelMeeting, deletePeopleArrow, endCreateEventCalendar,
          endTimePicker, etDescription, itemAddPeople, ivAddPeople, ivAttachments, ivAttachmentsAdd,
          ivDescription, ivHasMeeting, ivNotification, ivRepeat, ivTime, ivVideo, layoutAddMeeting,
          layoutHasMeeting, layoutNoMeeting, llAttachmentContent, llOrganize, llRepeatEnd,
          organizeGo, organizeIcon, organizeName, remainderCount, rlAttachments, rlRepeat,
          schNotificationLayout, scrView, startCreateEventCalendar, startTimePicker, supportCount,
          switchAllDay, title, tvAddAttachments, tvAddPeople, tvEndDay, tvEndTime, tvHasMeeting,
          tvNotification, tvRepeat, tvRepeatEndTime, tvRepeatEndWarn, tvSave, tvStartDay,
          tvStartTime, tvTimeZone);
    }
    // id is definitely set here, because each break follows an assignment to it. getResourceName
    // turns the number into the package:type/entry form. For example, a missing
    // delete_people_arrow would give a name ending in id/delete_people_arrow, which names the view
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException with the resource name attached, not a null return. A
    // caller can catch it, but the binding is unusable for a layout that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps this module's layout resources to their data-binding classes and back. The single-view
 * getDataBinder first turns a layout resource id into a local code from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against one expected string and
 * builds the matching binding, throwing if the tag is missing or different. getLayoutId runs the
 * reverse path, from tag string to layout id through InnerLayoutIdLookup, and convertBrIdToString
 * maps numeric binding ids to property names. All tables are static and filled once in class
 * initializers, and collectDependencies lists the mappers of the other modules this one builds on.
 */
package com.qualatec.rtc.meetingkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.databinding.ActivityBeemStartMeetingViewBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.ActivityMeetingWaitingLayoutBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.ActivityVirtualBackgroundPreviewBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2AlertDialogBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2BottomCameraAccessViewBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2BottomMoreDialogBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2BottomMuteDialogBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2BottomQuitDialogBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2HostSelectionItemBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2MuteAllDialogBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2NewHostSelectionDialogBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2ParticipantBottomControlViewBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.Meeting2RaiseHandAnimViewBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.MeetingHandRaiseItemBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundItemBindingImpl;
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundSelectionLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the layouts start at 1 because SparseIntArray.get returns 0 for an unmapped
   * id, so 0 must mean unknown; each value appears once in the lookup below and once as a switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYBEEMSTARTMEETINGVIEW = 1;

  private static final int LAYOUT_ACTIVITYMEETINGWAITINGLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYVIRTUALBACKGROUNDPREVIEW = 3;

  private static final int LAYOUT_MEETING2ALERTDIALOG = 4;

  private static final int LAYOUT_MEETING2BOTTOMCAMERAACCESSVIEW = 5;

  private static final int LAYOUT_MEETING2BOTTOMMOREDIALOG = 6;

  private static final int LAYOUT_MEETING2BOTTOMMUTEDIALOG = 7;

  private static final int LAYOUT_MEETING2BOTTOMQUITDIALOG = 8;

  private static final int LAYOUT_MEETING2HOSTSELECTIONITEM = 9;

  private static final int LAYOUT_MEETING2MUTEALLDIALOG = 10;

  private static final int LAYOUT_MEETING2NEWHOSTSELECTIONDIALOG = 11;

  private static final int LAYOUT_MEETING2PARTICIPANTBOTTOMCONTROLVIEW = 12;

  private static final int LAYOUT_MEETING2RAISEHANDANIMVIEW = 13;

  private static final int LAYOUT_MEETINGHANDRAISEITEM = 14;

  private static final int LAYOUT_MEETINGVIRTUALBACKGROUNDITEM = 15;

  private static final int LAYOUT_MEETINGVIRTUALBACKGROUNDSELECTIONLAYOUT = 16;

  /**
   * The 16 is only an initial size; adding a layout needs a constant above, a put here, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup, all kept in step.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are R.layout resource ids and values are the local codes; for example,
    // R.layout.meeting2_alert_dialog maps to 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beem_start_meeting_view, LAYOUT_ACTIVITYBEEMSTARTMEETINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_waiting_layout, LAYOUT_ACTIVITYMEETINGWAITINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_background_preview, LAYOUT_ACTIVITYVIRTUALBACKGROUNDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_alert_dialog, LAYOUT_MEETING2ALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_bottom_camera_access_view, LAYOUT_MEETING2BOTTOMCAMERAACCESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_bottom_more_dialog, LAYOUT_MEETING2BOTTOMMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_bottom_mute_dialog, LAYOUT_MEETING2BOTTOMMUTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_bottom_quit_dialog, LAYOUT_MEETING2BOTTOMQUITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_host_selection_item, LAYOUT_MEETING2HOSTSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_mute_all_dialog, LAYOUT_MEETING2MUTEALLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_new_host_selection_dialog, LAYOUT_MEETING2NEWHOSTSELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_participant_bottom_control_view, LAYOUT_MEETING2PARTICIPANTBOTTOMCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting2_raise_hand_anim_view, LAYOUT_MEETING2RAISEHANDANIMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_hand_raise_item, LAYOUT_MEETINGHANDRAISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_virtual_background_item, LAYOUT_MEETINGVIRTUALBACKGROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_virtual_background_selection_layout, LAYOUT_MEETINGVIRTUALBACKGROUNDSELECTIONLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.meeting2_alert_dialog gives 4, while any id not put in the lookup
    // gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any code above 0 is one of the sixteen constants, since the lookup holds only those values.
    if(localizedLayoutId > 0) {
      // The view is read only once the id is known, so for these layouts it must be non-null.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so any other tag throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBEEMSTARTMEETINGVIEW: {
          // This string must stay identical to the key for the same layout in InnerLayoutIdLookup,
          // or getLayoutId and this check disagree.
          if ("layout/activity_beem_start_meeting_view_0".equals(tag)) {
            return new ActivityBeemStartMeetingViewBindingImpl(component, view);
          }
          // The message names the layout and includes the tag value that was received.
          throw new IllegalArgumentException("The tag for activity_beem_start_meeting_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGWAITINGLAYOUT: {
          if ("layout/activity_meeting_waiting_layout_0".equals(tag)) {
            return new ActivityMeetingWaitingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_waiting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIRTUALBACKGROUNDPREVIEW: {
          if ("layout/activity_virtual_background_preview_0".equals(tag)) {
            return new ActivityVirtualBackgroundPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_virtual_background_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2ALERTDIALOG: {
          // Continuing the example, code 4 requires the tag "layout/meeting2_alert_dialog_0" and
          // returns a new Meeting2AlertDialogBindingImpl built from this component and view.
          if ("layout/meeting2_alert_dialog_0".equals(tag)) {
            return new Meeting2AlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2BOTTOMCAMERAACCESSVIEW: {
          if ("layout/meeting2_bottom_camera_access_view_0".equals(tag)) {
            return new Meeting2BottomCameraAccessViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_bottom_camera_access_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2BOTTOMMOREDIALOG: {
          if ("layout/meeting2_bottom_more_dialog_0".equals(tag)) {
            return new Meeting2BottomMoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_bottom_more_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2BOTTOMMUTEDIALOG: {
          if ("layout/meeting2_bottom_mute_dialog_0".equals(tag)) {
            return new Meeting2BottomMuteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_bottom_mute_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2BOTTOMQUITDIALOG: {
          if ("layout/meeting2_bottom_quit_dialog_0".equals(tag)) {
            return new Meeting2BottomQuitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_bottom_quit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2HOSTSELECTIONITEM: {
          if ("layout/meeting2_host_selection_item_0".equals(tag)) {
            return new Meeting2HostSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_host_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2MUTEALLDIALOG: {
          if ("layout/meeting2_mute_all_dialog_0".equals(tag)) {
            return new Meeting2MuteAllDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_mute_all_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2NEWHOSTSELECTIONDIALOG: {
          if ("layout/meeting2_new_host_selection_dialog_0".equals(tag)) {
            return new Meeting2NewHostSelectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_new_host_selection_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2PARTICIPANTBOTTOMCONTROLVIEW: {
          if ("layout/meeting2_participant_bottom_control_view_0".equals(tag)) {
            return new Meeting2ParticipantBottomControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_participant_bottom_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETING2RAISEHANDANIMVIEW: {
          if ("layout/meeting2_raise_hand_anim_view_0".equals(tag)) {
            return new Meeting2RaiseHandAnimViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting2_raise_hand_anim_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGHANDRAISEITEM: {
          if ("layout/meeting_hand_raise_item_0".equals(tag)) {
            return new MeetingHandRaiseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_hand_raise_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGVIRTUALBACKGROUNDITEM: {
          if ("layout/meeting_virtual_background_item_0".equals(tag)) {
            return new MeetingVirtualBackgroundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_virtual_background_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGVIRTUALBACKGROUNDSELECTIONLAYOUT: {
          if ("layout/meeting_virtual_background_selection_layout_0".equals(tag)) {
            return new MeetingVirtualBackgroundSelectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_virtual_background_selection_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table, because every matched case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id whose first view has a tag still falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag checks in getDataBinder; for example,
    // "layout/meeting2_alert_dialog_0" yields R.layout.meeting2_alert_dialog, and the Integer is
    // unboxed only after the null test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 9, since SparseArray.get has no default value here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added, and each call builds a new list holding new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.rtc.common.DataBinderMapperImpl());
    // Includes the meeting package's mapper, whose layout tables are empty but which carries its
    // own dependency list.
    result.add(new com.qualatec.rtc.meeting.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding id to property name: id 0 is "_all", and ids 1 to 9 follow the alphabetical
     * order of the names.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(1, "cameraOn");
      sKeys.put(2, "dismiss");
      sKeys.put(3, "errorText");
      sKeys.put(4, "micOn");
      sKeys.put(5, "rule");
      sKeys.put(6, "showError");
      sKeys.put(7, "showMeetingFlag");
      sKeys.put(8, "speakerOn");
      sKeys.put(9, "titleMode");
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag string to layout resource id, with one entry per local code; the 16 is an initial
     * capacity only.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key is "layout/", then the layout name, then "_0", which is the same string
      // getDataBinder expects for that layout.
      sKeys.put("layout/activity_beem_start_meeting_view_0", R.layout.activity_beem_start_meeting_view);
      sKeys.put("layout/activity_meeting_waiting_layout_0", R.layout.activity_meeting_waiting_layout);
      sKeys.put("layout/activity_virtual_background_preview_0", R.layout.activity_virtual_background_preview);
      sKeys.put("layout/meeting2_alert_dialog_0", R.layout.meeting2_alert_dialog);
      sKeys.put("layout/meeting2_bottom_camera_access_view_0", R.layout.meeting2_bottom_camera_access_view);
      sKeys.put("layout/meeting2_bottom_more_dialog_0", R.layout.meeting2_bottom_more_dialog);
      sKeys.put("layout/meeting2_bottom_mute_dialog_0", R.layout.meeting2_bottom_mute_dialog);
      sKeys.put("layout/meeting2_bottom_quit_dialog_0", R.layout.meeting2_bottom_quit_dialog);
      sKeys.put("layout/meeting2_host_selection_item_0", R.layout.meeting2_host_selection_item);
      sKeys.put("layout/meeting2_mute_all_dialog_0", R.layout.meeting2_mute_all_dialog);
      sKeys.put("layout/meeting2_new_host_selection_dialog_0", R.layout.meeting2_new_host_selection_dialog);
      sKeys.put("layout/meeting2_participant_bottom_control_view_0", R.layout.meeting2_participant_bottom_control_view);
      sKeys.put("layout/meeting2_raise_hand_anim_view_0", R.layout.meeting2_raise_hand_anim_view);
      sKeys.put("layout/meeting_hand_raise_item_0", R.layout.meeting_hand_raise_item);
      sKeys.put("layout/meeting_virtual_background_item_0", R.layout.meeting_virtual_background_item);
      sKeys.put("layout/meeting_virtual_background_selection_layout_0", R.layout.meeting_virtual_background_selection_layout);
    }
  }
}

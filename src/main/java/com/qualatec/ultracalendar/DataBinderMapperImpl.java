/*
 * Maps this module's layout resource ids to their data-binding classes for the data-binding
 * library. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the exact
 * expected string and builds the matching binding class. getLayoutId performs the reverse lookup,
 * from a tag string to a layout id, through InnerLayoutIdLookup. collectDependencies lists the
 * mappers of the libraries this module depends on. Adding a layout means keeping four places in
 * step: a constant, an entry in the static block, a switch case and a tag key.
 */
package com.qualatec.ultracalendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.databinding.BmClActivityAllGuestBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClActivityCreateEventBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClActivityCreateScheduleBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClActivityScheduleDetailsBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClBottomScheduleDetailBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingActionbarBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingFirstDayBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingScheduleBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCalendarBaseSettingSelectItemBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCalendarContentSettingBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCalendarSettingBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCalendarSettingItemBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClCoHostSelectItemBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClContentScheduleDetailBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClScheduleDetailActionbarBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClScheduleNormolActionbarBindingImpl;
import com.qualatec.ultracalendar.databinding.BmClmtActivitySelectCoHostBindingImpl;
import com.qualatec.ultracalendar.databinding.DialogAddAttachmentsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here uses plain static tables filled in class initializers, and no instance state
 * is kept, so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * treats 0 as "not one of this module's layouts", so none of these constants may be 0.
   */
  private static final int LAYOUT_BMCLACTIVITYALLGUEST = 1;

  private static final int LAYOUT_BMCLACTIVITYCREATEEVENT = 2;

  private static final int LAYOUT_BMCLACTIVITYCREATESCHEDULE = 3;

  private static final int LAYOUT_BMCLACTIVITYSCHEDULEDETAILS = 4;

  private static final int LAYOUT_BMCLBOTTOMSCHEDULEDETAIL = 5;

  private static final int LAYOUT_BMCLCALENDARBASESETTINGACTIONBAR = 6;

  private static final int LAYOUT_BMCLCALENDARBASESETTINGFIRSTDAY = 7;

  private static final int LAYOUT_BMCLCALENDARBASESETTINGSCHEDULE = 8;

  private static final int LAYOUT_BMCLCALENDARBASESETTINGSELECTITEM = 9;

  private static final int LAYOUT_BMCLCALENDARCONTENTSETTING = 10;

  private static final int LAYOUT_BMCLCALENDARSETTING = 11;

  private static final int LAYOUT_BMCLCALENDARSETTINGITEM = 12;

  private static final int LAYOUT_BMCLCOHOSTSELECTITEM = 13;

  private static final int LAYOUT_BMCLCONTENTSCHEDULEDETAIL = 14;

  private static final int LAYOUT_BMCLSCHEDULEDETAILACTIONBAR = 15;

  private static final int LAYOUT_BMCLSCHEDULENORMOLACTIONBAR = 16;

  private static final int LAYOUT_BMCLMTACTIVITYSELECTCOHOST = 17;

  /**
   * This is the highest local number, and it matches the 18 layouts handled by the switch.
   */
  private static final int LAYOUT_DIALOGADDATTACHMENTSITEM = 18;

  /**
   * Keys are R.layout ids and values are the local numbers above. The initial capacity of 18
   * equals the number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each entry links one layout resource to its constant. A layout with no entry here gets 0
    // from the lookup, and getDataBinder then returns null even when a matching case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_activity_all_guest, LAYOUT_BMCLACTIVITYALLGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_activity_create_event, LAYOUT_BMCLACTIVITYCREATEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_activity_create_schedule, LAYOUT_BMCLACTIVITYCREATESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_activity_schedule_details, LAYOUT_BMCLACTIVITYSCHEDULEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_bottom_schedule_detail, LAYOUT_BMCLBOTTOMSCHEDULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_calendar_base_setting_actionbar, LAYOUT_BMCLCALENDARBASESETTINGACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_calendar_base_setting_first_day, LAYOUT_BMCLCALENDARBASESETTINGFIRSTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_calendar_base_setting_schedule, LAYOUT_BMCLCALENDARBASESETTINGSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_calendar_base_setting_select_item, LAYOUT_BMCLCALENDARBASESETTINGSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_calendar_content_setting, LAYOUT_BMCLCALENDARCONTENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_calendar_setting, LAYOUT_BMCLCALENDARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_calendar_setting_item, LAYOUT_BMCLCALENDARSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_co_host_select_item, LAYOUT_BMCLCOHOSTSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_content_schedule_detail, LAYOUT_BMCLCONTENTSCHEDULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_schedule_detail_actionbar, LAYOUT_BMCLSCHEDULEDETAILACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_cl_schedule_normol_actionbar, LAYOUT_BMCLSCHEDULENORMOLACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_activity_select_co_host, LAYOUT_BMCLMTACTIVITYSELECTCOHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_attachments_item, LAYOUT_DIALOGADDATTACHMENTSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0. That skips the tag check and the switch and reaches the final
    // return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other
      // modules' layouts are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0". For example,
      // R.layout.bm_cl_calendar_setting maps to 11, and the view's tag must equal
      // "layout/bm_cl_calendar_setting_0". Any other tag throws IllegalArgumentException naming
      // the layout and the tag received. equals is called on the literal, so a tag that is not a
      // String simply fails the match.
      switch(localizedLayoutId) {
        case  LAYOUT_BMCLACTIVITYALLGUEST: {
          if ("layout/bm_cl_activity_all_guest_0".equals(tag)) {
            return new BmClActivityAllGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_activity_all_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLACTIVITYCREATEEVENT: {
          if ("layout/bm_cl_activity_create_event_0".equals(tag)) {
            return new BmClActivityCreateEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_activity_create_event is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLACTIVITYCREATESCHEDULE: {
          if ("layout/bm_cl_activity_create_schedule_0".equals(tag)) {
            return new BmClActivityCreateScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_activity_create_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLACTIVITYSCHEDULEDETAILS: {
          if ("layout/bm_cl_activity_schedule_details_0".equals(tag)) {
            return new BmClActivityScheduleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_activity_schedule_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLBOTTOMSCHEDULEDETAIL: {
          if ("layout/bm_cl_bottom_schedule_detail_0".equals(tag)) {
            return new BmClBottomScheduleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_bottom_schedule_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCALENDARBASESETTINGACTIONBAR: {
          if ("layout/bm_cl_calendar_base_setting_actionbar_0".equals(tag)) {
            return new BmClCalendarBaseSettingActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_calendar_base_setting_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCALENDARBASESETTINGFIRSTDAY: {
          if ("layout/bm_cl_calendar_base_setting_first_day_0".equals(tag)) {
            return new BmClCalendarBaseSettingFirstDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_calendar_base_setting_first_day is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCALENDARBASESETTINGSCHEDULE: {
          if ("layout/bm_cl_calendar_base_setting_schedule_0".equals(tag)) {
            return new BmClCalendarBaseSettingScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_calendar_base_setting_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCALENDARBASESETTINGSELECTITEM: {
          if ("layout/bm_cl_calendar_base_setting_select_item_0".equals(tag)) {
            return new BmClCalendarBaseSettingSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_calendar_base_setting_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCALENDARCONTENTSETTING: {
          if ("layout/bm_cl_calendar_content_setting_0".equals(tag)) {
            return new BmClCalendarContentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_calendar_content_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCALENDARSETTING: {
          if ("layout/bm_cl_calendar_setting_0".equals(tag)) {
            return new BmClCalendarSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_calendar_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCALENDARSETTINGITEM: {
          if ("layout/bm_cl_calendar_setting_item_0".equals(tag)) {
            return new BmClCalendarSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_calendar_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCOHOSTSELECTITEM: {
          if ("layout/bm_cl_co_host_select_item_0".equals(tag)) {
            return new BmClCoHostSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_co_host_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLCONTENTSCHEDULEDETAIL: {
          if ("layout/bm_cl_content_schedule_detail_0".equals(tag)) {
            return new BmClContentScheduleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_content_schedule_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLSCHEDULEDETAILACTIONBAR: {
          if ("layout/bm_cl_schedule_detail_actionbar_0".equals(tag)) {
            return new BmClScheduleDetailActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_schedule_detail_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLSCHEDULENORMOLACTIONBAR: {
          if ("layout/bm_cl_schedule_normol_actionbar_0".equals(tag)) {
            return new BmClScheduleNormolActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_cl_schedule_normol_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTACTIVITYSELECTCOHOST: {
          if ("layout/bm_clmt_activity_select_co_host_0".equals(tag)) {
            return new BmClmtActivitySelectCoHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_activity_select_co_host is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDATTACHMENTSITEM: {
          if ("layout/dialog_add_attachments_item_0".equals(tag)) {
            return new DialogAddAttachmentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_attachments_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws the same RuntimeException as
      // the single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this method falls
      // through and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of reaching the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // The key must match a tag exactly, including the "layout/" prefix and the "_0" suffix. For
    // example, "layout/dialog_add_attachments_item_0" returns
    // R.layout.dialog_add_attachments_item, and any other string gives 0 through the null check
    // below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is registered, as "_all". SparseArray.get returns null for any other id, and
    // that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 12 matches the number of mappers added below. Each one is a fresh
    // instance of another module's mapper, so the layouts of those modules are resolved by their
    // own tables and not by this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.ultracommon.DataBinderMapperImpl());
    result.add(new com.qualatec.ultralib.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single entry that convertBrIdToString can resolve.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; its keys must stay identical to the
   * string literals compared in getDataBinder, or getLayoutId and getDataBinder will disagree
   * about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 18 matches the 18 tags put in the static block below, one for each layout
     * the switch handles.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Every tag is "layout/" plus the layout's resource name plus "_0". A layout renamed in
      // resources needs its key changed here and in its switch case.
      sKeys.put("layout/bm_cl_activity_all_guest_0", R.layout.bm_cl_activity_all_guest);
      sKeys.put("layout/bm_cl_activity_create_event_0", R.layout.bm_cl_activity_create_event);
      sKeys.put("layout/bm_cl_activity_create_schedule_0", R.layout.bm_cl_activity_create_schedule);
      sKeys.put("layout/bm_cl_activity_schedule_details_0", R.layout.bm_cl_activity_schedule_details);
      sKeys.put("layout/bm_cl_bottom_schedule_detail_0", R.layout.bm_cl_bottom_schedule_detail);
      sKeys.put("layout/bm_cl_calendar_base_setting_actionbar_0", R.layout.bm_cl_calendar_base_setting_actionbar);
      sKeys.put("layout/bm_cl_calendar_base_setting_first_day_0", R.layout.bm_cl_calendar_base_setting_first_day);
      sKeys.put("layout/bm_cl_calendar_base_setting_schedule_0", R.layout.bm_cl_calendar_base_setting_schedule);
      sKeys.put("layout/bm_cl_calendar_base_setting_select_item_0", R.layout.bm_cl_calendar_base_setting_select_item);
      sKeys.put("layout/bm_cl_calendar_content_setting_0", R.layout.bm_cl_calendar_content_setting);
      sKeys.put("layout/bm_cl_calendar_setting_0", R.layout.bm_cl_calendar_setting);
      sKeys.put("layout/bm_cl_calendar_setting_item_0", R.layout.bm_cl_calendar_setting_item);
      sKeys.put("layout/bm_cl_co_host_select_item_0", R.layout.bm_cl_co_host_select_item);
      sKeys.put("layout/bm_cl_content_schedule_detail_0", R.layout.bm_cl_content_schedule_detail);
      sKeys.put("layout/bm_cl_schedule_detail_actionbar_0", R.layout.bm_cl_schedule_detail_actionbar);
      sKeys.put("layout/bm_cl_schedule_normol_actionbar_0", R.layout.bm_cl_schedule_normol_actionbar);
      sKeys.put("layout/bm_clmt_activity_select_co_host_0", R.layout.bm_clmt_activity_select_co_host);
      sKeys.put("layout/dialog_add_attachments_item_0", R.layout.dialog_add_attachments_item);
    }
  }
}

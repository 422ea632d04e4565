/*
 * Maps this module's layout resources to their binding classes, so that a view inflated from one
 * of 28 layouts can be wrapped in the matching ViewDataBinding. A layout resource id is first
 * turned into a dense local id from 1 to 28 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that local id and checks the root view's tag string before it builds the binding.
 * getLayoutId works the other way, from a tag string back to a layout resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric property id into its name through
 * InnerBrLookup. collectDependencies returns the mappers of other modules and libraries that this
 * one is combined with. All lookup tables are static, filled once in static initializers, and only
 * read by the methods here.
 */
package com.qualatec.ultrameeting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.databinding.BmClmtAcitivytMeetingSharingBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtActionbarBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtDialogSelectTeamBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingContentBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingErrorBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingLoadingBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtItemPasswordProtectionInDialogBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtItemShareRecordingInDialogBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtItemTeamBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtItemViewerCanDownloadInDialogBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtListEmptyViewBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingDetailActionbarBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingDetailBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingDetailContent1BindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingDetailContent2BindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingHistoryDetailBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingHistoryListItemBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingOngoingBottomBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingUpcomingBottomBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMemberActivityBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtMemberItemViewBindingImpl;
import com.qualatec.ultrameeting.databinding.BmClmtSharedFileActivityBindingImpl;
import com.qualatec.ultrameeting.databinding.BmSheetDialogSelectTeamBindingImpl;
import com.qualatec.ultrameeting.databinding.ItemMeetingDocBindingImpl;
import com.qualatec.ultrameeting.databinding.ItemMeetingUserHeaderBindingImpl;
import com.qualatec.ultrameeting.databinding.LayoutMeetingListTopBindingImpl;
import com.qualatec.ultrameeting.databinding.ScheduleMeetingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; every table they read is static, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 28 with no gaps and never use 0. The value 0 is what
   * SparseIntArray.get returns for a missing key, and both getDataBinder overloads rely on "> 0"
   * to mean the layout belongs to this module. Adding a layout means adding a constant here, a put
   * in the static block below, a case in getDataBinder and an entry in InnerLayoutIdLookup; if any
   * one is missing, that layout's binding is never built.
   */
  private static final int LAYOUT_BMCLMTACITIVYTMEETINGSHARING = 1;

  private static final int LAYOUT_BMCLMTACTIONBAR = 2;

  private static final int LAYOUT_BMCLMTDIALOGSELECTTEAM = 3;

  private static final int LAYOUT_BMCLMTDIALOGSHARERECORDING = 4;

  private static final int LAYOUT_BMCLMTDIALOGSHARERECORDINGCONTENT = 5;

  private static final int LAYOUT_BMCLMTDIALOGSHARERECORDINGERROR = 6;

  private static final int LAYOUT_BMCLMTDIALOGSHARERECORDINGLOADING = 7;

  private static final int LAYOUT_BMCLMTITEMPASSWORDPROTECTIONINDIALOG = 8;

  private static final int LAYOUT_BMCLMTITEMSHARERECORDINGINDIALOG = 9;

  private static final int LAYOUT_BMCLMTITEMTEAM = 10;

  private static final int LAYOUT_BMCLMTITEMVIEWERCANDOWNLOADINDIALOG = 11;

  private static final int LAYOUT_BMCLMTLISTEMPTYVIEW = 12;

  private static final int LAYOUT_BMCLMTMEETINGDETAIL = 13;

  private static final int LAYOUT_BMCLMTMEETINGDETAILACTIONBAR = 14;

  private static final int LAYOUT_BMCLMTMEETINGDETAILCONTENT1 = 15;

  private static final int LAYOUT_BMCLMTMEETINGDETAILCONTENT2 = 16;

  private static final int LAYOUT_BMCLMTMEETINGHISTORYDETAIL = 17;

  private static final int LAYOUT_BMCLMTMEETINGHISTORYLISTITEM = 18;

  private static final int LAYOUT_BMCLMTMEETINGONGOINGBOTTOM = 19;

  private static final int LAYOUT_BMCLMTMEETINGUPCOMINGBOTTOM = 20;

  private static final int LAYOUT_BMCLMTMEMBERACTIVITY = 21;

  private static final int LAYOUT_BMCLMTMEMBERITEMVIEW = 22;

  private static final int LAYOUT_BMCLMTSHAREDFILEACTIVITY = 23;

  private static final int LAYOUT_BMSHEETDIALOGSELECTTEAM = 24;

  private static final int LAYOUT_ITEMMEETINGDOC = 25;

  private static final int LAYOUT_ITEMMEETINGUSERHEADER = 26;

  private static final int LAYOUT_LAYOUTMEETINGLISTTOP = 27;

  private static final int LAYOUT_SCHEDULEMEETINGFRAGMENT = 28;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 28
   * equals the number of puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Resource ids are not small or contiguous, which is why they go through this table rather
    // than being switched on directly; the table folds them onto the dense 1..28 range the switch
    // uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_acitivyt_meeting_sharing, LAYOUT_BMCLMTACITIVYTMEETINGSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_actionbar, LAYOUT_BMCLMTACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_dialog_select_team, LAYOUT_BMCLMTDIALOGSELECTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_dialog_share_recording, LAYOUT_BMCLMTDIALOGSHARERECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_dialog_share_recording_content, LAYOUT_BMCLMTDIALOGSHARERECORDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_dialog_share_recording_error, LAYOUT_BMCLMTDIALOGSHARERECORDINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_dialog_share_recording_loading, LAYOUT_BMCLMTDIALOGSHARERECORDINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_item_password_protection_in_dialog, LAYOUT_BMCLMTITEMPASSWORDPROTECTIONINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_item_share_recording_in_dialog, LAYOUT_BMCLMTITEMSHARERECORDINGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_item_team, LAYOUT_BMCLMTITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_item_viewer_can_download_in_dialog, LAYOUT_BMCLMTITEMVIEWERCANDOWNLOADINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_list_empty_view, LAYOUT_BMCLMTLISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_detail, LAYOUT_BMCLMTMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_detail_actionbar, LAYOUT_BMCLMTMEETINGDETAILACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_detail_content_1, LAYOUT_BMCLMTMEETINGDETAILCONTENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_detail_content_2, LAYOUT_BMCLMTMEETINGDETAILCONTENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_history_detail, LAYOUT_BMCLMTMEETINGHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_history_list_item, LAYOUT_BMCLMTMEETINGHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_ongoing_bottom, LAYOUT_BMCLMTMEETINGONGOINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_meeting_upcoming_bottom, LAYOUT_BMCLMTMEETINGUPCOMINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_member_activity, LAYOUT_BMCLMTMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_member_item_view, LAYOUT_BMCLMTMEMBERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_clmt_shared_file_activity, LAYOUT_BMCLMTSHAREDFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_sheet_dialog_select_team, LAYOUT_BMSHEETDIALOGSELECTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_doc, LAYOUT_ITEMMEETINGDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_user_header, LAYOUT_ITEMMEETINGUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_meeting_list_top, LAYOUT_LAYOUTMEETINGLISTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_meeting_fragment, LAYOUT_SCHEDULEMEETINGFRAGMENT);
  }

  /**
   * Builds a new list with a new instance of each mapper on every call, so callers get no shared
   * instances from here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.rtc.meeting.DataBinderMapperImpl());
    result.add(new com.qualatec.rtc.meetingkit.DataBinderMapperImpl());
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
   * Gets the binding in three steps: the resource id is turned into a local id, the view's tag is
   * required to be non-null, and the case for that local id compares the tag with one exact string
   * before building the binding. For example, R.layout.bm_clmt_item_team maps to 10. A view tagged
   * "layout/bm_clmt_item_team_0" yields a new BmClmtItemTeamBindingImpl, any other non-null tag
   * throws IllegalArgumentException, and a missing tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table gives 0, so it skips the whole block and ends in
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other modules' layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 28 local ids has a case, and every case either returns or throws, so control
      // leaves this switch only by one of those two paths.
      switch(localizedLayoutId) {
        case  LAYOUT_BMCLMTACITIVYTMEETINGSHARING: {
          // equals is called on the literal, so a tag of any non-String type is simply unequal and
          // falls through to the exception, whose message shows the tag through string
          // concatenation.
          if ("layout/bm_clmt_acitivyt_meeting_sharing_0".equals(tag)) {
            return new BmClmtAcitivytMeetingSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_acitivyt_meeting_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTACTIONBAR: {
          if ("layout/bm_clmt_actionbar_0".equals(tag)) {
            return new BmClmtActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTDIALOGSELECTTEAM: {
          if ("layout/bm_clmt_dialog_select_team_0".equals(tag)) {
            return new BmClmtDialogSelectTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_dialog_select_team is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTDIALOGSHARERECORDING: {
          if ("layout/bm_clmt_dialog_share_recording_0".equals(tag)) {
            return new BmClmtDialogShareRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_dialog_share_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTDIALOGSHARERECORDINGCONTENT: {
          if ("layout/bm_clmt_dialog_share_recording_content_0".equals(tag)) {
            return new BmClmtDialogShareRecordingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_dialog_share_recording_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTDIALOGSHARERECORDINGERROR: {
          if ("layout/bm_clmt_dialog_share_recording_error_0".equals(tag)) {
            return new BmClmtDialogShareRecordingErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_dialog_share_recording_error is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTDIALOGSHARERECORDINGLOADING: {
          if ("layout/bm_clmt_dialog_share_recording_loading_0".equals(tag)) {
            return new BmClmtDialogShareRecordingLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_dialog_share_recording_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTITEMPASSWORDPROTECTIONINDIALOG: {
          if ("layout/bm_clmt_item_password_protection_in_dialog_0".equals(tag)) {
            return new BmClmtItemPasswordProtectionInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_item_password_protection_in_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTITEMSHARERECORDINGINDIALOG: {
          if ("layout/bm_clmt_item_share_recording_in_dialog_0".equals(tag)) {
            return new BmClmtItemShareRecordingInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_item_share_recording_in_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTITEMTEAM: {
          if ("layout/bm_clmt_item_team_0".equals(tag)) {
            return new BmClmtItemTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_item_team is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTITEMVIEWERCANDOWNLOADINDIALOG: {
          if ("layout/bm_clmt_item_viewer_can_download_in_dialog_0".equals(tag)) {
            return new BmClmtItemViewerCanDownloadInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_item_viewer_can_download_in_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTLISTEMPTYVIEW: {
          if ("layout/bm_clmt_list_empty_view_0".equals(tag)) {
            return new BmClmtListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_list_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGDETAIL: {
          if ("layout/bm_clmt_meeting_detail_0".equals(tag)) {
            return new BmClmtMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGDETAILACTIONBAR: {
          if ("layout/bm_clmt_meeting_detail_actionbar_0".equals(tag)) {
            return new BmClmtMeetingDetailActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_detail_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGDETAILCONTENT1: {
          if ("layout/bm_clmt_meeting_detail_content_1_0".equals(tag)) {
            return new BmClmtMeetingDetailContent1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_detail_content_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGDETAILCONTENT2: {
          if ("layout/bm_clmt_meeting_detail_content_2_0".equals(tag)) {
            return new BmClmtMeetingDetailContent2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_detail_content_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGHISTORYDETAIL: {
          if ("layout/bm_clmt_meeting_history_detail_0".equals(tag)) {
            return new BmClmtMeetingHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGHISTORYLISTITEM: {
          if ("layout/bm_clmt_meeting_history_list_item_0".equals(tag)) {
            return new BmClmtMeetingHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGONGOINGBOTTOM: {
          if ("layout/bm_clmt_meeting_ongoing_bottom_0".equals(tag)) {
            return new BmClmtMeetingOngoingBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_ongoing_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEETINGUPCOMINGBOTTOM: {
          if ("layout/bm_clmt_meeting_upcoming_bottom_0".equals(tag)) {
            return new BmClmtMeetingUpcomingBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_meeting_upcoming_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEMBERACTIVITY: {
          if ("layout/bm_clmt_member_activity_0".equals(tag)) {
            return new BmClmtMemberActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_member_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTMEMBERITEMVIEW: {
          if ("layout/bm_clmt_member_item_view_0".equals(tag)) {
            return new BmClmtMemberItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_member_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BMCLMTSHAREDFILEACTIVITY: {
          if ("layout/bm_clmt_shared_file_activity_0".equals(tag)) {
            return new BmClmtSharedFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_clmt_shared_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BMSHEETDIALOGSELECTTEAM: {
          if ("layout/bm_sheet_dialog_select_team_0".equals(tag)) {
            return new BmSheetDialogSelectTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_sheet_dialog_select_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGDOC: {
          if ("layout/item_meeting_doc_0".equals(tag)) {
            return new ItemMeetingDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGUSERHEADER: {
          if ("layout/item_meeting_user_header_0".equals(tag)) {
            return new ItemMeetingUserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEETINGLISTTOP: {
          if ("layout/layout_meeting_list_top_0".equals(tag)) {
            return new LayoutMeetingListTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_meeting_list_top is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEMEETINGFRAGMENT: {
          if ("layout/schedule_meeting_fragment_0".equals(tag)) {
            return new ScheduleMeetingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_meeting_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null here means this
    // mapper has no binding for that layout.
    return null;
  }

  /**
   * Returns the R.layout id whose tag string matches exactly, or 0 for a null or unknown tag. For
   * example, "layout/item_meeting_doc_0" gives R.layout.item_meeting_doc, which getDataBinder then
   * maps to local id 25.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once rather than being looked up in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Works like the single-view overload, but reads the tag only from the first view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array; either case
    // returns null whatever the layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: unknown layouts give 0 and go straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not looked at
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so a known layout whose first view has a tag leaves this switch and
      // reaches the null return below; one whose first view has no tag has already thrown above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the property name for an id from 0 to 10, for example 4 gives "micOn"; SparseArray.get
   * returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Ids 0 to 10 are dense and each maps to one name; the capacity of 11 equals the number of puts
   * below. Id 0 is "_all", and the rest follow in alphabetical order of their names.
   */
  public static class InnerBrLookup {
    /**
     * Read by convertBrIdToString; the map is public and not wrapped, so nothing here stops other
     * code from changing it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraOn");
      sKeys.put(2, "dismiss");
      sKeys.put(3, "errorText");
      sKeys.put(4, "micOn");
      sKeys.put(5, "rule");
      sKeys.put(6, "showError");
      sKeys.put(7, "showMeetingFlag");
      sKeys.put(8, "speakerOn");
      sKeys.put(9, "titleMode");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each key here must match, character for
   * character, the string tested in the case for the same layout. Each value must also be a key in
   * INTERNAL_LAYOUT_ID_LOOKUP; otherwise a tag resolved by getLayoutId would lead getDataBinder to
   * the null return instead of a binding.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are boxed R.layout ids; the capacity of 28 equals the number
     * of puts below, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Every tag string here ends in "_0", the same ending each case in getDataBinder compares
      // against, so a layout name alone without that ending is not found and getLayoutId returns
      // 0.
      sKeys.put("layout/bm_clmt_acitivyt_meeting_sharing_0", R.layout.bm_clmt_acitivyt_meeting_sharing);
      sKeys.put("layout/bm_clmt_actionbar_0", R.layout.bm_clmt_actionbar);
      sKeys.put("layout/bm_clmt_dialog_select_team_0", R.layout.bm_clmt_dialog_select_team);
      sKeys.put("layout/bm_clmt_dialog_share_recording_0", R.layout.bm_clmt_dialog_share_recording);
      sKeys.put("layout/bm_clmt_dialog_share_recording_content_0", R.layout.bm_clmt_dialog_share_recording_content);
      sKeys.put("layout/bm_clmt_dialog_share_recording_error_0", R.layout.bm_clmt_dialog_share_recording_error);
      sKeys.put("layout/bm_clmt_dialog_share_recording_loading_0", R.layout.bm_clmt_dialog_share_recording_loading);
      sKeys.put("layout/bm_clmt_item_password_protection_in_dialog_0", R.layout.bm_clmt_item_password_protection_in_dialog);
      sKeys.put("layout/bm_clmt_item_share_recording_in_dialog_0", R.layout.bm_clmt_item_share_recording_in_dialog);
      sKeys.put("layout/bm_clmt_item_team_0", R.layout.bm_clmt_item_team);
      sKeys.put("layout/bm_clmt_item_viewer_can_download_in_dialog_0", R.layout.bm_clmt_item_viewer_can_download_in_dialog);
      sKeys.put("layout/bm_clmt_list_empty_view_0", R.layout.bm_clmt_list_empty_view);
      sKeys.put("layout/bm_clmt_meeting_detail_0", R.layout.bm_clmt_meeting_detail);
      sKeys.put("layout/bm_clmt_meeting_detail_actionbar_0", R.layout.bm_clmt_meeting_detail_actionbar);
      sKeys.put("layout/bm_clmt_meeting_detail_content_1_0", R.layout.bm_clmt_meeting_detail_content_1);
      sKeys.put("layout/bm_clmt_meeting_detail_content_2_0", R.layout.bm_clmt_meeting_detail_content_2);
      sKeys.put("layout/bm_clmt_meeting_history_detail_0", R.layout.bm_clmt_meeting_history_detail);
      sKeys.put("layout/bm_clmt_meeting_history_list_item_0", R.layout.bm_clmt_meeting_history_list_item);
      sKeys.put("layout/bm_clmt_meeting_ongoing_bottom_0", R.layout.bm_clmt_meeting_ongoing_bottom);
      sKeys.put("layout/bm_clmt_meeting_upcoming_bottom_0", R.layout.bm_clmt_meeting_upcoming_bottom);
      sKeys.put("layout/bm_clmt_member_activity_0", R.layout.bm_clmt_member_activity);
      sKeys.put("layout/bm_clmt_member_item_view_0", R.layout.bm_clmt_member_item_view);
      sKeys.put("layout/bm_clmt_shared_file_activity_0", R.layout.bm_clmt_shared_file_activity);
      sKeys.put("layout/bm_sheet_dialog_select_team_0", R.layout.bm_sheet_dialog_select_team);
      sKeys.put("layout/item_meeting_doc_0", R.layout.item_meeting_doc);
      sKeys.put("layout/item_meeting_user_header_0", R.layout.item_meeting_user_header);
      sKeys.put("layout/layout_meeting_list_top_0", R.layout.layout_meeting_list_top);
      // The last entry pairs with local id 28, the highest value in INTERNAL_LAYOUT_ID_LOOKUP,
      // which completes the one-to-one match between the two tables.
      sKeys.put("layout/schedule_meeting_fragment_0", R.layout.schedule_meeting_fragment);
    }
  }
}

/*
 * Data-binding mapper for six layouts, each found both by its resource id and by its root tag
 * string. getLayoutId turns a tag into a resource id through InnerLayoutIdLookup. The single-view
 * getDataBinder turns that resource id into a local number from 1 to 6, checks the view's tag and
 * builds the matching binding class. For example, the tag "layout/item_chatlist_chat_0" gives
 * R.layout.item_chatlist_chat, which maps to local 4 and yields an ItemChatlistChatBindingImpl.
 * collectDependencies lists twelve other mappers for the framework to search, and
 * convertBrIdToString names property ids through InnerBrLookup.
 */
package cn.rongcloud.sealmeeting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.databinding.ActivityBeemRoomManagerBindingImpl;
import cn.rongcloud.sealmeeting.databinding.ActivityBeemStartMeetingBindingImpl;
import cn.rongcloud.sealmeeting.databinding.ItemBeemMemberManagerBindingImpl;
import cn.rongcloud.sealmeeting.databinding.ItemChatlistChatBindingImpl;
import cn.rongcloud.sealmeeting.databinding.ItemMemberManagerBindingImpl;
import cn.rongcloud.sealmeeting.databinding.MeetingBottomMoreDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBEEMROOMMANAGER = 1;

  private static final int LAYOUT_ACTIVITYBEEMSTARTMEETING = 2;

  private static final int LAYOUT_ITEMBEEMMEMBERMANAGER = 3;

  private static final int LAYOUT_ITEMCHATLISTCHAT = 4;

  private static final int LAYOUT_ITEMMEMBERMANAGER = 5;

  private static final int LAYOUT_MEETINGBOTTOMMOREDIALOG = 6;

  /**
   * Capacity 6 matches the six entries the static block below puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.sealmeeting.R.layout.activity_beem_room_manager, LAYOUT_ACTIVITYBEEMROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.sealmeeting.R.layout.activity_beem_start_meeting, LAYOUT_ACTIVITYBEEMSTARTMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.sealmeeting.R.layout.item_beem_member_manager, LAYOUT_ITEMBEEMMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.sealmeeting.R.layout.item_chatlist_chat, LAYOUT_ITEMCHATLISTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.sealmeeting.R.layout.item_member_manager, LAYOUT_ITEMMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.rongcloud.sealmeeting.R.layout.meeting_bottom_more_dialog, LAYOUT_MEETINGBOTTOMMOREDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new cn.rongcloud.sealmeetinglib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.rtc.common.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id outside the six gives 0 here and drops straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present and must equal the exact string for the layout; a tag of
      // "layout/item_chatlist_chat_1" would reach the IllegalArgumentException in case 4.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 6 has a case, and each case either returns a binding or
      // throws, so a known layout never reaches the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBEEMROOMMANAGER: {
          if ("layout/activity_beem_room_manager_0".equals(tag)) {
            return new ActivityBeemRoomManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beem_room_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEEMSTARTMEETING: {
          if ("layout/activity_beem_start_meeting_0".equals(tag)) {
            return new ActivityBeemStartMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beem_start_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEEMMEMBERMANAGER: {
          if ("layout/item_beem_member_manager_0".equals(tag)) {
            return new ItemBeemMemberManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beem_member_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLISTCHAT: {
          if ("layout/item_chatlist_chat_0".equals(tag)) {
            return new ItemChatlistChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chatlist_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERMANAGER: {
          if ("layout/item_member_manager_0".equals(tag)) {
            return new ItemMemberManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGBOTTOMMOREDIALOG: {
          if ("layout/meeting_bottom_more_dialog_0".equals(tag)) {
            return new MeetingBottomMoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_bottom_more_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is always there.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and the method still returns null,
    // because none of the six layouts is bound from several root views here.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, and that is turned into 0, the same answer as for
    // a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 10 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds ten names keyed 0 to 9, and the private constructor stops it from being created.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "UserInfo");
      sKeys.put(2, "beemMemberManagerModel");
      sKeys.put(3, "cameraOn");
      sKeys.put(4, "errorText");
      sKeys.put(5, "micOn");
      sKeys.put(6, "showError");
      sKeys.put(7, "showMeetingFlag");
      sKeys.put(8, "speakerOn");
      sKeys.put(9, "titleMode");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key is a tag string as checked in getDataBinder, and each value is the resource id put
     * into INTERNAL_LAYOUT_ID_LOOKUP, so the two tables must be edited together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_beem_room_manager_0", cn.rongcloud.sealmeeting.R.layout.activity_beem_room_manager);
      sKeys.put("layout/activity_beem_start_meeting_0", cn.rongcloud.sealmeeting.R.layout.activity_beem_start_meeting);
      sKeys.put("layout/item_beem_member_manager_0", cn.rongcloud.sealmeeting.R.layout.item_beem_member_manager);
      sKeys.put("layout/item_chatlist_chat_0", cn.rongcloud.sealmeeting.R.layout.item_chatlist_chat);
      sKeys.put("layout/item_member_manager_0", cn.rongcloud.sealmeeting.R.layout.item_member_manager);
      sKeys.put("layout/meeting_bottom_more_dialog_0", cn.rongcloud.sealmeeting.R.layout.meeting_bottom_more_dialog);
    }

    private InnerLayoutIdLookup() {
    }
  }
}

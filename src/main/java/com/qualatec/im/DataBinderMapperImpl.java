/*
 * Acts as the data binding mapper for this module: it owns no layouts itself, so its layout
 * lookups resolve to nothing, while collectDependencies hands back the mappers of 41 other modules
 * and libraries that hold the real bindings. The two static lookup classes feed the id-to-name and
 * tag-to-layout conversions, and tagRequiredIds, left empty here, decides whether the
 * getDataBinder methods check a view tag before returning.
 */
package com.qualatec.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a nonzero value when its root view must carry a tag; SparseIntArray.get
   * yields 0 for an absent key, so with this empty table no layout triggers the tag check.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(41);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.calllib.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new cn.rongcloud.sealmeeting.DataBinderMapperImpl());
    result.add(new cn.rongcloud.sealmeetinglib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.contact.core.DataBinderMapperImpl());
    result.add(new com.qualatec.contact.kit.DataBinderMapperImpl());
    result.add(new com.qualatec.contacts.DataBinderMapperImpl());
    result.add(new com.qualatec.im.common.DataBinderMapperImpl());
    result.add(new com.qualatec.im.conversation.DataBinderMapperImpl());
    result.add(new com.qualatec.im.conversation.restructure.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.im.login.DataBinderMapperImpl());
    result.add(new com.qualatec.im.main.DataBinderMapperImpl());
    result.add(new com.qualatec.im.search.DataBinderMapperImpl());
    result.add(new com.qualatec.im.team.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.rtc.common.DataBinderMapperImpl());
    result.add(new com.qualatec.rtc.meeting.DataBinderMapperImpl());
    result.add(new com.qualatec.rtc.meetingkit.DataBinderMapperImpl());
    result.add(new com.qualatec.status.module.blocklist.DataBinderMapperImpl());
    result.add(new com.qualatec.status.module.broadcast.DataBinderMapperImpl());
    result.add(new com.qualatec.status.module.officialaccount.DataBinderMapperImpl());
    result.add(new com.qualatec.status.module.org.DataBinderMapperImpl());
    result.add(new com.qualatec.status.module.privatechat.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.status.sdk.DataBinderMapperImpl());
    result.add(new com.qualatec.ultracalendar.DataBinderMapperImpl());
    result.add(new com.qualatec.ultracommon.DataBinderMapperImpl());
    result.add(new com.qualatec.ultradrive.DataBinderMapperImpl());
    result.add(new com.qualatec.ultralib.DataBinderMapperImpl());
    result.add(new com.qualatec.ultrameeting.DataBinderMapperImpl());
    result.add(new com.qualatec.ultratodo.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.xinlan.imageeditlibrary.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    result.add(new io.rongcloud.beemcall.DataBinderMapperImpl());
    result.add(new me.jessyan.autosize.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the tag check below never
    // indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout with several root views only the first root's tag is checked.
      final Object tag = views[0].getTag();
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-field names keyed 0 to 39; key 0 is "_all", and keys 1 to 39 follow character order of
   * the names, which puts "UserInfo" ahead of the lowercase names.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 40 matches the entries put by the static block, which runs once when the class is
     * first loaded.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(1, "UserInfo");
    sKeys.put(0, "_all");
    sKeys.put(2, "beemMemberManagerModel");
    sKeys.put(3, "callLog");
    sKeys.put(4, "callType");
    sKeys.put(5, "callUserInfo");
    sKeys.put(6, "cameraOn");
    sKeys.put(7, "count");
    sKeys.put(8, "currentData");
    sKeys.put(9, "dismiss");
    sKeys.put(10, "duration");
    sKeys.put(11, "errorText");
    sKeys.put(12, "info");
    sKeys.put(13, "isAudio");
    sKeys.put(14, "isInCall");
    sKeys.put(15, "isMediaMessage");
    sKeys.put(16, "isRTL");
    sKeys.put(17, "isSelected");
    sKeys.put(18, "maxSelect");
    sKeys.put(19, "micOn");
    sKeys.put(20, "name");
    sKeys.put(21, "nameFlag");
    sKeys.put(22, "padding");
    sKeys.put(23, "pcData");
    sKeys.put(24, "rule");
    sKeys.put(25, "scrollX");
    sKeys.put(26, "searchResultCount");
    sKeys.put(27, "selectedCount");
    sKeys.put(28, "showActiveSession");
    sKeys.put(29, "showCurrCall");
    sKeys.put(30, "showEmpty");
    sKeys.put(31, "showError");
    sKeys.put(32, "showMeetingFlag");
    sKeys.put(33, "showRecipientsTips");
    sKeys.put(34, "showSelectList");
    sKeys.put(35, "speakerOn");
    sKeys.put(36, "titleMode");
    sKeys.put(37, "totalCount");
    sKeys.put(38, "user");
    sKeys.put(39, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag-to-layout-id table read by getLayoutId; it starts empty with capacity 0 and nothing here
     * adds to it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

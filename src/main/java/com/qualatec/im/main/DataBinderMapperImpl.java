/*
 * Resolves data-binding classes for five layouts and lists the other modules' mappers to consult
 * as well. A layout resource id is first turned into a local number 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag then selects and checks the binding class.
 * InnerLayoutIdLookup maps tags back to layout ids, and InnerBrLookup maps binding variable ids to
 * their names. Unknown ids yield null or 0 rather than an exception.
 */
package com.qualatec.im.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.main.databinding.ActivityBiologicalLockBindingImpl;
import com.qualatec.im.main.databinding.ActivityBiologicalSettingBindingImpl;
import com.qualatec.im.main.databinding.ActivityMeetingSettingBindingImpl;
import com.qualatec.im.main.databinding.LayoutActivityLinkedDevicesBindingImpl;
import com.qualatec.im.main.databinding.SkeletonStorageManageChatsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBIOLOGICALLOCK = 1;

  private static final int LAYOUT_ACTIVITYBIOLOGICALSETTING = 2;

  private static final int LAYOUT_ACTIVITYMEETINGSETTING = 3;

  private static final int LAYOUT_LAYOUTACTIVITYLINKEDDEVICES = 4;

  private static final int LAYOUT_SKELETONSTORAGEMANAGECHATS = 5;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout outside this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualatec.im.main.R.layout.activity_biological_lock, LAYOUT_ACTIVITYBIOLOGICALLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualatec.im.main.R.layout.activity_biological_setting, LAYOUT_ACTIVITYBIOLOGICALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualatec.im.main.R.layout.activity_meeting_setting, LAYOUT_ACTIVITYMEETINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualatec.im.main.R.layout.layout_activity_linked_devices, LAYOUT_LAYOUTACTIVITYLINKEDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qualatec.im.main.R.layout.skeleton_storage_manage_chats, LAYOUT_SKELETONSTORAGEMANAGECHATS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_meeting_setting maps to 3, so a root tagged
    // "layout/activity_meeting_setting_0" gets an ActivityMeetingSettingBindingImpl. Any other tag
    // on that layout throws IllegalArgumentException, and a foreign layout id maps to 0 and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this throws
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIOLOGICALLOCK: {
          if ("layout/activity_biological_lock_0".equals(tag)) {
            return new ActivityBiologicalLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biological_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIOLOGICALSETTING: {
          if ("layout/activity_biological_setting_0".equals(tag)) {
            return new ActivityBiologicalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biological_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGSETTING: {
          if ("layout/activity_meeting_setting_0".equals(tag)) {
            return new ActivityMeetingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYLINKEDDEVICES: {
          if ("layout/layout_activity_linked_devices_0".equals(tag)) {
            return new LayoutActivityLinkedDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_linked_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONSTORAGEMANAGECHATS: {
          if ("layout/skeleton_storage_manage_chats_0".equals(tag)) {
            return new SkeletonStorageManageChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_storage_manage_chats is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // Reverse of the tag check: "layout/activity_biological_lock_0" yields
    // R.layout.activity_biological_lock, while a null or unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give "_all", "currentData", "pcData" or "showActiveSession"; any other id gives
    // null, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fifteen mappers follow, and the initial capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.contact.core.DataBinderMapperImpl());
    result.add(new com.qualatec.im.common.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.status.module.privatechat.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.status.sdk.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    result.add(new me.jessyan.autosize.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentData");
      sKeys.put(2, "pcData");
      sKeys.put(3, "showActiveSession");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_biological_lock_0", com.qualatec.im.main.R.layout.activity_biological_lock);
      sKeys.put("layout/activity_biological_setting_0", com.qualatec.im.main.R.layout.activity_biological_setting);
      sKeys.put("layout/activity_meeting_setting_0", com.qualatec.im.main.R.layout.activity_meeting_setting);
      sKeys.put("layout/layout_activity_linked_devices_0", com.qualatec.im.main.R.layout.layout_activity_linked_devices);
      sKeys.put("layout/skeleton_storage_manage_chats_0", com.qualatec.im.main.R.layout.skeleton_storage_manage_chats);
    }
  }
}

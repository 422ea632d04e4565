/*
 * Maps this module's one data-bound layout, work_main_fragment, to its binding class for Android
 * data binding, and lists the mappers of other modules so their layouts and binding variable names
 * resolve too. getDataBinder turns a layout resource id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then requires the root view's tag to match the expected tag string
 * before building the binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString names binding variables from InnerBrLookup.
 */
package com.qualatec.ultraworkkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultraworkkit.databinding.WorkMainFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local index; SparseIntArray.get returns 0 for absent keys, so 0 means
   * the layout is not one of this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The local index starts at 1 so it can never collide with the 0 returned for unknown ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_main_fragment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.sealmeeting.DataBinderMapperImpl());
    result.add(new com.qualatec.contact.core.DataBinderMapperImpl());
    result.add(new com.qualatec.contact.kit.DataBinderMapperImpl());
    result.add(new com.qualatec.ultracommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not registered above gives 0, which skips the block and returns null without
    // reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag string is accepted; any other non-null tag raises
          // IllegalArgumentException carrying the received value.
          if ("layout/work_main_fragment_0".equals(tag)) {
            return new WorkMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_main_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag, rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a multi-view root, only the first view's tag is checked, and there is no case for this
    // module's layout, so the method returns null for every layout id.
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
  public String convertBrIdToString(int localId) {
    // Index 0 is "_all"; an id outside 0 to 14 gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "UserInfo");
      sKeys.put(2, "beemMemberManagerModel");
      sKeys.put(3, "cameraOn");
      sKeys.put(4, "clickEvent");
      sKeys.put(5, "errorText");
      sKeys.put(6, "mainViewModel");
      sKeys.put(7, "micOn");
      sKeys.put(8, "searchResultCount");
      sKeys.put(9, "selectedCount");
      sKeys.put(10, "showError");
      sKeys.put(11, "showMeetingFlag");
      sKeys.put(12, "speakerOn");
      sKeys.put(13, "titleMode");
      sKeys.put(14, "totalCount");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The key must equal the tag string checked in getDataBinder, or lookups by tag return 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/work_main_fragment_0", R.layout.work_main_fragment);
    }
  }
}

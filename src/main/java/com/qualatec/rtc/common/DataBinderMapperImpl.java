/*
 * Serves as this module's data-binding mapper, though it binds no layouts itself.
 * collectDependencies returns the mappers of the libraries this module depends on, so their
 * layouts can still be bound. The two getDataBinder overloads only check for a required tag, then
 * return null. getLayoutId and convertBrIdToString answer from the static lookup tables below.
 * While those tables keep their shown contents, every layout query returns 0 or null.
 */
package com.qualatec.rtc.common;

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
   * Layout ids whose root views must carry a tag. SparseIntArray.get returns 0 for an absent key,
   * so while this table is empty both getDataBinder overloads skip the tag check.
   */
  public static final SparseIntArray tagRequiredViewIds = new SparseIntArray(0);

  public static class LayoutIdLookup {
    /**
     * Maps a tag string to a layout id. Because it is empty, getLayoutId answers 0 for every tag
     * unless entries are added.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is the data-binding "_all" id, meaning every property. convertBrIdToString returns
      // null for any other id.
      brIdNames.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper per dependency library, ten in all, matching the initial capacity.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A positive value means this layout needs a tagged root view. A null tag then fails at once
    // with RuntimeException; otherwise null is still returned.
    int localizedLayoutId = tagRequiredViewIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id it does not hold, and that null is passed straight
    // back.
    String tmpVal = BrIdLookup.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    int localizedLayoutId = 0;
    // A null or empty array skips the check and leaves localizedLayoutId at 0. Otherwise only the
    // tag of views[0] is checked.
    if(views != null && views.length != 0) {
      localizedLayoutId = tagRequiredViewIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }
}

/*
 * Serves as the Android data binding mapper for this module, which registers no binding layouts of
 * its own. Both getDataBinder overloads only check the tag requirement and then return null.
 * collectDependencies hands the binding framework the mappers of six other libraries, and the
 * framework consults those for layouts this one does not know. BR ids are turned to names through
 * BrIdLookup, and layout tags to ids through LayoutIdLookup. Both lookups and tagRequiredFlags are
 * static tables filled once at class load.
 */
package com.qualatec.im.db;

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
   * Keyed by layout id; a value above 0 means the root view must carry a tag. SparseIntArray.get
   * returns 0 for missing keys, so with no entries no layout ever triggers the exception.
   */
  public static final SparseIntArray tagRequiredFlags;

  static {
    tagRequiredFlags = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in brIdNames; only id 0 is mapped.
    String tmpBrId = BrIdLookup.brIdNames.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout that requires a tag must have a tagged root view
    if (tagRequiredFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both come back as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // Guards the unboxing, since HashMap.get returns null for absent keys.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Only the first root view is checked for a tag
    if (view != null && view.length != 0 && tagRequiredFlags.get(layoutId) > 0
        && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding "_all" entry, meaning every bindable property.
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }
}

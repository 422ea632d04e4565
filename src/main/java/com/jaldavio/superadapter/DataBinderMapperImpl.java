/*
 * Maps layout ids and binding variable ids to data-binding objects for this module. Unknown work
 * is delegated through collectDependencies to the base adapters mapper. Both getDataBinder
 * overloads end by returning null. They throw only when bindingIds holds a positive value for the
 * layout and the view has no tag. Name lookups use the nested BrIdMap and LayoutIdMap tables.
 */
package com.jaldavio.superadapter;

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

  public static final SparseIntArray bindingIds;

  static {
    // Created with no entries and filled nowhere in this class. While it stays empty, get returns
    // 0 for every layout id and the tag checks below are skipped.
    bindingIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id without an entry. Only id 0 is mapped here, to
    // "_all".
    return BrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id absent from bindingIds reads as 0, so only ids stored with a positive value
    // require a tagged view.
    if (bindingIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key maps to 0, the same result as an unknown key.
    if (key == null) {
      return 0;
    }
    // Reading into a boxed Integer and null-checking it avoids an unboxing NullPointerException
    // for keys not in the map.
    Integer id = LayoutIdMap.layoutIds.get(key);
    return id == null ? 0 : id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array never causes an index error.
    if(views == null || views.length == 0){
      return null;
    }
    if (bindingIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<>(1);

    static {
      // The only entry: binding id 0 maps to the name "_all".
      brNames.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

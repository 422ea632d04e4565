/*
 * Data-binding mapper for this module, which adds no bindings of its own but hands the framework
 * the mappers of the modules it depends on. Its layout tables are empty, so getLayoutId gives 0
 * for every tag and both getDataBinder overloads return null. Only the BR table holds entries, and
 * it turns variable ids back into their names.
 */
package com.qualatec.contacts;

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
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 16 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.contact.core.DataBinderMapperImpl());
    result.add(new com.qualatec.contact.kit.DataBinderMapperImpl());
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // LAYOUT_ID_LOOKUP is empty, so get returns its default of 0 for every layoutId, the throw is
    // not reached, and the result is always null.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 map to names, and any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first provided view is checked for a tag
    if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys are dense from 0 to 5, which matches the initial capacity of 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "searchResultCount");
      sKeys.put(2, "selectedCount");
      sKeys.put(3, "showRecipientsTips");
      sKeys.put(4, "showSelectList");
      sKeys.put(5, "totalCount");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

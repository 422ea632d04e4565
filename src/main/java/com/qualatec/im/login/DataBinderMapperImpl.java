/*
 * Data binding mapper for a module that, as initialized here, owns no layouts. Both layout lookups
 * are empty, so every layout id and every tag resolves to 0, and neither getDataBinder call
 * returns a binding. collectDependencies returns fourteen mappers from other modules, which the
 * data binding framework can consult instead. The only BR id known here is 0, mapped to '_all'.
 */
package com.qualatec.im.login;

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
   * Maps a global layout id to a local one. SparseIntArray.get returns 0 for an absent key, and 0
   * is treated as not owned by this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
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

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == 0) {
      return null;
    }
    // The tag is checked only after the id is found, so an untagged view throws only for a layout
    // this mapper claims.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(localizedLayoutId) {
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, and only the first view's tag is
    // checked.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(localizedLayoutId) {
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, so an unknown tag gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

/*
 * Serves data binding lookups for this module from tables holding almost nothing: both binder
 * methods end in null, and they check for a view tag only when the layout id has a positive local
 * id. The tag and name lookups fall back to 0 or null, and a list of other libraries' mappers is
 * supplied as dependencies.
 */
package com.qualatec.status.module.officialaccount;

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
     * Local ids keyed by layout id; empty from construction, so get answers 0 for any key.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call returns a fresh list of eight new mapper objects in a fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
        result.add(new com.qualatec.baselib.DataBinderMapperImpl());
        result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
        result.add(new com.qualatec.status.sdk.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new io.rong.imlib.DataBinderMapperImpl());
        result.add(new io.rong.libcore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
        // Because SparseIntArray returns 0 for a missing key, an id such as 42 gives 0 here, the
        // tag check is skipped, and null comes back.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array before view[0] would be read; only the first
        // element's tag matters.
        if (view != null && view.length != 0) {
            int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = view[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // With no entries in the map, every non-null tag yields null, which the ternary converts
        // to 0 so nothing null is unboxed.
        Integer tmpVal = com.qualatec.status.module.officialaccount.DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null when the key is absent; only 0 is present, mapping to
        // "_all", so 5 gives null.
        String tmpBrId = com.qualatec.status.module.officialaccount.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
        return tmpBrId;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap(0);
    }
}

/*
 * Serves as this module's data-binding mapper without creating any bindings itself: both
 * getDataBinder overloads return null or throw, and collectDependencies lists nine mappers from
 * other modules for the data-binding framework to consult. Layout ids, binding-variable names and
 * tag requirements come from three static tables that start nearly empty, so most lookups fall
 * back to 0 or null.
 */
package com.qualatec.widget;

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
     * Empty table, so get() returns the default 0 for every layout id, and the tag checks below
     * never throw while it stays empty.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 9 matches the nine mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
        result.add(new com.qualatec.baselib.DataBinderMapperImpl());
        result.add(new com.qualatec.im.db.DataBinderMapperImpl());
        result.add(new com.qualatec.protocol.DataBinderMapperImpl());
        result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new io.rong.imlib.DataBinderMapperImpl());
        result.add(new io.rong.libcore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id not in the table, so only id 0 resolves, to
        // "_all".
        String s = BrIdNames.namesById.get(id);
        return s;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
                    if (tagRequired.get(layoutId) > 0) {
                        if (view.getTag() == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                    }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from LayoutIdMap both give 0, the value for an unknown
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
                    // Null or empty arrays return before views[0] is read, so the index below
                    // cannot go out of bounds.
                    if ((views == null) || (views.length == 0) || tagRequired.get(layoutId) <= 0) {
                        return null;
                    }
                    if (views[0].getTag() == null) {
                        throw new RuntimeException("view must have a tag");
                    }
        return null;
    }

    public static class BrIdNames {
        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            namesById.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
    }
}

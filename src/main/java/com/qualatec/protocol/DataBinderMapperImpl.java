/*
 * Gives the data-binding framework this module's lookup tables and the list of mapper instances
 * from dependent libraries. Its own tables are nearly empty: no layout is registered, so
 * getLayoutId answers 0, and both getDataBinder overloads return null after an optional tag check.
 * Real bindings are therefore left to the mappers from collectDependencies.
 */
package com.qualatec.protocol;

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
     * Maps a layout id to a flag; SparseIntArray.get gives 0 for an absent id, so only ids stored
     * with a positive value demand a tagged view.
     */
    public static final SparseIntArray bindingTagRequired = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
        result.add(new com.qualatec.baselib.DataBinderMapperImpl());
        result.add(new com.qualatec.im.db.DataBinderMapperImpl());
        result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new io.rong.imlib.DataBinderMapperImpl());
        result.add(new io.rong.libcore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (DataBinderMapperImpl.bindingTagRequired.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null; otherwise only the first view's tag is checked.
        if (views != null && views.length != 0) {
            if (DataBinderMapperImpl.bindingTagRequired.get(layoutId) > 0) {
                Object tag = views[0].getTag();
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
        // Both a null tag and a tag absent from layoutIds map to 0; layoutIds starts empty.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = DataBinderMapperImpl.LayoutIds.layoutIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
        String tmpVal = DataBinderMapperImpl.BrIds.brIds.get(localId);
        return tmpVal;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap(0);
        }
    }

    public static class BrIds {
        public static final SparseArray<String> brIds = new SparseArray(1);

        static {
            brIds.put(0, "_all");
        }
    }
}

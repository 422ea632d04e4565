/*
 * Answers data-binding lookups for this module and lists nine other modules' mappers for the
 * binding runtime to consult as well. Its own tables start nearly empty: viewBindingIds and
 * layoutIdByName have no entries and brIdNames holds only id 0. As initialized here, layout
 * lookups yield 0 and both getDataBinder overloads end in null.
 */
package com.qualatec.contact.core;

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
     * Keyed by layout id. A positive value means views of that layout must carry a tag, and absent
     * keys read as 0.
     */
    public static final SparseIntArray viewBindingIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine mappers added below.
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

    static {
        viewBindingIds = new SparseIntArray(0);
    }

    public String convertBrIdToString(int localId) {
        // Id 0 maps to "_all", and SparseArray.get returns null for any id not put in brIdNames.
        return BrIdMap.brIdNames.get(localId);
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> sKeys = new SparseArray<String>(1);
            brIdNames = sKeys;
            sKeys.put(0, "_all");
        }
    }


    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag, or any tag missing from layoutIdByName, yields 0.
        if (tag == null || (tmpVal = LayoutIdMap.layoutIdByName.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int id = viewBindingIds.get(layoutId);
        // Only a layout with a positive id looks at the tag, and only to throw when it is missing.
        // Every path that does not throw returns null.
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int id = viewBindingIds.get(layoutId);
        // Only views[0] is examined. The result is null when the layout has no positive id or that
        // view is tagged, and the exception comes only for a listed layout whose first view is
        // untagged.
        if (id <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdByName;

        static {
            layoutIdByName = new HashMap<String, Integer>(0);
        }
    }
}

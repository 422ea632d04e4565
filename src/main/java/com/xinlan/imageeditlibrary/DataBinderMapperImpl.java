package com.xinlan.imageeditlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The generated mapper of this module, which holds no data-binding layouts (its bindings are view
 * bindings), so it maps no layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty table, so get returns its default 0 for every layout id.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Always 0 here, so the tag check never runs and null is returned.
        int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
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
        // A null or empty array returns null; otherwise only the first view's tag is checked.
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
        // A null tag yields 0, as does an unknown one.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = com.xinlan.imageeditlibrary.DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is stored; other ids yield null.
        String tmpBrId = com.xinlan.imageeditlibrary.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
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

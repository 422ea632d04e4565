/*
 * Data-binding mapper for a module that has no bound layouts of its own. Its layout table and tag
 * table start empty, so getLayoutId answers 0 for every tag and getDataBinder returns null in
 * every case, at most throwing first when a view lacks a tag. collectDependencies hands the
 * framework the base adapters mapper, and convertBrIdToString knows only id 0, named "_all".
 */
package cn.rongcloud.rtclib;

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
     * Public and mutable, but created empty here; any entry put into it only turns on the
     * missing-tag check, because both getDataBinder overloads still return null.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for an absent key, so only a mapped layout id gets past
        // this test.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The length test runs first and short-circuits, so an empty array never reaches view[0];
        // only the first view's tag is checked.
        if (view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = InnerLayoutIdKeys.layoutIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so every id except 0 maps to null.
        return InnerBrKeys.brKeys.get(localId);
    }

    public static class InnerLayoutIdKeys {
        public static final HashMap<String, Integer> layoutIds = new HashMap(0);
    }

    public static class InnerBrKeys {
        public static final SparseArray<String> brKeys = new SparseArray(1);

        static {
            brKeys.put(0, "_all");
        }
    }
}

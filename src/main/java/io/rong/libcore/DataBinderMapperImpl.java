/*
 * Data binding mapper for a module with no binding layouts of its own. Its tag, layout and id
 * tables are empty except for the "_all" id, so it finds no binders. Binding lookups are served
 * instead by the base adapters mapper that collectDependencies returns.
 */
package io.rong.libcore;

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
     * Empty, so get returns SparseIntArray's default of 0 for any layout id and the tag checks
     * below are skipped.
     */
    public static final SparseIntArray tagRequirements = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is the one dependency, so the framework also asks it for
        // binders.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
        int layoutId) {
        int tag_req = 0;
        // The tag check runs only when a layout requires more than 0; the method returns null
        // either way.
        if(tagRequirements.get(layoutId) > tag_req) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
        int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int tag_req = 0;
        if(tagRequirements.get(layoutId) > tag_req) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // An unknown tag maps to 0 rather than null, which avoids the NullPointerException from
        // unboxing a null Integer.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0:tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray returns null for ids that were never put, so only id 0 yields a name
        // ("_all").
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
    
            brIdNames.put(0, "_all");
    
        }
    }
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}

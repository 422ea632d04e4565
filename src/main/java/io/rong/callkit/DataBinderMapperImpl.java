/*
 * Maps the call module's six data-bound layouts to their binding classes for Android data binding,
 * and lists the mappers of the libraries this module depends on so their layouts resolve as well.
 * getDataBinder turns the resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then requires the root view's tag to equal that layout's expected tag string before constructing
 * the binding. getLayoutId goes back from tag to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variables from InnerBrLookup. The two lookup tables and the
 * switch must list the same layouts and tags.
 */
package io.rong.callkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.databinding.ActivityBeemSingleCallBindingImpl;
import io.rong.callkit.databinding.BeemLayoutFaceBeautyItemBindingImpl;
import io.rong.callkit.databinding.BeemLayoutFaceMaskItemBindingImpl;
import io.rong.callkit.databinding.BeemLayoutGestureItemBindingImpl;
import io.rong.callkit.databinding.BeemLayoutSingleCallBottomButtonsBindingImpl;
import io.rong.callkit.databinding.BeemLayoutSingleCallVideoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because the lookup returns 0 for unknown ids; they only need to be
     * distinct, not related to resource ids.
     */
    private static final int LAYOUT_ACTIVITYBEEMSINGLECALL = 1;

    private static final int LAYOUT_BEEMLAYOUTFACEBEAUTYITEM = 2;

    private static final int LAYOUT_BEEMLAYOUTFACEMASKITEM = 3;

    private static final int LAYOUT_BEEMLAYOUTGESTUREITEM = 4;

    private static final int LAYOUT_BEEMLAYOUTSINGLECALLBOTTOMBUTTONS = 5;

    private static final int LAYOUT_BEEMLAYOUTSINGLECALLVIDEOVIEW = 6;

    /**
     * Maps a resource id to a local index, with a capacity of 6 for the six layouts registered
     * below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.callkit.R.layout.activity_beem_single_call, LAYOUT_ACTIVITYBEEMSINGLECALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.callkit.R.layout.beem_layout_face_beauty_item, LAYOUT_BEEMLAYOUTFACEBEAUTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.callkit.R.layout.beem_layout_face_mask_item, LAYOUT_BEEMLAYOUTFACEMASKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.callkit.R.layout.beem_layout_gesture_item, LAYOUT_BEEMLAYOUTGESTUREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.callkit.R.layout.beem_layout_single_call_bottom_buttons, LAYOUT_BEEMLAYOUTSINGLECALLBOTTOMBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.rong.callkit.R.layout.beem_layout_single_call_video_view, LAYOUT_BEEMLAYOUTSINGLECALLVIDEOVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below; a new dependency module with
        // data-bound layouts needs its mapper added here for those layouts to resolve.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.qualatec.common.business.DataBinderMapperImpl());
        result.add(new com.qualatec.im.db.DataBinderMapperImpl());
        result.add(new com.qualatec.rtc.common.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new io.rong.calllib.DataBinderMapperImpl());
        result.add(new io.rong.libcore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout id from another module is absent, so get returns 0 and the method
        // returns null without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be matched, so this throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag formed from the layout name with a "_0" suffix;
            // any other tag throws IllegalArgumentException naming the layout and the received
            // tag.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYBEEMSINGLECALL: {
                    if ("layout/activity_beem_single_call_0".equals(tag)) {
                        return new ActivityBeemSingleCallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_beem_single_call is invalid. Received: " + tag);
                }
                case LAYOUT_BEEMLAYOUTFACEBEAUTYITEM: {
                    if ("layout/beem_layout_face_beauty_item_0".equals(tag)) {
                        return new BeemLayoutFaceBeautyItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_layout_face_beauty_item is invalid. Received: " + tag);
                }
                case LAYOUT_BEEMLAYOUTFACEMASKITEM: {
                    if ("layout/beem_layout_face_mask_item_0".equals(tag)) {
                        return new BeemLayoutFaceMaskItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_layout_face_mask_item is invalid. Received: " + tag);
                }
                case LAYOUT_BEEMLAYOUTGESTUREITEM: {
                    if ("layout/beem_layout_gesture_item_0".equals(tag)) {
                        return new BeemLayoutGestureItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_layout_gesture_item is invalid. Received: " + tag);
                }
                case LAYOUT_BEEMLAYOUTSINGLECALLBOTTOMBUTTONS: {
                    if ("layout/beem_layout_single_call_bottom_buttons_0".equals(tag)) {
                        return new BeemLayoutSingleCallBottomButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_layout_single_call_bottom_buttons is invalid. Received: " + tag);
                }
                case LAYOUT_BEEMLAYOUTSINGLECALLVIDEOVIEW: {
                    if ("layout/beem_layout_single_call_video_view_0".equals(tag)) {
                        return new BeemLayoutSingleCallVideoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_layout_single_call_video_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Matches the exact string only; an unknown tag gives 0, just like a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and no layout here has a multi-root case, so this
        // returns null for every layout id.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 4.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        /**
         * Maps an index to a binding variable name; index 0, "_all", stands for every variable at
         * once.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "isDownloadFailed");
            sKeys.put(2, "isDownloaded");
            sKeys.put(3, "isDownloading");
            sKeys.put(4, "showBluePoint");
        }

        /**
         * The private constructor leaves only the static table in use.
         */
        private InnerBrLookup() {}
    }

    /**
     * Maps a tag to a resource id; each key must equal the tag string checked in getDataBinder, or
     * getLayoutId returns 0 for that layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/activity_beem_single_call_0", io.rong.callkit.R.layout.activity_beem_single_call);
            sKeys.put("layout/beem_layout_face_beauty_item_0", io.rong.callkit.R.layout.beem_layout_face_beauty_item);
            sKeys.put("layout/beem_layout_face_mask_item_0", io.rong.callkit.R.layout.beem_layout_face_mask_item);
            sKeys.put("layout/beem_layout_gesture_item_0", io.rong.callkit.R.layout.beem_layout_gesture_item);
            sKeys.put("layout/beem_layout_single_call_bottom_buttons_0", io.rong.callkit.R.layout.beem_layout_single_call_bottom_buttons);
            sKeys.put("layout/beem_layout_single_call_video_view_0", io.rong.callkit.R.layout.beem_layout_single_call_video_view);
        }

        /**
         * The private constructor leaves only the static table in use.
         */
        private InnerLayoutIdLookup() {}
    }
}

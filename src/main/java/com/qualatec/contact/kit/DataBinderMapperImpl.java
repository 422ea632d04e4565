/*
 * Resolves data-binding objects for this module's nine layouts. A layout resource id is first
 * turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching BindingImpl class is
 * built. InnerLayoutIdLookup maps tags back to resource ids, InnerBrLookup turns binding property
 * ids into names, and collectDependencies lists the mappers of other modules so that layouts
 * outside this set can be resolved there. Both layout tables and the switch must name the same
 * layouts, or a layout resolves in one direction only.
 */
package com.qualatec.contact.kit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contact.kit.databinding.BeemContactFragmentCommonBusinessBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactFragmentTeamContactBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactKitFragmentCallSelectContactsBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactKitFragmentCallSelectContactsFrontBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactKitLayoutBeemContactsSearchResultViewBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactKitRcImCommonEmptyLayoutBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactKitSkeletonContentViewBindingImpl;
import com.qualatec.contact.kit.databinding.BeemContactLayoutSelectContactBottomBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 9 with no gaps. They start at 1 because SparseIntArray.get returns 0
     * for a missing key, and getDataBinder treats 0 as not a layout of this module.
     */
    private static final int LAYOUT_BEEMCONTACTFRAGMENTCOMMONBUSINESS = 1;

    private static final int LAYOUT_BEEMCONTACTFRAGMENTTEAMCONTACT = 2;

    private static final int LAYOUT_BEEMCONTACTKITFRAGMENTCALLSELECTCONTACTS = 3;

    private static final int LAYOUT_BEEMCONTACTKITFRAGMENTCALLSELECTCONTACTSFRONT = 4;

    private static final int LAYOUT_BEEMCONTACTKITLAYOUTBEEMCONTACTSSEARCHRESULTVIEW = 5;

    private static final int LAYOUT_BEEMCONTACTKITLAYOUTCALLSELECTCONTACTBOTTOMBAR = 6;

    private static final int LAYOUT_BEEMCONTACTKITRCIMCOMMONEMPTYLAYOUT = 7;

    private static final int LAYOUT_BEEMCONTACTKITSKELETONCONTENTVIEW = 8;

    private static final int LAYOUT_BEEMCONTACTLAYOUTSELECTCONTACTBOTTOMBAR = 9;

    /**
     * Keyed by R.layout resource id and valued by the local ids above; the capacity of 9 matches
     * the nine entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // Filled once when the class loads. Adding a layout needs an entry here, a new constant, a
        // switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_fragment_common_business, LAYOUT_BEEMCONTACTFRAGMENTCOMMONBUSINESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_fragment_team_contact, LAYOUT_BEEMCONTACTFRAGMENTTEAMCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_kit_fragment_call_select_contacts, LAYOUT_BEEMCONTACTKITFRAGMENTCALLSELECTCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_kit_fragment_call_select_contacts_front, LAYOUT_BEEMCONTACTKITFRAGMENTCALLSELECTCONTACTSFRONT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_kit_layout_beem_contacts_search_result_view, LAYOUT_BEEMCONTACTKITLAYOUTBEEMCONTACTSSEARCHRESULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_kit_layout_call_select_contact_bottom_bar, LAYOUT_BEEMCONTACTKITLAYOUTCALLSELECTCONTACTBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_kit_rc_im_common_empty_layout, LAYOUT_BEEMCONTACTKITRCIMCOMMONEMPTYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_kit_skeleton_content_view, LAYOUT_BEEMCONTACTKITSKELETONCONTENTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beem_contact_layout_select_contact_bottom_bar, LAYOUT_BEEMCONTACTLAYOUTSELECTCONTACTBOTTOMBAR);
    }

    /**
     * Returns the binding for a single inflated root view. For example, layoutId
     * R.layout.beem_contact_fragment_team_contact looks up local id 2, and the view's tag must
     * then be exactly "layout/beem_contact_fragment_team_contact_0" to get a
     * BeemContactFragmentTeamContactBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layouts outside this module map to 0 and fall through to the null return without the
        // view being read.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so it fails at once
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BEEMCONTACTFRAGMENTCOMMONBUSINESS: {
                    // The tag is compared with equals, so any other string, such as one with a
                    // suffix other than _0, does not match.
                    if ("layout/beem_contact_fragment_common_business_0".equals(tag)) {
                        return new BeemContactFragmentCommonBusinessBindingImpl(component, view);
                    }
                    // A mismatched tag ends in IllegalArgumentException with the received tag in
                    // the message, so a binding is never built over a view whose tag names another
                    // layout.
                    throw new IllegalArgumentException("The tag for beem_contact_fragment_common_business is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTFRAGMENTTEAMCONTACT: {
                    if ("layout/beem_contact_fragment_team_contact_0".equals(tag)) {
                        return new BeemContactFragmentTeamContactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_fragment_team_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTKITFRAGMENTCALLSELECTCONTACTS: {
                    if ("layout/beem_contact_kit_fragment_call_select_contacts_0".equals(tag)) {
                        return new BeemContactKitFragmentCallSelectContactsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_kit_fragment_call_select_contacts is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTKITFRAGMENTCALLSELECTCONTACTSFRONT: {
                    if ("layout/beem_contact_kit_fragment_call_select_contacts_front_0".equals(tag)) {
                        return new BeemContactKitFragmentCallSelectContactsFrontBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_kit_fragment_call_select_contacts_front is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTKITLAYOUTBEEMCONTACTSSEARCHRESULTVIEW: {
                    if ("layout/beem_contact_kit_layout_beem_contacts_search_result_view_0".equals(tag)) {
                        return new BeemContactKitLayoutBeemContactsSearchResultViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_kit_layout_beem_contacts_search_result_view is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTKITLAYOUTCALLSELECTCONTACTBOTTOMBAR: {
                    if ("layout/beem_contact_kit_layout_call_select_contact_bottom_bar_0".equals(tag)) {
                        return new BeemContactKitLayoutCallSelectContactBottomBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_kit_layout_call_select_contact_bottom_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTKITRCIMCOMMONEMPTYLAYOUT: {
                    if ("layout/beem_contact_kit_rc_im_common_empty_layout_0".equals(tag)) {
                        return new BeemContactKitRcImCommonEmptyLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_kit_rc_im_common_empty_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTKITSKELETONCONTENTVIEW: {
                    if ("layout/beem_contact_kit_skeleton_content_view_0".equals(tag)) {
                        return new BeemContactKitSkeletonContentViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_kit_skeleton_content_view is invalid. Received: " + tag);
                }
                case  LAYOUT_BEEMCONTACTLAYOUTSELECTCONTACTBOTTOMBAR: {
                    if ("layout/beem_contact_layout_select_contact_bottom_bar_0".equals(tag)) {
                        return new BeemContactLayoutSelectContactBottomBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for beem_contact_layout_select_contact_bottom_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since the table
        // holds only the values 1 to 9 and each of those cases either returns or throws.
        return null;
    }

    /**
     * Variant for a layout whose root is several views, identified by the tag of the first one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array yields null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so even a known layout with a tagged first view ends in
            // null here; only the missing-tag check can throw.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag string to its R.layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same answer as an unknown tag, so 0 means no layout of this
            // module.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check guards the unboxing, because HashMap.get returns null for keys it lacks.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding property id into its name through InnerBrLookup. Unknown ids give null,
     * since SparseArray.get returns null when a key is missing.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the other modules whose layouts this module's bindings may use, so
     * lookups this class answers with null or 0 can be tried there.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, and its capacity of 12 matches the twelve mappers
        // added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
        result.add(new com.qualatec.baselib.DataBinderMapperImpl());
        result.add(new com.qualatec.contact.core.DataBinderMapperImpl());
        result.add(new com.qualatec.im.db.DataBinderMapperImpl());
        result.add(new com.qualatec.protocol.DataBinderMapperImpl());
        result.add(new com.qualatec.status.module.blocklist.DataBinderMapperImpl());
        result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
        result.add(new com.qualatec.widget.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new io.rong.imlib.DataBinderMapperImpl());
        result.add(new io.rong.libcore.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds property ids 0 to 5 with their names: id 0 is "_all" and the rest follow in
     * alphabetical order. The capacity of 6 matches the six entries.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "searchResultCount");
            sKeys.put(2, "selectedCount");
            sKeys.put(3, "showRecipientsTips");
            sKeys.put(4, "showSelectList");
            sKeys.put(5, "totalCount");
        }
    }

    /**
     * Maps each expected root tag to its R.layout id. The keys are exactly the strings
     * getDataBinder compares against, so a tag changed in one place must be changed in the other.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/beem_contact_fragment_common_business_0", R.layout.beem_contact_fragment_common_business);
            sKeys.put("layout/beem_contact_fragment_team_contact_0", R.layout.beem_contact_fragment_team_contact);
            sKeys.put("layout/beem_contact_kit_fragment_call_select_contacts_0", R.layout.beem_contact_kit_fragment_call_select_contacts);
            sKeys.put("layout/beem_contact_kit_fragment_call_select_contacts_front_0", R.layout.beem_contact_kit_fragment_call_select_contacts_front);
            sKeys.put("layout/beem_contact_kit_layout_beem_contacts_search_result_view_0", R.layout.beem_contact_kit_layout_beem_contacts_search_result_view);
            sKeys.put("layout/beem_contact_kit_layout_call_select_contact_bottom_bar_0", R.layout.beem_contact_kit_layout_call_select_contact_bottom_bar);
            sKeys.put("layout/beem_contact_kit_rc_im_common_empty_layout_0", R.layout.beem_contact_kit_rc_im_common_empty_layout);
            sKeys.put("layout/beem_contact_kit_skeleton_content_view_0", R.layout.beem_contact_kit_skeleton_content_view);
            sKeys.put("layout/beem_contact_layout_select_contact_bottom_bar_0", R.layout.beem_contact_layout_select_contact_bottom_bar);
        }
    }
}

/*
 * Holds the static lookup data a data-binding class needs for this fragment layout: whether it has
 * included layouts, and which view ids map to which binding slots.
 */
package com.qualatec.contacts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.qualatec.contacts.R;

import binding.BindingIds;
import callback.ClickCallback;

public class FragmentCalendarSelectContactsInTeamBindingImpl extends FragmentCalendarSelectContactsInTeamBinding implements ClickCallback.Listener {

    /**
     * Null here means the layout has no included layouts for the binding to wire up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with a slot index; these indices run from 4 to 10, so slots 0
        // to 3 are not assigned by this table.
        sViewsWithIds.put(R.id.vs_search, 4);
        sViewsWithIds.put(R.id.tv_title_middle, 5);
        sViewsWithIds.put(R.id.tv_reminder, 6);
        sViewsWithIds.put(R.id.search_bar, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.rv_department, 9);
        sViewsWithIds.put(R.id.cl_container_fragment, 10);
    }
    @NonNull
    private final ConstraintLayoutHolder.Placeholder placeholderUnused = null;
}

/*
 * Binds three integer counts (selected, total and search-result) onto the call contact selection
 * layout and passes them on to its included bottom bar and to a search layout that sits in a
 * ViewStub. Each setter stores its value, sets one bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and pushes only the values
 * whose bits are set. The selected count also decides whether line1 and the selected-members list
 * are shown. The bottom bar is a contained binding, so invalidation, pending checks, the lifecycle
 * owner and execution are passed down to it.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingPropertyIds;

public class BeemContactKitFragmentCallSelectContactsBindingImpl extends BeemContactKitFragmentCallSelectContactsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 13, the same count of view slots that mapBindings fills in
        // the constructor; slot 0, the root, holds the bottom-bar include, which lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"beem_contact_kit_layout_call_select_contact_bottom_bar"}
            , new int[] {4}
            , new int[] {com.qualatec.contact.kit.R.layout.beem_contact_kit_layout_call_select_contact_bottom_bar});
        // Views that have an id but no binding expression are mapped from resource id to their
        // slot in the bindings array; slots 1 and 2 are not listed here, and those are the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.vs_search, 3);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.tv_options, 5);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.search_bar, 6);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.rv_data_list, 7);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.cl_container_fragment, 8);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.side_bar_letter, 9);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.cls_load_state, 10);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.intercept_click_view, 11);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.sv_select_skeleton, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeemContactKitFragmentCallSelectContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns a 13-slot array indexed as in the
        // static tables, which the private constructor casts into the typed fields of the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BeemContactKitFragmentCallSelectContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the bottom bar, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.qualatec.contact.kit.widget.ContactLoadStateView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.qualatec.widget.search.ContactSearchBar) bindings[6]
            , (com.qualatec.protocol.widget.SideBar) bindings[9]
            , (com.qualatec.widget.skeletonview.SkeletonView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        // Registering the bottom bar as contained is what lets its change reports reach
        // onFieldChange under local field id 0.
        setContainedBinding(this.bottomBar);
        // The tags used to locate these views during mapBindings are cleared now that the views
        // are held in fields.
        this.line1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSelectedMembers.setTag(null);
        // Ties the search stub to this binding, so the binding made for the search layout when the
        // stub inflates belongs to this one.
        this.vsSearch.setContainingBinding(this);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first executeBindings push all three
        // counts, which are 0 until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 is the invalidate-all bit, and each mask tested in
                // executeBindings (0x18, 0x14, 0x12) contains it, so all three update blocks are
                // entered on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The bottom bar keeps its own dirty flags, so it has to be invalidated separately.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; after this, the bottom bar's own state is
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter; the cast unboxes an Integer, so for
        // these three ids a null value throws NullPointerException and a non-Integer throws
        // ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.searchResultCount == variableId) {
            setSearchResultCount((int) variable);
        }
        else if (BindingPropertyIds.totalCount == variableId) {
            setTotalCount((int) variable);
        }
        else if (BindingPropertyIds.selectedCount == variableId) {
            setSelectedCount((int) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResultCount(int SearchResultCount) {
        // Each setter sets only its own bit: 0x2 here, 0x4 for total and 0x8 for selected. Since
        // executeBindings reads the fields later, several setter calls before one pass are applied
        // together, and the last value wins.
        this.mSearchResultCount = SearchResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.searchResultCount);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(int TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.totalCount);
        super.requestRebind();
    }
    @Override
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.selectedCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bottom bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBinding BottomBar, int fieldId) {
        // Only a change reported for all properties (_all) sets bit 0x1 and returns true; a
        // specific property id from the bottom bar returns false.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so anything it observes follows the
        // same lifecycle as this screen.
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so the values that set those flags are
        // seen by this pass.
        int searchResultCount = mSearchResultCount;
        int totalCount = mTotalCount;
        int selectedCount = mSelectedCount;
        int lineVISIBLE = 0;
        int rvSelectedMembersVISIBLE = 0;
        boolean uiSelectedCount = false;

        // Mask 0x18 is selectedCount or invalidate-all. For example, selectedCount 3 gives VISIBLE
        // for line1 and rvSelectedMembers, while 0 or a negative count gives GONE, which also
        // removes their space from the layout.
        if ((dirtyFlags & 0x18L) != 0) {



                    uiSelectedCount = selectedCount > 0;
                if((dirtyFlags & 0x18L) != 0) {
                    if(uiSelectedCount) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    lineVISIBLE = (uiSelectedCount) ? View.VISIBLE : View.GONE;
                    rvSelectedMembersVISIBLE = (uiSelectedCount) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.bottomBar.setSelectedCount(selectedCount);
            this.line1.setVisibility(lineVISIBLE);
            this.rvSelectedMembers.setVisibility(rvSelectedMembersVISIBLE);
        }
        // Mask 0x14 is totalCount or invalidate-all; the total only goes to the bottom bar and
        // changes nothing on this layout.
        if ((dirtyFlags & 0x14L) != 0) {

            this.bottomBar.setTotalCount(totalCount);
        }
        // Mask 0x12 is searchResultCount or invalidate-all; while the stub is not inflated the
        // value stays only in mSearchResultCount and is not delivered in this pass.
        if ((dirtyFlags & 0x12L) != 0) {

            if (vsSearch.isInflated()) {
                vsSearch.getBinding().setVariable(BindingPropertyIds.searchResultCount, searchResultCount);
            }
        }
        // Child bindings run after this layout's updates so they apply, in the same pass, the
        // counts just set on them.
        executeBindingsOn(bottomBar);
        // The search binding is null until the stub has inflated.
        if ((vsSearch.getBinding()) != null) {
            executeBindingsOn(vsSearch.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): searchResultCount
        flag 2 (0x4L): totalCount
        flag 3 (0x8L): selectedCount
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): selectedCount > 0 is false
        flag 6 (0x40L): selectedCount > 0 is true
    flag mapping end*/
}

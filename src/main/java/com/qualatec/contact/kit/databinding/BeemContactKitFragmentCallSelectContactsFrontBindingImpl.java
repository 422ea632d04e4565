/*
 * Concrete binding for the front variant of the call contact selection layout; it feeds the
 * selected, total and search-result counts to the included bottom bar, the search stub and two
 * visibility toggles. The setters only store a value, set a dirty bit under the lock and ask for a
 * rebind. The view updates happen in executeBindings, which consumes those bits. The bottom bar is
 * a contained child binding, so invalidation, pending checks, the lifecycle owner and execution
 * are mirrored onto it. The search binding joins in only once its stub has inflated.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingPropertyIds;

public class BeemContactKitFragmentCallSelectContactsFrontBindingImpl extends BeemContactKitFragmentCallSelectContactsFrontBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: the root at 0, the two views with expressions at 1 and 2, the
        // search stub at 3, the bottom-bar include at 4 and the id-only views at 5 through 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"beem_contact_kit_layout_call_select_contact_bottom_bar"}
            , new int[] {4}
            , new int[] {com.qualatec.contact.kit.R.layout.beem_contact_kit_layout_call_select_contact_bottom_bar});
        // Id-only views are found by resource id; here the Lottie loading view takes slot 9 and
        // the front skeleton takes slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.vs_search, 3);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.search_bar, 5);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.rv_data_list, 6);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.side_bar_letter, 7);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.cls_load_state, 8);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.lav_loading, 9);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.intercept_click_view, 10);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.sv_front_select_skeleton, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeemContactKitFragmentCallSelectContactsFrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed to mapBindings sizes the array whose indexes 0 through 11 the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BeemContactKitFragmentCallSelectContactsFrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: bottom bar, load state, click-intercept
        // view, loading animation, line, data list, selected list, search bar, side bar, skeleton,
        // then the search stub wrapped in a proxy.
        super(bindingComponent, root, 1
            , (com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBinding) bindings[4]
            , (com.qualatec.contact.kit.widget.ContactLoadStateView) bindings[8]
            , (android.view.View) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.qualatec.widget.search.ContactSearchBar) bindings[5]
            , (com.qualatec.protocol.widget.SideBar) bindings[7]
            , (com.qualatec.widget.skeletonview.SkeletonView) bindings[11]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        // Without this registration the bottom bar's change reports would not arrive at
        // onFieldChange.
        setContainedBinding(this.bottomBar);
        // The lookup tags on the views with expressions are cleared once the views are stored.
        this.line1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSelectedMembers.setTag(null);
        // The stub proxy learns its owning binding, so the search layout's binding is linked to
        // this one when it inflates.
        this.vsSearch.setContainingBinding(this);
        setRootTag(root);
        // Construction ends with the values marked dirty, so the first pass pushes the initial
        // zero counts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to only the invalidate-all bit, which the masks 0x18, 0x14 and
                // 0x12 all contain, so one pass refreshes all three targets.
                mDirtyFlags = 0x10L;
        }
        // The bottom bar has separate dirty flags and needs its own invalidation.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when this binding or its bottom bar has dirty bits; the
            // search binding is not consulted here.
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
        // Routes a generic variable id to its typed setter; for the three known ids the value must
        // be a non-null Integer, because the cast unboxes it.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResultCount(int SearchResultCount) {
        // The order is field, then dirty bit, then a property notification for observers of this
        // binding, then the rebind request.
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
        // Bit 0x8 drives both visibility toggles and the bottom bar's selected count.
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.selectedCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bottom bar, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(com.qualatec.contact.kit.databinding.BeemContactKitLayoutCallSelectContactBottomBarBinding BottomBar, int fieldId) {
        // A bottom-bar notification for _all sets bit 0x1 and returns true; a specific property id
        // returns false.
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
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a bit set by a concurrent setter
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchResultCount = mSearchResultCount;
        int totalCount = mTotalCount;
        int selectedCount = mSelectedCount;
        int lineVISIBLE = 0;
        int rvSelectedMembersVISIBLE = 0;
        boolean uiSelectedCount = false;

        // Trace: selectedCount 5 with bit 0x8 set makes uiSelectedCount true, so line1 and
        // rvSelectedMembers become VISIBLE; going back to 0 hides both with GONE.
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
        // The total count updates only the bottom bar.
        if ((dirtyFlags & 0x14L) != 0) {

            this.bottomBar.setTotalCount(totalCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // If the search stub has not inflated, the count is not delivered in this pass.
            if (vsSearch.isInflated()) {
                vsSearch.getBinding().setVariable(BindingPropertyIds.searchResultCount, searchResultCount);
            }
        }
        // Runs the bottom bar's pending work now, after its counts were set above.
        executeBindingsOn(bottomBar);
        // The search binding exists only after the stub inflates, so it is executed only then.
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

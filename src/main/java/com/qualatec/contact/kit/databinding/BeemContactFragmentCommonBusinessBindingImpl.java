/*
 * Binds a layout to five values: two flags that decide whether a selected-members list, a
 * recipients tip and the row that wraps them are visible, two counts passed on to an included
 * bottom bar, and a search result count passed to a lazily inflated search stub. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. The bottom bar is a nested
 * binding whose invalidation, lifecycle owner and pending state follow this one, and it and the
 * stub's binding are executed at the end of every pass.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingPropertyIds;

public class BeemContactFragmentCommonBusinessBindingImpl extends BeemContactFragmentCommonBusinessBinding {

    /**
     * Declares one included layout inside the root (slot 0): the bottom bar layout, stored at slot
     * 5 of the 15 slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"beem_contact_layout_select_contact_bottom_bar"},
            new int[] {5},
            new int[] {com.qualatec.contact.kit.R.layout.beem_contact_layout_select_contact_bottom_bar});
        // Maps view ids to binding slots for views that have no bound values but are still exposed
        // as fields; slots 0 to 3 are not listed here and hold the root and the three views whose
        // visibility is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.vs_search, 4);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.tv_options, 6);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.search_bar, 7);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.rv_data_list, 8);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.cl_container_fragment, 9);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.side_bar_letter, 10);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.cls_load_state, 11);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.intercept_click_view, 12);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.sv_skeleton, 13);
        sViewsWithIds.put(com.qualatec.contact.kit.R.id.beem_contact_address_book_permission, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeemContactFragmentCommonBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 15-slot array; the private constructor then
        // casts each slot to its field type, so slot numbers there must match the ones in the
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BeemContactFragmentCommonBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the included bottom bar,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.qualatec.contact.kit.widget.AddressBookPermissionStateView) bindings[14]
            , (com.qualatec.contact.kit.databinding.BeemContactLayoutSelectContactBottomBarBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.qualatec.contact.kit.widget.ContactLoadStateView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.qualatec.widget.search.ContactSearchBar) bindings[7]
            , (com.qualatec.protocol.widget.SideBar) bindings[10]
            , (com.qualatec.widget.skeletonview.SkeletonView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Registers the bottom bar as a child binding so its changes and pending work are tied to
        // this binding.
        setContainedBinding(this.bottomBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the bound views after mapping so they are not left carrying binding
        // tags.
        this.mboundView0.setTag(null);
        this.rvSelectedMembers.setTag(null);
        this.tvRecipientsTips.setTag(null);
        // Lets the stub proxy hand this binding to the layout it inflates later, so that inner
        // binding can be run from executeBindings.
        this.vsSearch.setContainingBinding(this);

        this.wrapRvTvGroup.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 stands for full invalidation; every mask in executeBindings includes
                // it, so each bound view is updated, and assigning instead of OR-ing drops
                // single-value bits that 0x40 already covers.
                mDirtyFlags = 0x40L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means this binding's own bits or the bottom bar's; the search stub's
            // binding is not checked.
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
        boolean variableSet = true;
        // Dispatches by property id to the matching setter; an unknown id changes nothing and
        // returns false, and a null value throws NullPointerException when it is unboxed to int or
        // boolean.
        if (BindingPropertyIds.searchResultCount == variableId) {
            setSearchResultCount((int) variable);
        }
        else if (BindingPropertyIds.showRecipientsTips == variableId) {
            setShowRecipientsTips((boolean) variable);
        }
        else if (BindingPropertyIds.showSelectList == variableId) {
            setShowSelectList((boolean) variable);
        }
        else if (BindingPropertyIds.selectedCount == variableId) {
            setSelectedCount((int) variable);
        }
        else if (BindingPropertyIds.totalCount == variableId) {
            setTotalCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResultCount(int SearchResultCount) {
        // Bit 0x2 (mask 0x42 with 0x40) is what leads executeBindings to pass this count on to the
        // search stub's binding.
        this.mSearchResultCount = SearchResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row can share one pass.
        notifyPropertyChanged(BindingPropertyIds.searchResultCount);
        super.requestRebind();
    }
    @Override
    public void setShowRecipientsTips(boolean ShowRecipientsTips) {
        this.mShowRecipientsTips = ShowRecipientsTips;
        synchronized(this) {
            // Bit 0x4 feeds the 0x4c mask used for the tips and wrap-row visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.showRecipientsTips);
        super.requestRebind();
    }
    @Override
    public void setShowSelectList(boolean ShowSelectList) {
        this.mShowSelectList = ShowSelectList;
        synchronized(this) {
            // Bit 0x8 is in both the 0x48 mask for the selected-members list and the 0x4c mask for
            // the tips and wrap row, since all three depend on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.showSelectList);
        super.requestRebind();
    }
    @Override
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            // Bit 0x10 (mask 0x50) forwards the selected count to the bottom bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingPropertyIds.selectedCount);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(int TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            // Bit 0x20 (mask 0x60) forwards the total count to the bottom bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingPropertyIds.totalCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bar gets the same lifecycle owner, so anything it observes follows the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bottom bar; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((com.qualatec.contact.kit.databinding.BeemContactLayoutSelectContactBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(com.qualatec.contact.kit.databinding.BeemContactLayoutSelectContactBottomBarBinding BottomBar, int fieldId) {
        // Only a change of all of the bar's properties sets bit 0x1 and returns true; no mask in
        // executeBindings contains 0x1, so such a pass just runs the nested bindings at its end.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means setter calls made during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchResultCount = mSearchResultCount;
        boolean showRecipientsTips = mShowRecipientsTips;
        boolean showSelectList = mShowSelectList;
        int selectedCount = mSelectedCount;
        int totalCount = mTotalCount;

        boolean hideRecipientsTips = false;
        int selectedMembersVisibility = 0;
        int recipientsTipsVisibility = 0;
        int wrapRvTvGroupVisibility = 0;

        // Mask 0x4c is 0x40 | 0x8 | 0x4, so the tips and wrap-row values are recomputed when
        // either flag or a full invalidation is dirty; bits from 0x80 upward only record which
        // branch was taken and decide no view update.
        if ((dirtyFlags & 0x4cL) != 0) {
                if (showRecipientsTips) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                hideRecipientsTips = !showRecipientsTips;
            if ((dirtyFlags & 0x4cL) != 0) {
                if (hideRecipientsTips) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x48 (0x40 | 0x8) covers the selected-members list, which is VISIBLE only while
        // showSelectList is true.
        if ((dirtyFlags & 0x48L) != 0) {
                if (showSelectList) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                selectedMembersVisibility = showSelectList ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2080L) != 0 && (dirtyFlags & 0x48L) != 0) {
                if (showSelectList) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Example: tips on and select list off gives wrap row VISIBLE and tips VISIBLE; tips
            // off and select list on gives wrap row VISIBLE and tips GONE; both off gives wrap row
            // GONE and tips GONE.
            boolean showWrapGroup = showRecipientsTips ? true : showSelectList;
            // the tips are shown only while recipients tips are on and the select list is off
            boolean recipientsTipsGone = hideRecipientsTips ? true : showSelectList;

                if (showWrapGroup) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (recipientsTipsGone) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                wrapRvTvGroupVisibility = showWrapGroup ? View.VISIBLE : View.GONE;
                recipientsTipsVisibility = recipientsTipsGone ? View.GONE : View.VISIBLE;
        }

        // The counts go to the bottom bar binding's setters and are applied when executeBindingsOn
        // below runs it.
        if ((dirtyFlags & 0x50L) != 0) {
            this.bottomBar.setSelectedCount(selectedCount);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.bottomBar.setTotalCount(totalCount);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.rvSelectedMembers.setVisibility(selectedMembersVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.tvRecipientsTips.setVisibility(recipientsTipsVisibility);
            this.wrapRvTvGroup.setVisibility(wrapRvTvGroupVisibility);
        }
        // The search count reaches the stub's binding only once the stub has been inflated; before
        // that, this pass does not forward it.
        if ((dirtyFlags & 0x42L) != 0) {
            if (this.vsSearch.isInflated()) {
                this.vsSearch.getBinding().setVariable(BindingPropertyIds.searchResultCount, searchResultCount);
            }
        }
        // Nested bindings run after this binding has pushed its values, so they see the new counts
        // in the same pass.
        executeBindingsOn(bottomBar);
        if (this.vsSearch.getBinding() != null) {
            executeBindingsOn(this.vsSearch.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

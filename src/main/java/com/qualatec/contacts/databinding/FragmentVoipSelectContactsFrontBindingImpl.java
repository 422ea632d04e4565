/*
 * Binds the front contact-selection fragment layout. A static table maps view ids to slots of the
 * array that mapBindings fills, and the constructor hands those views to the superclass and
 * schedules a full rebind. The count setters record each change as a bit in mDirtyFlags.
 * executeBindings then consumes those bits in one pass: selectedCount decides whether
 * rvSelectedMembers is shown, and searchResultCount is forwarded to the search stub's own binding
 * once that stub has been inflated. The flag word is shared between the setters and the binding
 * pass, and it is read and written only under this object's lock.
 */
package com.qualatec.contacts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contacts.R;

import bindings.BindingIds;

public class FragmentVoipSelectContactsFrontBindingImpl extends FragmentVoipSelectContactsFrontBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is the root;
        // slot 1, rvSelectedMembers, has no entry here, so it is located through its layout
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_search, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.tv_title_middle, 5);
        sViewsWithIds.put(R.id.tv_middle_count, 6);
        sViewsWithIds.put(R.id.tv_select_all, 7);
        sViewsWithIds.put(R.id.tv_reminder, 8);
        sViewsWithIds.put(R.id.search_bar, 9);
        sViewsWithIds.put(R.id.iv_audio_start, 10);
        sViewsWithIds.put(R.id.iv_video_start, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.rv_department, 13);
        sViewsWithIds.put(R.id.rv_contacts_private, 14);
        sViewsWithIds.put(R.id.side_bar_letter, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVoipSelectContactsFrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 through 15 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentVoipSelectContactsFrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not slot order. The
        // 0 is the count of observed local fields, matching onFieldChange, which reacts to none.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.qualatec.widget.search.ContactSearchBar) bindings[9]
            , (com.qualatec.common.business.widget.SideBar) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags that mapping relied on, which are not needed once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.rvSelectedMembers.setTag(null);
        // Links the stub proxy to this binding so the binding created when the stub inflates is
        // associated with this one; executeBindings reaches it through getBinding().
        this.vsSearch.setContainingBinding(this);
        setRootTag(root);
        // Queues the first pass, which applies every binding because 0x8 is part of each mask
        // tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because the all-updates bit already covers
                // any pending bits: every mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            setModel((com.qualatec.selectcontact2b.viewmodel.VoipSelectContactsFrontModel) variable);
        }
        else if (BindingIds.searchResultCount == variableId) {
            setSearchResultCount((int) variable);
        }
        else if (BindingIds.selectedCount == variableId) {
            setSelectedCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.qualatec.selectcontact2b.viewmodel.VoipSelectContactsFrontModel Model) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from mModel.
        this.mModel = Model;
    }
    public void setSearchResultCount(int SearchResultCount) {
        this.mSearchResultCount = SearchResultCount;
        synchronized(this) {
            // Bit 0x2 is what makes executeBindings forward the value to the search stub;
            // notifyPropertyChanged then informs registered property-change callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.searchResultCount);
        super.requestRebind();
    }
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            // Bit 0x4 drives the visibility decision for rvSelectedMembers on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.selectedCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchResultCount = mSearchResultCount;
        int selectedCount = mSelectedCount;
        int rvSelectedMembersVISIBLERvSelectedMembersGONE = 0;
        boolean selectedCountGtZero = false;

        // Example: setSelectedCount(3) sets 0x4, 0x4 & 0xc is non-zero, 3 > 0 holds, and the list
        // becomes VISIBLE. With 0 it becomes GONE, which also removes its space from the layout.
        if ((dirtyFlags & 0xcL) != 0) {



                // read selectedCount > 0
                selectedCountGtZero = (selectedCount) > (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(selectedCountGtZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read selectedCount > 0 ? View.VISIBLE : View.GONE
                rvSelectedMembersVISIBLERvSelectedMembersGONE = ((selectedCountGtZero) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.rvSelectedMembers.setVisibility(rvSelectedMembersVISIBLERvSelectedMembersGONE);
        }
        // 0xa matches a searchResultCount change or invalidate-all. The count is pushed only when
        // the stub is already inflated, since getBinding() has no binding before that.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (vsSearch.isInflated()) {
                        vsSearch.getBinding().setVariable(BindingIds.searchResultCount, searchResultCount);
                    }
        }
        if (vsSearch.getBinding() != null) {
            // Runs the stub binding's pending updates in this same pass so the count set above
            // takes effect now; getBinding() is null until inflation.
            executeBindingsOn(vsSearch.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): searchResultCount
        flag 2 (0x4L): selectedCount
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): selectedCount > 0 is false
        flag 5 (0x20L): selectedCount > 0 is true
    flag mapping end*/
}

/*
 * Implements the bottom bar binding. Construction maps the layout's views into a seven-slot array,
 * passes the slots to the superclass, clears the views' tags and marks the bindings dirty.
 * setTotalCount stores the value, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the flags under a lock and writes the total's text and visibility to
 * tvTotalCount. The total count is the only value that reaches any view in this class.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.contact.kit.R;

import binding.BindingPropertyIds;

public class BeemContactLayoutSelectContactBottomBarBindingImpl extends BeemContactLayoutSelectContactBottomBarBinding {

    /**
     * Null because the layout includes no nested layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 (the root) and 1 (tvTotalCount)
        // are not listed; those are the two views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.tv_selected, 3);
        sViewsWithIds.put(R.id.tv_selected_count, 4);
        sViewsWithIds.put(R.id.tv_create_group, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeemContactLayoutSelectContactBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, numbered 0 to 6, matching the indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BeemContactLayoutSelectContactBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // has nothing to handle. The slot indices match sViewsWithIds, e.g. slot 5 is
        // tv_create_group.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find views. setRootTag then records
        // this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.tvTotalCount.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so the first executeBindings writes tvTotalCount even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4. executeBindings
                // tests 0x5, which is this bit plus setTotalCount's 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed; the lock pairs with the writers of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable arrives as Object and the int cast unboxes it, so a null or non-Integer value
        // throws here.
        if (BindingPropertyIds.totalCount == variableId) {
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
    public void setTotalCount(int TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for the totalCount property, then schedules executeBindings to apply
        // the 0x1 bit.
        notifyPropertyChanged(BindingPropertyIds.totalCount);
        super.requestRebind();
    }
    @Override
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: there are no local observable fields that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running meanwhile sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalCount = mTotalCount;
        java.lang.String tvTotalCountValue = null;
        int tvTotalCountViewVISIBLEGONE = 0;

        // Runs when the total was set (0x1) or everything was invalidated (0x4). Example:
        // totalCount 12 gives text "/12" and VISIBLE; totalCount 0 or below gives "/0" and GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read totalCount > 0
                boolean tvTotalCountViewVISIBLEGONETotalCount0int0boolean = (totalCount) > (0);
                // read "/" + totalCount
                tvTotalCountValue = "/" + totalCount;
            if((dirtyFlags & 0x5L) != 0) {
                if(tvTotalCountViewVISIBLEGONETotalCount0int0boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read totalCount > 0 ? View.VISIBLE : View.GONE
                tvTotalCountViewVISIBLEGONE = ((tvTotalCountViewVISIBLEGONETotalCount0int0boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text and visibility are written together from the same snapshot of mTotalCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, tvTotalCountValue);
            this.tvTotalCount.setVisibility(tvTotalCountViewVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows a shimmer skeleton made of five placeholder rows, and hands each row's oval, top, bottom,
 * right and divider views to typed fields of the superclass. The static id table assigns each view
 * a slot in the array that mapBindings fills, and the private constructor passes those slots to
 * the superclass in the order it expects. The layout declares no variables or observable fields. A
 * rebind therefore only clears the dirty flag and changes no view.
 */
package com.qualatec.im.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.main.R;

public class SkeletonStorageManageChatsBindingImpl extends SkeletonStorageManageChatsBinding  {

    /**
     * Null because the layout includes no other layouts that mapBindings would have to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 25 in groups of five per row (oval, top, bottom, right, divider).
        // Slot 0 is left out because mapBindings places the root shimmer layout there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewOval1, 1);
        sViewsWithIds.put(R.id.viewTop1, 2);
        sViewsWithIds.put(R.id.viewBottom1, 3);
        sViewsWithIds.put(R.id.viewRight1, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.viewOval2, 6);
        sViewsWithIds.put(R.id.viewTop2, 7);
        sViewsWithIds.put(R.id.viewBottom2, 8);
        sViewsWithIds.put(R.id.viewRight2, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.viewOval3, 11);
        sViewsWithIds.put(R.id.viewTop3, 12);
        sViewsWithIds.put(R.id.viewBottom3, 13);
        sViewsWithIds.put(R.id.viewRight3, 14);
        sViewsWithIds.put(R.id.divider3, 15);
        sViewsWithIds.put(R.id.viewOval4, 16);
        sViewsWithIds.put(R.id.viewTop4, 17);
        sViewsWithIds.put(R.id.viewBottom4, 18);
        sViewsWithIds.put(R.id.viewRight4, 19);
        sViewsWithIds.put(R.id.divider4, 20);
        sViewsWithIds.put(R.id.viewOval5, 21);
        sViewsWithIds.put(R.id.viewTop5, 22);
        sViewsWithIds.put(R.id.viewBottom5, 23);
        sViewsWithIds.put(R.id.viewRight5, 24);
        sViewsWithIds.put(R.id.divider5, 25);
    }

    public SkeletonStorageManageChatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: 25 mapped views plus the root in slot 0. Adding a
        // view id to the table without raising this number would put its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SkeletonStorageManageChatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false. The superclass takes the views grouped by kind, not by row: dividers
        // (5, 10, 15, 20, 25), the shimmer root (0), then bottoms, ovals, rights and tops, each
        // starting one slot later within its row.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (com.qualatec.widget.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            );
        // Clears the layout tag the root carried. setRootTag then links the root view to this
        // binding, so the binding can later be found from the view.
        this.shimmerFrameLayout.setTag(null);
        setRootTag(root);
        // Moves the dirty flag from its initial all-bits-set value to 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lock on the binding because a rebind can be requested from a thread other than the one
        // running executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending until
            // executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout. Every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, executing only marks the binding clean, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

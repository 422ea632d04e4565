/*
 * Handles a single select-item row, which has no includes and no variables. It only maps the title
 * and image views into the parent's fields and keeps a one-bit dirty flag. The public constructor
 * calls mapBindings over three slots and passes the results to super with zero local fields. It
 * then clears the root tag, stores this binding on the root and calls invalidateAll.
 * executeBindings just clears the flag, so when the parent runs it through executeBindingsOn, no
 * view in this row is changed.
 */
package com.qualatec.ultracalendar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qualatec.ultracalendar.R;

public class BmClCalendarBaseSettingSelectItemBindingImpl extends BmClCalendarBaseSettingSelectItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // No included layouts, so sIncludes stays null; slot 0 is the root and the ids below fill
        // slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
    }

    public BmClCalendarBaseSettingSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The 3 must match the highest slot number plus one, so that slot 2 (iv_select) fits in
        // the returned array.
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BmClCalendarBaseSettingSelectItemBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Zero local fields agrees with onFieldChange, which returns false for every id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker from the root; setRootTag then stores this binding on the view
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. While it is set, hasPendingBindings returns true, which
                // lets the parent's executeBindingsOn run this row once.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered for this row, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

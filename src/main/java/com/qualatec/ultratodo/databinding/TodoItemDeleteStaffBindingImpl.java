/*
 * Binds the delete-staff row. Five view ids map to slots 1 to 5, and mapBindings fills a six-slot
 * array with the ConstraintLayout root at slot 0. The constructor casts the slots into the
 * superclass fields in alphabetical field order, not slot order. The root is kept in a private
 * field. With no variables, the dirty flags only record whether the first pass is still pending.
 */
package com.qualatec.ultratodo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultratodo.R;

public class TodoItemDeleteStaffBindingImpl extends TodoItemDeleteStaffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.img_delete maps to slot 4, which the constructor passes second as
        // imgDelete. R.id.view_delete_area maps to slot 5 and is passed last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cimg_header, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_org_name, 3);
        sViewsWithIds.put(R.id.img_delete, 4);
        sViewsWithIds.put(R.id.view_delete_area, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TodoItemDeleteStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at index 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TodoItemDeleteStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        // The superclass has no field for the root, so it is held here. Its tag is cleared before
        // setRootTag attaches this binding to the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with one pending bit so that the next rebind runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout declares no variables.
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
        // With no variables declared, every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed field can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view, since there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

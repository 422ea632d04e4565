/*
 * Binds the staff row. Four view ids map to slots 1 to 4, and mapBindings fills a five-slot array
 * with the ConstraintLayout root at slot 0. The constructor casts the slots into the superclass
 * fields and keeps the root privately. No variables exist, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear a single pending bit.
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

public class TodoItemStaffBindingImpl extends TodoItemStaffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from constructor order. tv_user_name is slot 2 but passed last as
        // tvUserName, tv_org_name is slot 3 passed third, and img_more is slot 4 passed second.
        sViewsWithIds.put(R.id.cimg_header, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_org_name, 3);
        sViewsWithIds.put(R.id.img_more, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TodoItemStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 covers the root at index 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TodoItemStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The superclass has no root field, so the root is held here. Its tag is cleared before
        // setRootTag attaches this binding to it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to one pending bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The value 1 is the only bit used.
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
        // Every id is reported as set, although nothing is stored because the layout has no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views. Resetting the flags makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

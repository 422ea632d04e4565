/*
 * Concrete data binding for the normal schedule action bar; its layout has no variables or
 * expressions. sViewsWithIds puts back, title and save in slots 1 to 3 of the array that
 * mapBindings fills, and slot 0 is the root ConstraintLayout. The private constructor passes those
 * slots to the parent. Dirty tracking uses one bit: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings checks it.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qualatec.ultracalendar.R;

public class BmClScheduleNormolActionbarBindingImpl extends BmClScheduleNormolActionbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_detail_bar_back, 1);
        sViewsWithIds.put(R.id.schedule_detail_bar_title, 2);
        sViewsWithIds.put(R.id.schedule_detail_bar_save, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BmClScheduleNormolActionbarBindingImpl ( @Nullable  DataBindingComponent bindingComponent ,  @NonNull  View root ) {
                // The array size of 4 is the root plus three mapped ids.
                this ( bindingComponent ,  root, mapBindings ( bindingComponent ,  root,  4 , sIncludes , sViewsWithIds ) );
            }
    
    private BmClScheduleNormolActionbarBindingImpl ( DataBindingComponent bindingComponent ,  View root,  Object[] bindings )  {
                // The superclass takes back, save, title, which are slots 1, 3, 2. Passing slot 2
                // second would put the title view in the save field.
                super ( bindingComponent ,  root,  0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );

        this.mboundView0 =  ( androidx.constraintlayout.widget.ConstraintLayout ) bindings[ 0 ];
        this.mboundView0.setTag ( null );

        // root tag
        setRootTag ( root );
        // The initial invalidate schedules a first rebind, which here just clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll ( ) {    
    synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the lock is released; the flag is written inside the
        // lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings ( ) {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable ( int variableId ,  @Nullable Object variable ) {
        return true;
    }
    @Override
    public boolean onFieldChange ( int localFieldId ,  Object object , int fieldId ) {
        // localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings ( ) {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete data binding for the schedule-detail action bar. Its static table maps each child view
 * id to a slot in the array that mapBindings fills. The private constructor unpacks those slots
 * into the parent's typed fields. The layout declares no variables or expressions, so the dirty
 * cycle is minimal: invalidateAll marks dirty and requests a rebind, executeBindings only clears
 * the flag, and hasPendingBindings reports whether that clear has happened yet.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qualatec.ultracalendar.R;

public class BmClScheduleDetailActionbarBindingImpl extends BmClScheduleDetailActionbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the five ids take slots 1 to 5. That is
        // why the array size given to mapBindings is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_detail_bar_back, 1);
        sViewsWithIds.put(R.id.schedule_detail_bar_more, 2);
        sViewsWithIds.put(R.id.schedule_detail_bar_edit, 3);
        sViewsWithIds.put(R.id.iv_local_event, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BmClScheduleDetailActionbarBindingImpl ( @Nullable  DataBindingComponent bindingComponent ,  @NonNull  View root ) {
                // mapBindings walks the tree under root and returns an array whose index 0 is the
                // root and whose other indices follow sViewsWithIds.
                this ( bindingComponent ,  root, mapBindings ( bindingComponent ,  root,  6 , sIncludes , sViewsWithIds ) );
            }
    
    private BmClScheduleDetailActionbarBindingImpl ( DataBindingComponent bindingComponent ,  View root,  Object[] bindings )  {
                // Arguments follow the superclass constructor's order, not slot order: slot 4
                // (iv_local_event), 1 (back), 3 (edit), 2 (more), 5 (title). Reordering them would
                // hand a view to the wrong field.
                super ( bindingComponent ,  root,  0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );

        this.mboundView0 =  ( androidx.constraintlayout.widget.ConstraintLayout ) bindings[ 0 ];
        // The root's own tag is cleared after mapping. setRootTag then stores this binding on root
        // so the binding can later be looked up from that view.
        this.mboundView0.setTag ( null );

        // root tag
        setRootTag ( root );
        // Marks the binding dirty so a first rebind is scheduled; that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll ( ) {    
    synchronized(this) {
                // Bit 0x1 is the only flag in use, since the layout has no variables to track.
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for every id and stores nothing, because the layout declares no variables.
        return true;
    }
    @Override
    public boolean onFieldChange ( int localFieldId ,  Object object , int fieldId ) {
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

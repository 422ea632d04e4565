/*
 * Concrete binding for the meeting list top layout. mapBindings fills four slots, with slot 0 the
 * LinearLayout root and slots 1 to 3 the quick, join and schedule frames. The constructor then
 * casts those slots into the parent's fields. One long records pending work. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero. No values are pushed into the views.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public class LayoutMeetingListTopBindingImpl extends LayoutMeetingListTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Quick, join and schedule map to slots 1, 2 and 3. The root takes slot 0, which is why
        // mapBindings is asked for four slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quick_meets, 1);
        sViewsWithIds.put(R.id.join_meets, 2);
        sViewsWithIds.put(R.id.schedule_meets, 3);
    }

    public LayoutMeetingListTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMeetingListTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants join, container, quick, schedule, so the slots go in the order 2, 0, 1,
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // listTopLayout is the root from slot 0. Its leftover tag is cleared before setRootTag
        // records this binding on it.
        this.listTopLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the dirty word with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from creation until the first executeBindings, because the word starts with all
            // bits set and invalidateAll leaves it at 1.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word is all a rebind does here, so pending state ends until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

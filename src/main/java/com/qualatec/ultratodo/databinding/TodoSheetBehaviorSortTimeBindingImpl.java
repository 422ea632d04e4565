package com.qualatec.ultratodo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

/**
 * Concrete binding with no variables: it finds the named views by id and holds a single dirty bit.
 */
public class TodoSheetBehaviorSortTimeBindingImpl extends TodoSheetBehaviorSortTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in bindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_sort_create_time_to_far, 1);
        sViewsWithIds.put(R.id.img_sort_create_time_to_near, 2);
        sViewsWithIds.put(R.id.img_sort_due_time_far, 3);
        sViewsWithIds.put(R.id.img_sort_due_time_near, 4);
        sViewsWithIds.put(R.id.layout_sort_create_time_to_far, 5);
        sViewsWithIds.put(R.id.layout_sort_create_time_to_near, 6);
        sViewsWithIds.put(R.id.layout_sort_due_time_far, 7);
        sViewsWithIds.put(R.id.layout_sort_due_time_near, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.tv_sort_create_time_to_far, 10);
        sViewsWithIds.put(R.id.tv_sort_create_time_to_near, 11);
        sViewsWithIds.put(R.id.tv_sort_due_time_far, 12);
        sViewsWithIds.put(R.id.tv_sort_due_time_near, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TodoSheetBehaviorSortTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TodoSheetBehaviorSortTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the meeting document item. It maps the inflated view tree into an array of
 * four slots, casts those slots into the parent class's view fields, and tracks pending work in
 * one dirty-flag word. No variables are handled here. invalidateAll only sets that word and
 * requests a rebind, executeBindings just clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public class ItemMeetingDocBindingImpl extends ItemMeetingDocBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold views found by id and slot 0 is the root. That is why only three ids
        // are listed while mapBindings is asked for four slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_doc_type, 1);
        sViewsWithIds.put(R.id.meeting_doc_name, 2);
        sViewsWithIds.put(R.id.meeting_doc_des, 3);
    }

    public ItemMeetingDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMeetingDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the description comes from slot 3 and the name
        // from slot 2, matching the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Removes the tag left on the root after mapping, before setRootTag records this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and schedules a rebind, so executeBindings
        // runs once for the first frame.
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
            // The word starts with all bits set and the constructor sets it to 1, so this returns
            // true until the first executeBindings.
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
            // Clearing the word is the whole rebind, because no values are pushed into the views;
            // hasPendingBindings then stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for item_reply_action_row, which has no bound variables. mapBindings fills a
 * four-slot array from the view tree. The private constructor moves those slots into the
 * superclass fields, tags the root and schedules a first rebind. After that, the dirty flag is the
 * only state the rebind cycle changes.
 */
package com.qualatec.im.conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public class ItemReplyActionRowBindingImpl extends ItemReplyActionRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three IDs map to slots 1 to 3. Slot 0 is always the root, which needs no entry here
        // and becomes rootLayout.
        sViewsWithIds.put(R.id.action_row_check_box_img, 1);
        sViewsWithIds.put(R.id.action_row_title, 2);
        sViewsWithIds.put(R.id.action_row_des, 3);
    }

    public ItemReplyActionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: the root plus the three views that have IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReplyActionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in the order they were
        // registered. That makes the description slot 3 and the title slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is the same view as root, so this cleared tag is then replaced by setRootTag
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the only flag bit, 0x1, makes hasPendingBindings true until
                // executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: no change is handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables, so executing a rebind only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

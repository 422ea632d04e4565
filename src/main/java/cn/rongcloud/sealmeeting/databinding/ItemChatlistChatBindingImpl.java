/*
 * Concrete binding for the chat message row: it finds the message view by id and the root
 * container by tag, passes both to the base class, and clears the root's tag after lookup. With no
 * variables and no expressions, the dirty mask only ever holds the invalidate-all bit.
 * executeBindings just clears it, so a rebind writes nothing to the views.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;

public class ItemChatlistChatBindingImpl extends ItemChatlistChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the message view found by id; slot 0, the root, has no entry and is found by
        // its tag instead.
        sViewsWithIds.put(R.id.chatroom_item_chatlit_tv_message, 1);
    }

    public ItemChatlistChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 for the root, slot 1 for the message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChatlistChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root is also chatroomItemConstranint, so clearing its tag here removes the lookup
        // marker from the root.
        this.chatroomItemConstranint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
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
        // No observable fields were registered (count 0), so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the mask, which makes hasPendingBindings return false; there are no view
        // writes to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}

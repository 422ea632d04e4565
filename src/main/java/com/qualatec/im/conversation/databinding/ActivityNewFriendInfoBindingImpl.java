/*
 * Binds the new friend info layout by mapping its tagged and ID'd views into the abstract
 * binding's fields. The static ID table assigns each child a slot in the array that mapBindings
 * fills, and the private constructor casts those slots into fields. The layout has no variables or
 * expressions, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * the dirty flags.
 */
package com.qualatec.im.conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public class ActivityNewFriendInfoBindingImpl extends ActivityNewFriendInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot of the bindings array; slot 0 is the root, so the five
        // children take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 1);
        sViewsWithIds.put(R.id.iv_user_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_add_contact, 5);
    }

    public ActivityNewFriendInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests six slots, the root plus the five mapped children, matching the indexes used in
        // the cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewFriendInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slot order decides the fields: for example, slot 2 from
        // R.id.iv_user_avatar becomes ivUserAvatar, and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tag the layout put on the root so it no longer marks the view once binding is
        // set up.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so later lookups on the same view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables to track separately.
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
        // No variables are declared, so no value is stored, and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to evaluate, so executing only clears the flags, after which hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

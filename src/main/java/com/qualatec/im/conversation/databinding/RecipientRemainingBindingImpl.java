/*
 * Implements the recipient count binding by mapping the two views of the layout, a
 * LinearLayoutCompat root and one TextView, and showing mCount in that TextView followed by a
 * space. Writes go through setCount or setVariable, which set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes the text. The
 * constructor calls invalidateAll, so the first pass always writes the text even if setCount is
 * never called.
 */
package com.qualatec.im.conversation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualatec.im.conversation.BR;

public class RecipientRemainingBindingImpl extends RecipientRemainingBinding {

    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 0x1 marks a count change and 0x2 a full invalidation; it starts with all bits set and is
     * reset to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RecipientRemainingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views mapBindings collects, index 0 for the root and index 1 for
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecipientRemainingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the view's tag once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already makes executeBindings rewrite
            // everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.count is accepted and the Object is unboxed to int; any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (BR.count == variableId) {
            setCount((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized (this) {
            // OR keeps an invalidation that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setCount that lands during this pass sets
            // a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;
        java.lang.String recipientRemainingTextViewTextJavaLangStringMCount = null;
        // Mask 0x3 fires on either a count change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, count 12 gives the text "12 "; mCount is read after the flags are
                // taken, so the text uses the latest value set.
                recipientRemainingTextViewTextJavaLangStringMCount = (count) + (" ");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, recipientRemainingTextViewTextJavaLangStringMCount);
        }
    }

    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}

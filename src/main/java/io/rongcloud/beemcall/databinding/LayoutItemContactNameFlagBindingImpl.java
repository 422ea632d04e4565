/*
 * Keeps one TextView's text in step with the nameFlag string, and puts off the write until
 * executeBindings runs. setNameFlag stores the value, raises bit 0x1 and asks for a rebind.
 * invalidateAll replaces the flags with 0x2 and also asks for a rebind. executeBindings takes and
 * clears the flags under the instance lock, then copies mNameFlag into the TextView if either bit
 * was set.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.BindingVariableIds;

public class LayoutItemContactNameFlagBindingImpl extends LayoutItemContactNameFlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutItemContactNameFlagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are scanned and found by tag, since there are no includes or id map: slot 0
        // holds the ConstraintLayout root and slot 1 holds the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemContactNameFlagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is registered, which is why
        // onFieldChange below can always return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first pass, so the
        // TextView receives mNameFlag, which is null until it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A non-String value passed for nameFlag throws
        // ClassCastException at this cast.
        if (BindingVariableIds.nameFlag == variableId) {
            setNameFlag((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNameFlag(@Nullable java.lang.String NameFlag) {
        this.mNameFlag = NameFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.nameFlag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a setter that runs afterwards raises
            // its bit again instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameFlag = mNameFlag;

        // Mask 0x3 covers both bits. After setNameFlag the flags are 0x1 and after invalidateAll
        // they are 0x2, so either gives a nonzero result; a value of 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameFlag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameFlag
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the slide-delete row binding, including a nested call-log content binding and a
 * scrollX value applied to the root ConstraintLayout. It uses three bits in mDirtyFlags: 0x1 marks
 * a change in the nested binding, 0x2 a new scrollX, and 0x4 a full invalidation. Setters and
 * listeners set bits under the instance lock; executeBindings takes and clears them, applies
 * scrollX when its bit or the full bit is set, then runs the nested binding. invalidateAll,
 * lifecycle owner and pending checks are passed down to the nested binding.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

public class LayoutSlideDeleteBindingImpl extends LayoutSlideDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, the included content layout 1, select view 2 and delete 3; the
        // include is declared on the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_call_log_content"},
            new int[] {1},
            new int[] {R.layout.layout_item_call_log_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_view, 2);
        sViewsWithIds.put(R.id.delete, 3);
    }
    /**
     * All bits set at start, so the first executeBindings applies scrollX even if setScrollX was
     * never called.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutSlideDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSlideDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included content binding be observed as field 0.
        super(bindingComponent, root, 1
            , (LayoutItemCallLogContentBinding) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Registers the nested binding so its changes reach onFieldChange as field 0.
        setContainedBinding(this.content);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything dirty; the nested binding is invalidated separately on the
                // next line.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the nested binding still has work, even if this
        // binding's own flags are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.scrollX == variableId) {
            // The value is unboxed, so a null variable for scrollX throws a NullPointerException.
            setScrollX((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScrollX(int ScrollX) {
        this.mScrollX = ScrollX;
        synchronized(this) {
            // Sets the scrollX bit under the lock; the field write above happens outside it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.scrollX);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner so both follow the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((LayoutItemCallLogContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(LayoutItemCallLogContentBinding Content, int fieldId) {
        // Only a change reported as "all" properties marks the content dirty; other field ids are
        // ignored and return false.
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made while binding set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scrollX = mScrollX;
        // 0x6 selects the scrollX bit or the full bit; for example, after setScrollX(40) the flags
        // are 0x2, so 0x2 & 0x6 is nonzero and the root scrolls to 40, while a content-only change
        // (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setScrollX is only called on API level 14 or higher.
            if(getBuildSdkInt() >= 14) {
                mboundView0.setScrollX(scrollX);
            }
        }
        // Runs the nested content binding on every pass, whatever bits were set.
        executeBindingsOn(content);
    }
}

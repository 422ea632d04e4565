/*
 * Concrete binding for the custom wave image layout, built from an array of root views instead of
 * a single root. mapBindings fills a two-slot array, with slot 0 cast to the Lottie view and slot
 * 1 to the avatar. The constructor then clears both view tags, tags the roots with this binding
 * and requests the first rebind. No variables or observed fields exist, so the dirty-flag word is
 * the only state.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCustomWaveImageBindingImpl extends LayoutCustomWaveImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so no included layouts or id lookups are used; the slot count 2
        // passed below sets the array size.
        sViewsWithIds = null;
    }

    public LayoutCustomWaveImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCustomWaveImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the superclass root. The casts follow parameter order, so the avatar
        // comes from slot 1 before the wave view from slot 0.
        super(bindingComponent, roots[0], 0
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[0]
            );
        // Both views have their tags cleared before the root array is tagged with this binding.
        this.ivAvatar.setTag(null);
        this.waveView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1L marks the whole binding dirty.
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
        // Accepts any id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, as there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}

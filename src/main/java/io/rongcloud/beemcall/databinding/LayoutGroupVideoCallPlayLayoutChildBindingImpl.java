/*
 * Concrete binding for the video tile layout, built from an array of root views instead of a
 * single root, so the layout's top level holds more than one view. mapBindings fills twelve slots:
 * slots 0 to 8 are found without an id and slots 9 to 11 through the id table. The constructor
 * passes those slots to the parent and then sets the dirty flag. As the layout has no variables,
 * rebinding only clears that flag.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public class LayoutGroupVideoCallPlayLayoutChildBindingImpl extends LayoutGroupVideoCallPlayLayoutChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included bound layouts need resolving.
        sIncludes = null;
        // Only three views are looked up by id; the other nine are found by mapBindings without
        // one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_loading, 9);
        sViewsWithIds.put(R.id.iv_mic_mute, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
    }

    public LayoutGroupVideoCallPlayLayoutChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Twelve slots, 0 to 11. For example, tv_name is put in bindings[11], which the private
        // constructor casts to TextView and passes as tvName.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private LayoutGroupVideoCallPlayLayoutChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, and bindings[0] is viewBackground, so that view is
        // the first in the array.
        super(bindingComponent, roots[0], 0
            , (io.rongcloud.beemcall.main.view.widget.CustomLoading) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[5]
            );
        // These nine views are exactly the ones not in the id table, and their tags are cleared
        // now that they are mapped; the three views found by id keep theirs.
        this.ivAudioOnThePhoneBg.setTag(null);
        this.ivMicMuteFloat.setTag(null);
        this.ivOnThePhone.setTag(null);
        this.ivProfile.setTag(null);
        this.ivVideoOnThePhoneBg.setTag(null);
        this.llName.setTag(null);
        this.videoParent.setTag(null);
        this.viewBackground.setTag(null);
        this.viewHighlight.setTag(null);
        // Stores this binding on every root in the array, not just the first, so any of them maps
        // back to it.
        setRootTag(roots);
        // Replaces the all-ones starting value and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true.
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
        // No variable is declared, so every id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change can reach this method with work to do.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

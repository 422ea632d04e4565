/*
 * Binds a layout holding three speaker frames, each with a user icon and an image view, built from
 * an array of root views rather than a single root. The constructor maps the views into a
 * nine-slot array, hands them to the base class and marks everything dirty. setCallUserInfo only
 * stores its value, and executeBindings clears the dirty flags without touching any view.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

/**
 * An implementation of {@link io.rongcloud.beemcall.databinding.LayoutGroupVideoCallSpeakLayoutChildBinding}.
 */
public class LayoutGroupVideoCallSpeakLayoutChildBindingImpl extends LayoutGroupVideoCallSpeakLayoutChildBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array, and the constructor casts slots 3
        // to 8 back to the icon and image fields. Slots 0 to 2 are not listed here; the three
        // frames that fill them have their tags cleared after mapping.
        sViewsWithIds.put(R.id.iv_profile1, 3);
        sViewsWithIds.put(R.id.iv_on_the_phone1, 4);
        sViewsWithIds.put(R.id.iv_profile2, 5);
        sViewsWithIds.put(R.id.iv_on_the_phone2, 6);
        sViewsWithIds.put(R.id.iv_profile3, 7);
        sViewsWithIds.put(R.id.iv_on_the_phone3, 8);
    }

    public LayoutGroupVideoCallSpeakLayoutChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine is the slot count, which covers indices 0 to 8 as used in the constructor below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private LayoutGroupVideoCallSpeakLayoutChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[3]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[5]
            , (io.rongcloud.beemcall.calllog.mainlist.view.UserIcon) bindings[7]
            );
        // Clears the frames' tags once they are mapped, so the mapping tag values no longer sit on
        // the views.
        this.flSpeaker1.setTag(null);
        this.flSpeaker2.setTag(null);
        this.flSpeaker3.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the single bit 0x2 before the rebind is requested.
                mDirtyFlags = 0x2l;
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
        if (BindingVariableIds.callUserInfo == variableId) {
            setCallUserInfo((io.rongcloud.beemcall.main.model.beans.CallUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallUserInfo(@Nullable io.rongcloud.beemcall.main.model.beans.CallUserInfo CallUserInfo) {
        // Only stores the value. No flag is set and no rebind is requested, and executeBindings
        // reads no variable, so the views stay unchanged.
        this.mCallUserInfo = CallUserInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here. Clearing the flags makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, because the field initializer runs before the constructor body.
     * The constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

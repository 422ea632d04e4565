/*
 * Implements the contact-name item binding. Each of the four setters stores an input, sets its own
 * dirty bit and requests a rebind. executeBindings then takes the flags under the lock and derives
 * two results: the conversation type decides which of two views receives a visible flag, and the
 * in-call, selected and selection-limit inputs decide whether the icon, name and selection bar are
 * drawn at half or full alpha. Bits above 0x10 record which side of each condition was taken
 * during one pass.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

import call.model.ConversationType;

public class LayoutItemContactNameBindingImpl extends LayoutItemContactNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the two start buttons are looked up by id. The other slots hold tagged views, and
        // the constructor clears their tags.
        sViewsWithIds.put(R.id.start_video, 5);
        sViewsWithIds.put(R.id.start_audio, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This container's visibility follows the PRIVATE conversation type.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public LayoutItemContactNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutItemContactNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.selectBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit 0x10, which is part of both masks 0x12 and 0x1d, so the next
                // pass rewrites visibility and alpha.
                mDirtyFlags = 0x10l;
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
        // The boolean cases unbox the argument, so passing null for isSelected, maxSelect or
        // isInCall throws NullPointerException.
        if (BindingVariableIds.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BindingVariableIds.callType == variableId) {
            setCallType((ConversationType) variable);
        }
        else if (BindingVariableIds.maxSelect == variableId) {
            setMaxSelect((boolean) variable);
        }
        else if (BindingVariableIds.isInCall == variableId) {
            setIsInCall((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsInCall(boolean IsInCall) {
        this.mIsInCall = IsInCall;
        synchronized(this) {
            // The flag changes under the same lock that executeBindings uses to read and clear it.
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BindingVariableIds.isInCall);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BindingVariableIds.isSelected);
        super.requestRebind();
    }
    @Override
    public void setMaxSelect(boolean MaxSelect) {
        this.mMaxSelect = MaxSelect;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BindingVariableIds.maxSelect);
        super.requestRebind();
    }
    @Override
    public void setCallType(@Nullable ConversationType CallType) {
        this.mCallType = CallType;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingVariableIds.callType);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        ConversationType callType = mCallType;
        boolean callTypeEqualsConversationTypeGROUP = false;
        boolean callTypeEqualsConversationTypePRIVATE = false;
        boolean maxSelect = mMaxSelect;
        boolean isInCall = mIsInCall;
        boolean notSelected = false;
        boolean notSelectedAndMaxSelect = false;
        boolean dimmed = false;
        float itemAlpha = 0.0f;

        // Mask 0x12 is the callType bit or the invalidate bit. With a null callType both
        // comparisons stay false, so both setVisible calls receive false.
        if ((dirtyFlags & 0x12L) != 0) {



                if (callType != null) {
                    // read callType == ConversationType.GROUP
                    callTypeEqualsConversationTypeGROUP = (callType) == (ConversationType.GROUP);
                    // read callType == ConversationType.PRIVATE
                    callTypeEqualsConversationTypePRIVATE = (callType) == (ConversationType.PRIVATE);
                }
        }
        // Mask 0x1d is isSelected, maxSelect, isInCall and invalidate, so a change to callType
        // alone skips the alpha work.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (isInCall) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // This branch runs only when not in a call, because the in-call branch sets 0x100 instead
        // of 0x80. While in a call, notSelectedAndMaxSelect stays false.
        if ((dirtyFlags & 0x80L) != 0) {
            notSelected = !isSelected;
            if (notSelected) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // Example: not in a call, with isSelected false and maxSelect true, notSelected is
            // true and notSelectedAndMaxSelect is true. With isSelected true it is false, whatever
            // maxSelect is.
            notSelectedAndMaxSelect = notSelected ? maxSelect : false;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // an item is dimmed while in a call, or when it is unselected and the selection limit is reached
            dimmed = isInCall ? true : notSelectedAndMaxSelect;
            if (dimmed) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // Continuing the example, dimmed is true and itemAlpha is 0.5. Not in a call with
            // isSelected true gives 1.0, and any item in a call gives 0.5.
            itemAlpha = dimmed ? 0.5f : 1.0f;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // For PRIVATE only the container receives true, and for GROUP only the selection bar
            // does. Any other type gives false to both.
            io.rongcloud.beemcall.calllog.mainlist.view.CallLogUtilsKt.setVisible(this.mboundView4, callTypeEqualsConversationTypePRIVATE);
            io.rongcloud.beemcall.calllog.mainlist.view.CallLogUtilsKt.setVisible(this.selectBar, callTypeEqualsConversationTypeGROUP);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // View.setAlpha exists from API level 11, so alpha is written only on builds at that
            // level or above.
            if(getBuildSdkInt() >= 11) {
                this.icon.setAlpha(itemAlpha);
                this.name.setAlpha(itemAlpha);
                this.selectBar.setAlpha(itemAlpha);
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isSelected
        0x2L: callType
        0x4L: maxSelect
        0x8L: isInCall
        0x10L: invalidateAll
        0x20L / 0x40L: item not dimmed / dimmed
        0x80L / 0x100L: isInCall false / true
        0x200L / 0x400L: !isSelected false / true
    flag mapping end*/
}

/*
 * Keeps the call bottom bar in step with two counts. totalCount drives a "/N" text and whether it
 * is shown, and selectedCount decides whether the audio and video icons and labels are enabled.
 * Each setter stores its value, sets its own dirty bit (0x1 for total, 0x2 for selected) and
 * requests a rebind; bit 0x4 stands for a full rebind. executeBindings takes the bits under the
 * lock and updates only the views whose input changed. The constructor maps eleven views, keeps
 * the root layout in its own field, and invalidates everything so the first pass applies both
 * counts.
 */
package com.qualatec.contact.kit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualatec.contact.kit.R;

import binding.BindingPropertyIds;

public class BeemContactKitLayoutCallSelectContactBottomBarBindingImpl extends BeemContactKitLayoutCallSelectContactBottomBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no expressions are found by ID and fill slots 6 through 10 of the eleven-slot
        // array.
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.tv_selected, 7);
        sViewsWithIds.put(R.id.tv_selected_count, 8);
        sViewsWithIds.put(R.id.cl_call_audio, 9);
        sViewsWithIds.put(R.id.cl_call_video, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The initial -1 is replaced by 0x4 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    public BeemContactKitLayoutCallSelectContactBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BeemContactKitLayoutCallSelectContactBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.ivAudio.setTag(null);
        this.ivVideo.setTag(null);
        // The root ConstraintLayout has no field in the superclass, so it is kept here from slot
        // 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAudioRing.setTag(null);
        this.tvTotalCount.setTag(null);
        this.tvVideoRing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; it is part of both masks 0x5 and 0x6, so both
                // groups of views refresh.
                mDirtyFlags = 0x4L;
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
        if (BindingPropertyIds.totalCount == variableId) {
            // Values are unboxed, so null throws NullPointerException; an unknown variableId
            // returns false and changes nothing.
            setTotalCount((Integer) variable);
        }
        else if (BindingPropertyIds.selectedCount == variableId) {
            setSelectedCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalCount(int TotalCount) {
        // The value is written outside the lock and read again in executeBindings after the dirty
        // bits are taken.
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.totalCount);
        super.requestRebind();
    }
    @Override
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.selectedCount);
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
            // Zeroing under the lock lets a concurrent setter set a new bit that triggers another
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        int totalCount = mTotalCount;
        int selectedCount = mSelectedCount;
        boolean selectedCountGreaterThan0 = false;
        String totalCountText = null;
        int tvTotalCountVisibility = 0;

        // Mask 0x5 means the total changed or a full rebind is due. For example, a total of 12
        // gives "/12", shown; a total of 0 gives "/0", hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean totalCountGreaterThan0 = (totalCount) > (0);
            // read "/" + totalCount
            totalCountText = ("/") + (totalCount);
            if((dirtyFlags & 0x5L) != 0) {
                if(totalCountGreaterThan0) {
                        // These bits record the branch taken and are not read again in this
                        // method.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read totalCount > 0 ? View.VISIBLE : View.GONE
            tvTotalCountVisibility = (totalCountGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Mask 0x6 means the selected count changed or a full rebind is due. For example, 0
        // selected disables all four controls, and 2 selected enables them.
        if ((dirtyFlags & 0x6L) != 0) {
            // read selectedCount > 0
            selectedCountGreaterThan0 = (selectedCount) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivAudio.setEnabled(selectedCountGreaterThan0);
            this.ivVideo.setEnabled(selectedCountGreaterThan0);
            this.tvAudioRing.setEnabled(selectedCountGreaterThan0);
            this.tvVideoRing.setEnabled(selectedCountGreaterThan0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text is still set when the view is hidden, so the latest total is in place if it
            // becomes visible.
            TextViewBindingAdapter.setText(this.tvTotalCount, totalCountText);
            this.tvTotalCount.setVisibility(tvTotalCountVisibility);
        }
    }
}

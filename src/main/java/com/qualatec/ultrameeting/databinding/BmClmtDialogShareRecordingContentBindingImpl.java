/*
 * A root FrameLayout wraps an inner LinearLayout, which holds three included item layouts, beside
 * a copy-share TextView. The constructor maps six views, registers the three item bindings as
 * children and clears the tags. After that, invalidation, pending checks, the lifecycle owner and
 * execution are passed to the children in the order share, viewer-can-download, password. Dirty
 * bits record a full refresh or a BR._all change from one child, and executeBindings clears them
 * and runs each child.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultrameeting.BR;

public class BmClmtDialogShareRecordingContentBindingImpl extends BmClmtDialogShareRecordingContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the inner LinearLayout, 2 to 4 the includes and 5 the
        // copy-share text.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 1 is the parent of the includes, so they sit inside the inner LinearLayout and
        // fill indices 2, 3 and 4 in the order share, viewer-can-download, password protection.
        sIncludes.setIncludes(1, 
            new String[] {"bm_clmt_item_share_recording_in_dialog", "bm_clmt_item_viewer_can_download_in_dialog", "bm_clmt_item_password_protection_in_dialog"},
            new int[] {2, 3, 4},
            new int[] {com.qualatec.ultrameeting.R.layout.bm_clmt_item_share_recording_in_dialog,
                com.qualatec.ultrameeting.R.layout.bm_clmt_item_viewer_can_download_in_dialog,
                com.qualatec.ultrameeting.R.layout.bm_clmt_item_password_protection_in_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualatec.ultrameeting.R.id.tv_copy_share, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The inner LinearLayout at index 1; it is not listed in sViewsWithIds and is held only
     * through this private field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BmClmtDialogShareRecordingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BmClmtDialogShareRecordingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments do not follow array order: index 4 goes first as
        // itemPasswordProtection, then indices 2 and 3. Swapping these casts would put a binding
        // in the wrong field or fail the cast.
        super(bindingComponent, root, 3
            , (com.qualatec.ultrameeting.databinding.BmClmtItemPasswordProtectionInDialogBinding) bindings[4]
            , (com.qualatec.ultrameeting.databinding.BmClmtItemShareRecordingInDialogBinding) bindings[2]
            , (com.qualatec.ultrameeting.databinding.BmClmtItemViewerCanDownloadInDialogBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.itemPasswordProtection);
        setContainedBinding(this.itemShareThisRecord);
        setContainedBinding(this.itemViewerCanDownload);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the whole binding dirty; bits 0x1 to 0x4 are left for child changes.
                mDirtyFlags = 0x8L;
        }
        itemShareThisRecord.invalidateAll();
        itemViewerCanDownload.invalidateAll();
        itemPasswordProtection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child checks follow the local field id order and stop at the first child with work
        // pending.
        if (itemShareThisRecord.hasPendingBindings()) {
            return true;
        }
        if (itemViewerCanDownload.hasPendingBindings()) {
            return true;
        }
        if (itemPasswordProtection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemShareThisRecord.setLifecycleOwner(lifecycleOwner);
        itemViewerCanDownload.setLifecycleOwner(lifecycleOwner);
        itemPasswordProtection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to share, viewer-can-download and password protection and to bits
        // 0x1, 0x2 and 0x4; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShareThisRecord((com.qualatec.ultrameeting.databinding.BmClmtItemShareRecordingInDialogBinding) object, fieldId);
            case 1 :
                return onChangeItemViewerCanDownload((com.qualatec.ultrameeting.databinding.BmClmtItemViewerCanDownloadInDialogBinding) object, fieldId);
            case 2 :
                return onChangeItemPasswordProtection((com.qualatec.ultrameeting.databinding.BmClmtItemPasswordProtectionInDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShareThisRecord(com.qualatec.ultrameeting.databinding.BmClmtItemShareRecordingInDialogBinding ItemShareThisRecordBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewerCanDownload(com.qualatec.ultrameeting.databinding.BmClmtItemViewerCanDownloadInDialogBinding ItemViewerCanDownloadBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPasswordProtection(com.qualatec.ultrameeting.databinding.BmClmtItemPasswordProtectionInDialogBinding ItemPasswordProtectionBinding, int fieldId) {
        // For example, when the password item reports BR._all, mDirtyFlags goes from 0 to 0x4 and
        // the method returns true; any other field id leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the lock before the children run, so a change that arrives
            // during their execution stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemShareThisRecord);
        executeBindingsOn(itemViewerCanDownload);
        executeBindingsOn(itemPasswordProtection);
    }
    /* flag mapping
        flag 0 (0x1L): itemShareThisRecord
        flag 1 (0x2L): itemViewerCanDownload
        flag 2 (0x4L): itemPasswordProtection
        flag 3 (0x8L): null
    flag mapping end*/
}

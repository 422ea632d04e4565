/*
 * Maps the root LinearLayout, three included layouts and the done TextView into one array, then
 * treats the three included bindings as children. Invalidation, pending checks, the lifecycle
 * owner and execution are passed on to each child in turn. Its own dirty bits only record that the
 * whole layout or one child changed. A child that reports a BR._all change sets the matching bit
 * through onFieldChange, and executeBindings then runs the children again.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.ultrameeting.BR;

public class BmClmtDialogShareRecordingBindingImpl extends BmClmtDialogShareRecordingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the mapBindings count: index 0 is the root, indices 1 to 3 are the
        // includes and index 4 is the done text.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes sit inside the view at index 0, the root, and land at indices 1, 2 and 3 in
        // the order content, error, loading, which is the order the constructor casts them.
        sIncludes.setIncludes(0, 
            new String[] {"bm_clmt_dialog_share_recording_content", "bm_clmt_dialog_share_recording_error", "bm_clmt_dialog_share_recording_loading"},
            new int[] {1, 2, 3},
            new int[] {com.qualatec.ultrameeting.R.layout.bm_clmt_dialog_share_recording_content,
                com.qualatec.ultrameeting.R.layout.bm_clmt_dialog_share_recording_error,
                com.qualatec.ultrameeting.R.layout.bm_clmt_dialog_share_recording_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualatec.ultrameeting.R.id.tv_done, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BmClmtDialogShareRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BmClmtDialogShareRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingContentBinding) bindings[1]
            , (com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingErrorBinding) bindings[2]
            , (com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingLoadingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Registering each child links it to this binding, so the child's rebind requests and
        // pending execution are routed through here.
        setContainedBinding(this.content);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingLayout);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for the binding as a whole, as the flag mapping lists; the three
                // child bits stay clear until a child reports a change.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind also refreshes every nested layout.
        content.invalidateAll();
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so lifecycle-aware observers inside them follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 correspond to content, errorLayout and loadingLayout and to bits
        // 0x1, 0x2 and 0x4; any other id returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingContentBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingErrorBinding) object, fieldId);
            case 2 :
                return onChangeLoadingLayout((com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingContentBinding ContentBinding, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding. For example, when content
        // signals BR._all, mDirtyFlags goes from 0 to 0x1 and hasPendingBindings turns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingErrorBinding ErrorLayoutBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingLoadingBinding LoadingLayoutBinding, int fieldId) {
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
            // Flags are cleared before the children run, so a change reported during their
            // execution leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): loadingLayout
        flag 3 (0x8L): null
    flag mapping end*/
}

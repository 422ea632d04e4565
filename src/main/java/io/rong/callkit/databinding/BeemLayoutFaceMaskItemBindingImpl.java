/*
 * Concrete face mask item binding that maps the inflated tree into the base class fields and
 * drives two views from the download flags. downloadingBackground is shown while mIsDownloading is
 * true and downloadFailBackground while mIsDownloadFailed is true; otherwise each is GONE. A
 * setter stores its flag, sets its dirty bit in mDirtyFlags and calls requestRebind;
 * executeBindings later takes and clears the bits and updates only the views whose bits were set.
 * mIsDownloaded is stored, but no view reads it. After construction, every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package io.rong.callkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.BR;
import io.rong.callkit.R;

public class BeemLayoutFaceMaskItemBindingImpl extends BeemLayoutFaceMaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 is the root. Slots 1 and 2, the
        // two backgrounds, are not listed here and are located by their view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_content_parent, 3);
        sViewsWithIds.put(R.id.item_content, 4);
        sViewsWithIds.put(R.id.download_big_oval, 5);
        sViewsWithIds.put(R.id.download_small_oval, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeemLayoutFaceMaskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BeemLayoutFaceMaskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange handles no case.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (io.rong.callkit.faceunity.view.FaceUnityButton) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tags that were used to locate these two views during mapping.
        this.downloadFailBackground.setTag(null);
        this.downloadingBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; invalidateAll narrows it to 0x8, so the first
        // executeBindings applies both visibility values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit. It matches both the 0xa and 0xc masks in
                // executeBindings, so both backgrounds are refreshed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isDownloaded == variableId) {
            setIsDownloaded((boolean) variable);
        }
        else if (BR.isDownloading == variableId) {
            setIsDownloading((boolean) variable);
        }
        else if (BR.isDownloadFailed == variableId) {
            setIsDownloadFailed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDownloaded(boolean IsDownloaded) {
        // Stores the value only, with no dirty bit and no rebind, because executeBindings never
        // reads mIsDownloaded.
        this.mIsDownloaded = IsDownloaded;
    }
    @Override
    public void setIsDownloading(boolean IsDownloading) {
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            // Bit 0x2 selects only the downloading background: 0x2 & 0xa is 0x2, while 0x2 & 0xc
            // is 0.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.isDownloading);
        super.requestRebind();
    }
    @Override
    public void setIsDownloadFailed(boolean IsDownloadFailed) {
        this.mIsDownloadFailed = IsDownloadFailed;
        synchronized(this) {
            // Bit 0x4 selects only the fail background: 0x4 & 0xc is 0x4, while 0x4 & 0xa is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDownloadFailed);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared flags under the lock, so a setter that runs during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxIsDownloadingViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsDownloadFailedViewVISIBLEViewGONE = 0;
        boolean isDownloading = mIsDownloading;
        boolean isDownloadFailed = mIsDownloadFailed;

        // 0xa covers the isDownloading bit and the catch-all bit. Example: after
        // setIsDownloading(true) the flags are 0x2, 0x2 & 0xa is 0x2, and the value becomes
        // View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isDownloading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxIsDownloadingViewVISIBLEViewGONE = ((isDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc covers the isDownloadFailed bit and the catch-all bit.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(isDownloadFailed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxIsDownloadFailedViewVISIBLEViewGONE = ((isDownloadFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is updated only when its own bits were set, so changing one flag leaves the
        // other view as it was.
        if ((dirtyFlags & 0xcL) != 0) {

            this.downloadFailBackground.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDownloadFailedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.downloadingBackground.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDownloadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDownloaded
        flag 1 (0x2L): isDownloading
        flag 2 (0x4L): isDownloadFailed
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 5 (0x20L): isDownloadFailed ? View.VISIBLE : View.GONE
        flag 6 (0x40L), flag 7 (0x80L): isDownloading ? View.VISIBLE : View.GONE
    flag mapping end*/
}

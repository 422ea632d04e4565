/*
 * Binds another landscape face-mask item layout, toggling the visibility of two background views
 * from download state. mapBindings returns eight slots: the root at 0, the two background views
 * (absent from sViewsWithIds) at 1 and 2, and the mapped ids at 3 to 7. The isDownloadFailed and
 * isDownloading setters mark a dirty bit, notify observers and request a rebind. executeBindings
 * consumes the bits under the lock and calls CallInfoJson.setVisible for each view whose mask is
 * hit. The 0x8 bit from invalidateAll falls in both masks, so the first pass updates both views.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.R;

import util.CallInfoJson;

import binding.BR;

public class LayoutItemFaceMaskBindingLandImpl extends LayoutItemFaceMaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Starts at 3 because slots 1 and 2 belong to the background views cast in the private
        // constructor.
        sViewsWithIds.put(R.id.item_content_parent, 3);
        sViewsWithIds.put(R.id.item_content, 4);
        sViewsWithIds.put(R.id.download_big_oval, 5);
        sViewsWithIds.put(R.id.download_small_oval, 6);
        sViewsWithIds.put(R.id.view_blue_point, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemFaceMaskBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = root + two backgrounds + five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemFaceMaskBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[7]
            );
        // The mapped views' tags are cleared so that, after setRootTag, only the root holds the
        // binding.
        this.downloadFailBackground.setTag(null);
        this.downloadingBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies both the 0x9 and the 0xc checks, so both views refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unmatched ids yield false. Casting the value to boolean unboxes it, so null or a
        // non-Boolean throws.
        boolean variableSet = true;
        if (BR.isDownloadFailed == variableId) {
            setIsDownloadFailed((boolean) variable);
        }
        else if (BR.isDownloaded == variableId) {
            setIsDownloaded((boolean) variable);
        }
        else if (BR.isDownloading == variableId) {
            setIsDownloading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDownloadFailed(boolean IsDownloadFailed) {
        this.mIsDownloadFailed = IsDownloadFailed;
        synchronized(this) {
            // 0x1 triggers the downloadFailBackground branch on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDownloadFailed);
        super.requestRebind();
    }
    @Override
    public void setIsDownloaded(boolean IsDownloaded) {
        this.mIsDownloaded = IsDownloaded;
    }
    @Override
    public void setIsDownloading(boolean IsDownloading) {
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            // 0x4 triggers the downloadingBackground branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDownloading);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen together under the lock, so a bit set by a setter during the
            // pass survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDownloadFailed = mIsDownloadFailed;
        boolean isDownloading = mIsDownloading;
        // 0xc holds 0x4 and 0x8; 0x9 holds 0x1 and 0x8. With both setters called before a pass,
        // the flags are 0x5, and both masks are non-zero, so both views are set.
        long dirtyFlagsOr = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0x9L) != 0) {
            CallInfoJson.setVisible(this.downloadFailBackground, isDownloadFailed);
        }
        if ((dirtyFlagsOr) != 0) {
            CallInfoJson.setVisible(this.downloadingBackground, isDownloading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDownloadFailed
        flag 2 (0x4L): isDownloading
        flag 3 (0x8L): null
    flag mapping end*/
}

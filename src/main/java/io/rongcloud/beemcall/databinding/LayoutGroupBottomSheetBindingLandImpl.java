/*
 * Binds the group bottom sheet layout variant in which viewCtrlBg's background follows isRTL.
 * setIsRTL stores the value, sets dirty bit 0x1, notifies property listeners and requests a
 * rebind; invalidateAll sets bit 0x2 and requests one too. executeBindings takes and clears the
 * mask under the lock. Whenever either bit was set, it picks one of two drawables from isRTL and
 * sets it as viewCtrlBg's background.
 */
package io.rongcloud.beemcall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

public class LayoutGroupBottomSheetBindingLandImpl extends LayoutGroupBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom_sheet, 2);
        sViewsWithIds.put(R.id.view_drag, 3);
        sViewsWithIds.put(R.id.ll_ctrl, 4);
        sViewsWithIds.put(R.id.ib_hand_up, 5);
        sViewsWithIds.put(R.id.ib_mic, 6);
        sViewsWithIds.put(R.id.ib_camera, 7);
        sViewsWithIds.put(R.id.ib_speaker, 8);
        sViewsWithIds.put(R.id.rv_call_member_list, 9);
        sViewsWithIds.put(R.id.view_line, 10);
    }

    public LayoutGroupBottomSheetBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, viewCtrlBg and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutGroupBottomSheetBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from LayoutGroupBottomSheetBindingImpl. For example, ibCamera
        // comes from bindings[7] here but bindings[6] there, so the casts must follow this class's
        // own sViewsWithIds.
        super(bindingComponent, root, 0
            , (io.rongcloud.beemcall.main.view.widget.CustomDrawerLayout) bindings[0]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Resets the tags of the two views located by tag during mapping, then records this
        // binding on the root.
        this.cdlBottom.setTag(null);
        this.viewCtrlBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidate reapplies the background for
                // the current isRTL.
                mDirtyFlags = 0x2L;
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
        // The unboxing cast throws NullPointerException for null and ClassCastException for a
        // non-Boolean. Unknown ids return false.
        if (BindingVariableIds.isRTL == variableId) {
            setIsRTL((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRTL(boolean IsRTL) {
        this.mIsRTL = IsRTL;
        synchronized(this) {
            // Bit 0x1 is ORed in so that a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once; the background is replaced only when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(BindingVariableIds.isRTL);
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
            // Copies and clears the mask in one locked step, so a setIsRTL arriving during binding
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, then used for the drawable choice below.
        boolean isRTL = mIsRTL;
        android.graphics.drawable.Drawable viewCBgAndroidBgBottomSheetLandViewRtlAndroidBgBottomSheetLand = null;
        // For example, after setIsRTL(true) the mask is 0x1, the test passes and
        // bg_bottom_sheet_land_rtl is loaded through AppCompatResources with viewCtrlBg's context.
        // With false, bg_bottom_sheet_land is loaded instead.
        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    if(isRTL) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read isRTL ? @drawable/bg_bottom_sheet_land_rtl : @drawable/bg_bottom_sheet_land
                viewCBgAndroidBgBottomSheetLandViewRtlAndroidBgBottomSheetLand = isRTL ? androidx.appcompat.content.res.AppCompatResources.getDrawable(viewCtrlBg.getContext(), io.rongcloud.beemcall.R.drawable.bg_bottom_sheet_land_rtl) : androidx.appcompat.content.res.AppCompatResources.getDrawable(viewCtrlBg.getContext(), io.rongcloud.beemcall.R.drawable.bg_bottom_sheet_land);
        }
        // Uses the same mask as the block above, so the background is set only when the drawable
        // was just loaded; otherwise the null local is never applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // ViewBindingAdapter.setBackground puts the chosen drawable on viewCtrlBg as its
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewCtrlBg, viewCBgAndroidBgBottomSheetLandViewRtlAndroidBgBottomSheetLand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRTL
        flag 1 (0x2L): null
        flag 2 (0x4L): isRTL ? @drawable/bg_bottom_sheet_land_rtl : @drawable/bg_bottom_sheet_land false
        flag 3 (0x8L): isRTL ? @drawable/bg_bottom_sheet_land_rtl : @drawable/bg_bottom_sheet_land true
    flag mapping end*/
}

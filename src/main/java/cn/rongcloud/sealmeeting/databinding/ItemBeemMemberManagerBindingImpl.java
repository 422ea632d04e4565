/*
 * Concrete binding for the member row: it maps the layout's views into an array, passes them to
 * the base constructor, and keeps the member name TextView in step with the bound
 * MeetingRoomUserInfo. Changes are tracked in a bit mask: setUserInfo sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears that mask under the object lock before
 * writing the name. Only memberName is driven by data; the other views are located but left for
 * callers to fill.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

public class ItemBeemMemberManagerBindingImpl extends ItemBeemMemberManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the
        // name view, have no entry here and are found by tag, which the constructor then clears
        // with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_head_img, 2);
        sViewsWithIds.put(R.id.member_type, 3);
        sViewsWithIds.put(R.id.ll_actions, 4);
        sViewsWithIds.put(R.id.member_set_top, 5);
        sViewsWithIds.put(R.id.member_speak, 6);
        sViewsWithIds.put(R.id.member_camera, 7);
        sViewsWithIds.put(R.id.member_more, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemBeemMemberManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index 0 through 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBeemMemberManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false; slot numbers follow the id map, so llActions comes from slot 4 and
        // memberName from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root and the name view are the two slots without an id entry; clearing their tags
        // after lookup removes the markers used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberName.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the name view is written even before any user info
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask; 0x2 alone still passes the 0x3 test in
                // executeBindings, so the name is re-applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setUserInfo or invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // UserInfo is the only variable this layout declares; any other id changes nothing and
        // returns false.
        if (BR.UserInfo == variableId) {
            setUserInfo((cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo UserInfo) {
        // The field is written before the dirty bit is set under the lock, so a pass that later
        // takes the lock and sees the bit also reads the new value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that UserInfo changed, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.UserInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the mask under the lock, so a bit set during this pass triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy so the null check and the name read below use the same object even if
        // setUserInfo runs meanwhile.
        cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo userInfo = mUserInfo;
        java.lang.String userInfoName = null;

        // 0x3 covers both the UserInfo bit and the invalidate-all bit; after setUserInfo the mask
        // is 0x1, and 0x1 & 0x3 = 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null user info leaves userInfoName null, so the name view is given null text.
                if (userInfo != null) {
                    // read UserInfo.name
                    userInfoName = userInfo.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares with the view's current text and skips
            // unchanged values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, userInfoName);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserInfo
        flag 1 (0x2L): null
        flag mapping end*/
}

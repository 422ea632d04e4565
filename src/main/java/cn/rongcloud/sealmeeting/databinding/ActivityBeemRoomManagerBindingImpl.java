/*
 * Implements the room manager binding: it maps the inflated layout's views into indexed slots and
 * stores the BeemMemberManagerModel. On each rebind it wires the invite and mute-all text views to
 * that model's click methods. Two dirty bits track pending work, 0x1 for a new model and 0x2 for a
 * full invalidate, and they are guarded by synchronizing on the binding. executeBindings takes and
 * clears the bits, then reuses two cached listener objects whose setValue returns null when no
 * model is set, which removes the click listeners. Each click calls the model and then reports the
 * view to the click auto-tracking helper.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerModel;

import com.qualatec.widget.title.custom.BaseTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityBeemRoomManagerBindingImpl extends ActivityBeemRoomManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bindings get slots 3 to 7; slots 0 to 2 are the tagged views,
        // namely the root, the mute-all text and the invite text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manager_custom, 3);
        sViewsWithIds.put(R.id.title_number, 4);
        sViewsWithIds.put(R.id.manager_xRecyclerView, 5);
        sViewsWithIds.put(R.id.manager_button_lin, 6);
        sViewsWithIds.put(R.id.member_progressBar, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mBeemMemberManagerModelOnMuteAllClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mBeemMemberManagerModelOnInviteClickedAndroidViewViewOnClickListener;

    public ActivityBeemRoomManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus seven child views, matching the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBeemRoomManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (BaseTitleBar) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[4]
            );
        // The tags served only to locate these views in mapBindings and are cleared once the views
        // are held in fields.
        this.inviteMember.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberAllBeQuite.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the listeners even before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any earlier bits; 0x2 alone still passes the 0x3
            // check in executeBindings.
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
        // Only the beemMemberManagerModel id is accepted; any other id returns false and changes
        // nothing, and an object of another type makes the cast throw ClassCastException.
        if (BR.beemMemberManagerModel == variableId) {
            setBeemMemberManagerModel((BeemMemberManagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeemMemberManagerModel(@Nullable BeemMemberManagerModel BeemMemberManagerModel) {
        this.mBeemMemberManagerModel = BeemMemberManagerModel;
        synchronized(this) {
            // Bit 0x1 records the model change for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.beemMemberManagerModel);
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
            // Bits are copied and cleared under the lock, so changes made during binding queue
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeemMemberManagerModel beemMemberManagerModel = mBeemMemberManagerModel;
        OnClickListenerImpl beemMemberManagerModelOnMuteAllClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 beemMemberManagerModelOnInviteClickedAndroidViewViewOnClickListener = null;

        // Both bits fall inside mask 0x3, so any pending change rebuilds the listeners; with a
        // null model both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (beemMemberManagerModel != null) {
                    // read BeemMemberManagerModel::onMuteAllClicked(android.view.View)
                    beemMemberManagerModelOnMuteAllClickedAndroidViewViewOnClickListener = ((mBeemMemberManagerModelOnMuteAllClickedAndroidViewViewOnClickListener == null) ? (mBeemMemberManagerModelOnMuteAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBeemMemberManagerModelOnMuteAllClickedAndroidViewViewOnClickListener).setValue(beemMemberManagerModel);
                    // read BeemMemberManagerModel::onInviteClicked(android.view.View)
                    beemMemberManagerModelOnInviteClickedAndroidViewViewOnClickListener = ((mBeemMemberManagerModelOnInviteClickedAndroidViewViewOnClickListener == null) ? (mBeemMemberManagerModelOnInviteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mBeemMemberManagerModelOnInviteClickedAndroidViewViewOnClickListener).setValue(beemMemberManagerModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting a null listener clears any earlier one, so the views stop responding once
            // the model is removed.
            this.inviteMember.setOnClickListener(beemMemberManagerModelOnInviteClickedAndroidViewViewOnClickListener);
            this.memberAllBeQuite.setOnClickListener(beemMemberManagerModelOnMuteAllClickedAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BeemMemberManagerModel value;
        public OnClickListenerImpl setValue(BeemMemberManagerModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The model is called first, and tracking runs only if that call returns without
            // throwing.
            this.value.onMuteAllClicked(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BeemMemberManagerModel value;
        public OnClickListenerImpl1 setValue(BeemMemberManagerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.onInviteClicked(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

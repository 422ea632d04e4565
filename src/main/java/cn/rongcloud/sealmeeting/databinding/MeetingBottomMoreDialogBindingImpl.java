/*
 * Concrete binding for the meeting_bottom_more_dialog layout: one pass over the view tree fills a
 * 13-slot array, and the constructor hands those slots to the base class fields. The binding
 * carries no variables or observed fields, so binding work is only dirty-flag bookkeeping. The
 * constructor marks the binding dirty and requests a rebind, and executeBindings just clears the
 * flag. Every read and write of the flag is synchronized on the binding instance.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import com.qualatec.rtc.meetingkit.widget.switchbutton.ListItemSwitchButton;

public class MeetingBottomMoreDialogBindingImpl extends MeetingBottomMoreDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_layout,1);
        sViewsWithIds.put(R.id.start_or_stop_recording_layout,2);
        sViewsWithIds.put(R.id.record_title,3);
        sViewsWithIds.put(R.id.start_or_stop_recording_img,4);
        sViewsWithIds.put(R.id.other_recording_status_layout,5);
        sViewsWithIds.put(R.id.other_recording_status_img,6);
        sViewsWithIds.put(R.id.recoding_bottom_line,7);
        sViewsWithIds.put(R.id.chat_room_layout,8);
        sViewsWithIds.put(R.id.meeting_bottom_chat_room_img,9);
        sViewsWithIds.put(R.id.meeting_bottom_message_un_read,10);
        sViewsWithIds.put(R.id.setting_lock_meeting,11);
        sViewsWithIds.put(R.id.cancel,12);
    }
    @NonNull
    private final ScrollView boundRootView;

    public MeetingBottomMoreDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the root slot plus the twelve ids mapped in sViewsWithIds, and a null
        // sIncludes means no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MeetingBottomMoreDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (View) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (ListItemSwitchButton) bindings[11]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        this.boundRootView = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.boundRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this binding uses. Any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

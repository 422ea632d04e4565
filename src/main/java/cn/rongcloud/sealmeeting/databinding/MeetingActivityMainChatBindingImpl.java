/*
 * Concrete binding for the main chat layout: it resolves the layout's views into a fifteen-slot
 * array, wires four buttons to click callbacks and routes each click to the matching ClickEvent
 * method. Views tagged in the layout fill slots 0 to 4, and views found by id fill slots 5 to 14
 * through sViewsWithIds. A long of dirty bits records pending work, and executeBindings consumes
 * it under the object's lock. Only bit 0x4, set by invalidateAll, attaches the listeners, so they
 * are wired once. Because each callback reads mClickEvent when a click happens, replacing the
 * ClickEvent later takes effect without re-wiring.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

public class MeetingActivityMainChatBindingImpl extends MeetingActivityMainChatBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.rl_title_layout, 6);
        sViewsWithIds.put(R.id.rl_avatar, 7);
        sViewsWithIds.put(R.id.meeting_user_head, 8);
        sViewsWithIds.put(R.id.meeting_user_name, 9);
        sViewsWithIds.put(R.id.no_meeting_info_layout, 10);
        sViewsWithIds.put(R.id.meeting_zhanwei, 11);
        sViewsWithIds.put(R.id.tu, 12);
        sViewsWithIds.put(R.id.history_layout, 13);
        sViewsWithIds.put(R.id.main_recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MeetingActivityMainChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count, so every index used in the constructor below must stay under
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MeetingActivityMainChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (com.qualatec.baselib.widgets.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.qualatec.lib.ui.statusbar.StatusBarStanceView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the tags used to locate these views, leaving the tag free for other uses.
        this.mainOrderMeeting.setTag(null);
        this.mainQuickMeeting.setTag(null);
        this.mainStart.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Associates the root with this binding so later lookups from the view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 4);
        mCallback1 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the only bit executeBindings acts on, so the next
                // pass re-attaches the click listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without side effects; a known id with a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.mainViewModel == variableId) {
            setMainViewModel((cn.rongcloud.sealmeeting.ui.activity.main.MainViewModel) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((cn.rongcloud.sealmeeting.ui.activity.main.MainMeetingFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.main.MainViewModel MainViewModel) {
        // Stores the reference only; executeBindings reads nothing from it, so no dirty bit is set
        // and no rebind is requested.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setClickEvent(@Nullable cn.rongcloud.sealmeeting.ui.activity.main.MainMeetingFragment.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x2 marks the click event as changed, but executeBindings checks only 0x4, so
            // the rebind does not re-wire listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the local field count of 0, so nothing
        // triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a setter running during this pass set
            // new bits that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mainOrderMeeting.setOnClickListener(mCallback4);
            this.mainQuickMeeting.setOnClickListener(mCallback2);
            this.mainStart.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // clickEvent
                cn.rongcloud.sealmeeting.ui.activity.main.MainMeetingFragment.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {



                    clickEvent.jumpOrderMeeting();
                }
                break;
            }
            case 3: {
                // clickEvent
                cn.rongcloud.sealmeeting.ui.activity.main.MainMeetingFragment.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {



                    clickEvent.jumpStartMeeting();
                }
                break;
            }
            case 2: {
                // clickEvent
                cn.rongcloud.sealmeeting.ui.activity.main.MainMeetingFragment.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {



                    clickEvent.jumpQuickMeeting();
                }
                break;
            }
            case 1: {
                // clickEvent
                cn.rongcloud.sealmeeting.ui.activity.main.MainMeetingFragment.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;



                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {



                    clickEvent.jumpSetting();
                }
                break;
            }
        }
    }
}

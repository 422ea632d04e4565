/*
 * Concrete binding for the participant bottom control bar. It resolves the layout's views,
 * attaches click listeners to the raise-hand and lower-hand buttons through
 * ThrottleBindingAdapter, and forwards taps to the current RaiseHandRule. Setting rule or dismiss
 * stores the value, sets a dirty bit and requests a rebind. executeBindings acts only on the
 * full-invalidation bit 0x4, so the listeners are attached on invalidation and read rule and
 * dismiss when the click happens. A tap arrives as _internalCallbackOnClick with source id 1 for
 * raise and 2 for lower.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.rtc.meetingkit.BR;
import com.qualatec.rtc.meetingkit.generated.callback.OnClickListener;
import view.throttle.ThrottleBindingAdapter;

import com.qualatec.rtc.meetingkit.R;

public class Meeting2ParticipantBottomControlViewBindingImpl extends Meeting2ParticipantBottomControlViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 10 are views found by ID. Slot 0 (the root) and slots 1 and 2 (the raise and
     * lower buttons) are not listed here; mapBindings fills them from the tags the layout sets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_raise_hand, 3);
        sViewsWithIds.put(R.id.tv_lower_hand, 4);
        sViewsWithIds.put(R.id.ll_bottom_dumb_view, 5);
        sViewsWithIds.put(R.id.ll_chat_button, 6);
        sViewsWithIds.put(R.id.meeting_more_message_un_read, 7);
        sViewsWithIds.put(R.id.tv_chat, 8);
        sViewsWithIds.put(R.id.host_virtual_background, 9);
        sViewsWithIds.put(R.id.divide_line, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public Meeting2ParticipantBottomControlViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers the root, the two tagged buttons and the eight ID-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Meeting2ParticipantBottomControlViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order. For example, bindings[10]
        // (divide_line) becomes divideLine and bindings[1] becomes llRaiseHandButton.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the two buttons and the root.
        this.llLowerHandButton.setTag(null);
        this.llRaiseHandButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings attach the listeners. 0x1 and 0x2
                // mark rule and dismiss.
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
        // The BR id selects which setter runs. Any other id returns false, so callers learn this
        // binding has no such variable.
        if (BR.rule == variableId) {
            setRule((com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule) variable);
        }
        else if (BR.dismiss == variableId) {
            setDismiss((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRule(@Nullable com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule Rule) {
        this.mRule = Rule;
        synchronized(this) {
            // Bit 0x1 alone does not change any view, because clicks read mRule directly when they
            // happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }
    @Override
    public void setDismiss(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> Dismiss) {
        this.mDismiss = Dismiss;
        synchronized(this) {
            // Bit 0x2 alone does not change any view, because clicks read mDismiss directly when
            // they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dismiss);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies rule and dismiss into locals, so a setter running meanwhile cannot swap
        // them between the null check and the call. A null rule makes the tap a no-op, while
        // dismiss is passed even when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // rule
                com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule rule = mRule;
                // dismiss
                kotlin.jvm.functions.Function0<kotlin.Unit> dismiss = mDismiss;
                // rule != null
                boolean ruleJavaLangObjectNull = false;

                // rule != null
                ruleJavaLangObjectNull = (rule) != (null);
                if (ruleJavaLangObjectNull) {




                    // Raise-hand button (source id 1): the rule receives the dismiss callback
                    // along with the request.
                    rule.raiseHand(dismiss);
                }
                break;
            }
            // Lower-hand button (source id 2): it uses the same null handling as case 1 but calls
            // handDownSelf.
            case 2: {
                // localize variables for thread safety
                // rule
                com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule rule = mRule;
                // dismiss
                kotlin.jvm.functions.Function0<kotlin.Unit> dismiss = mDismiss;
                // rule != null
                boolean ruleJavaLangObjectNull = false;

                // rule != null
                ruleJavaLangObjectNull = (rule) != (null);
                if (ruleJavaLangObjectNull) {




                    rule.handDownSelf(dismiss);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step. A setter running at the same time either
        // lands in this pass or marks the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. For example, after setRule alone the flags
        // are 0x1, this test fails, and the existing listeners stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback2 goes on the lower-hand button and mCallback1 on the raise-hand button,
            // matching source ids 2 and 1.
            ThrottleBindingAdapter.setOnClick(this.llLowerHandButton, mCallback2);
            ThrottleBindingAdapter.setOnClick(this.llRaiseHandButton, mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rule
        flag 1 (0x2L): dismiss
        flag 2 (0x4L): null
    flag mapping end*/
}

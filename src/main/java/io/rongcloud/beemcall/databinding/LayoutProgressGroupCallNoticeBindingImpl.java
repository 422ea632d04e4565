/*
 * Concrete group call notice binding that turns the stored values into view updates. The setters
 * for padding, visibility, the audio flag and duration each store their value, OR in their own
 * dirty bit, notify property observers and call requestRebind. executeBindings then takes and
 * clears the bits under the lock and runs only the adapters whose masks match. The bits are 0x1
 * padding, 0x2 showCurrCall, 0x8 isAudio, 0x10 duration, and 0x20 for a full invalidation.
 */
package io.rongcloud.beemcall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.BindingVariableIds;
import io.rongcloud.beemcall.R;

public class LayoutProgressGroupCallNoticeBindingImpl extends LayoutProgressGroupCallNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view carries an id, so sViewsWithIds is null and mapBindings finds all four views by
        // their binding tags, in slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root FrameLayout; it gets the top padding and the visibility switch.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the voice or video return icon.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the duration text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // All bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public LayoutProgressGroupCallNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutProgressGroupCallNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x21, 0x22, 0x28, 0x30), so a
                // full invalidation reapplies padding, visibility, icon and duration. For example,
                // 0x20 & 0x28 is 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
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
        // Dispatches by id and casts with unboxing, so a null for padding, showCurrCall or isAudio
        // throws NullPointerException. An unknown id returns false.
        boolean variableSet = true;
        if (BindingVariableIds.padding == variableId) {
            setPadding((int) variable);
        }
        else if (BindingVariableIds.showCurrCall == variableId) {
            setShowCurrCall((boolean) variable);
        }
        else if (BindingVariableIds.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BindingVariableIds.isAudio == variableId) {
            setIsAudio((boolean) variable);
        }
        else if (BindingVariableIds.duration == variableId) {
            setDuration((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPadding(int Padding) {
        this.mPadding = Padding;
        synchronized(this) {
            // Bits are ORed, so several setters called before the next pass add up and are all
            // applied by that one pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the padding property are told before the views update.
        notifyPropertyChanged(BindingVariableIds.padding);
        super.requestRebind();
    }
    @Override
    public void setShowCurrCall(boolean ShowCurrCall) {
        this.mShowCurrCall = ShowCurrCall;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.showCurrCall);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
    }
    @Override
    public void setIsAudio(boolean IsAudio) {
        this.mIsAudio = IsAudio;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.isAudio);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.duration);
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
        // Taking the flags and zeroing them inside the lock means a setter that runs during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every adapter in this pass uses the same values.
        int padding = mPadding;
        boolean showCurrCall = mShowCurrCall;
        final boolean isAudio = mIsAudio;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableTapToReturnVoiceMboundView1AndroidDrawableTapToReturnVideo = null;
        java.lang.String duration = mDuration;

        // The drawable is looked up only when isAudio changed or everything was invalidated. For
        // instance, after setDuration alone, 0x10 & 0x28 is 0 and the lookup is skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if(isAudio) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // voice or video "tap to return" icon, depending on the call type
                mboundView1AndroidDrawableTapToReturnVoiceMboundView1AndroidDrawableTapToReturnVideo = ((isAudio) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.tap_to_return_voice)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.tap_to_return_video)));
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // Only the top padding changes; the other three sides keep their values.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, padding);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The same flag goes to the root and both TextViews; the ImageView is not passed.
            io.rongcloud.beemcall.calllog.mainlist.view.CallLogUtilsKt.setVisible(this.mboundView0, showCurrCall);
            io.rongcloud.beemcall.calllog.mainlist.view.CallLogUtilsKt.setVisible(this.mboundView2, showCurrCall);
            io.rongcloud.beemcall.calllog.mainlist.view.CallLogUtilsKt.setVisible(this.mboundView3, showCurrCall);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs under the same 0x28 mask as the lookup above, so the drawable applied is the
            // one computed in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableTapToReturnVoiceMboundView1AndroidDrawableTapToReturnVideo);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs for 0x10 or 0x20, and a null duration is passed through to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, duration);
        }
    }
}

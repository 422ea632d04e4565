/*
 * Exposes the views of the call-log fragment layout as typed final fields, plus one bindable
 * boolean, showEmpty, whose value a subclass applies to the views. The static inflate methods
 * inflate R.layout.layout_fragment_call_log. The bind methods wrap a view of that layout that is
 * already inflated. All of them go through ViewDataBinding, so the object returned is a concrete
 * subclass that implements setShowEmpty. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.widget.title.home.ConversationListTitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.rongcloud.beemcall.R;

public abstract class LayoutFragmentCallLogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat callLogEmpty;

    @NonNull
    public final RecyclerView callLogList;

    @NonNull
    public final ConstraintLayout clNetworkDisabled;

    @NonNull
    public final ConstraintLayout encryptedCallLayout;

    @NonNull
    public final FloatingActionButton fabCall;

    @NonNull
    public final ImageView ivEncryptedCallClose;

    @NonNull
    public final ImageView ivErrorIcon;

    @NonNull
    public final LottieAnimationView noCallLottie;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final LinearLayout selectBar;

    @NonNull
    public final TextView selectMissed;

    @NonNull
    public final ConstraintLayout tabParent;

    @NonNull
    public final ConversationListTitleBar titleBar;

    @NonNull
    public final TextView tvEncryptedCallTitle;

    @NonNull
    public final TextView tvNetworkDisable;

    /**
     * Holds the last value passed to setShowEmpty, which getShowEmpty returns and the subclass
     * reads when it rebinds. It starts as false, so the first binding applies false until a caller
     * sets it.
     */
    @Bindable
    protected boolean mShowEmpty;

    /**
     * Receives each view already taken from the inflated hierarchy by the subclass and only stores
     * it, so the order of these parameters must match the casts the subclass makes from its
     * bindings array. The subclass passes 0 for _localFieldCount.
     */
    public LayoutFragmentCallLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat callLogEmpty, RecyclerView callLogList, ConstraintLayout clNetworkDisabled,
        ConstraintLayout encryptedCallLayout, FloatingActionButton fabCall, ImageView ivEncryptedCallClose,
        ImageView ivErrorIcon, LottieAnimationView noCallLottie, TextView selectAll, LinearLayout selectBar,
        TextView selectMissed, ConstraintLayout tabParent, ConversationListTitleBar titleBar,
        TextView tvEncryptedCallTitle, TextView tvNetworkDisable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callLogEmpty = callLogEmpty;
        this.callLogList = callLogList;
        this.clNetworkDisabled = clNetworkDisabled;
        this.encryptedCallLayout = encryptedCallLayout;
        this.fabCall = fabCall;
        this.ivEncryptedCallClose = ivEncryptedCallClose;
        this.ivErrorIcon = ivErrorIcon;
        this.noCallLottie = noCallLottie;
        this.selectAll = selectAll;
        this.selectBar = selectBar;
        this.selectMissed = selectMissed;
        this.tabParent = tabParent;
        this.titleBar = titleBar;
        this.tvEncryptedCallTitle = tvEncryptedCallTitle;
        this.tvNetworkDisable = tvNetworkDisable;
    }

    /**
     * The subclass shown stores the value, marks it dirty and requests a rebind. Calling this
     * rather than writing mShowEmpty directly is what gets the views refreshed.
     */
    public abstract void setShowEmpty(boolean showEmpty);

    public boolean getShowEmpty() {
        return mShowEmpty;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, as with
     * LayoutInflater.inflate.
     */
    @NonNull
    public static LayoutFragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root has no parent layout parameters until it is
     * added to a container.
     */
    @NonNull
    public static LayoutFragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the next one hand the layout id to ViewDataBinding.inflateInternal; every
     * other inflate overload ends in one of them.
     */
    @NonNull
    @Deprecated
    public static LayoutFragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutFragmentCallLogBinding>inflateInternal(inflater, R.layout.layout_fragment_call_log, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LayoutFragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutFragmentCallLogBinding>inflateInternal(inflater, R.layout.layout_fragment_call_log, null, false, bindingComponent);
    }

    /**
     * Expects a view that is already the root of this layout; the cast below assumes
     * ViewDataBinding.bind yields this type for R.layout.layout_fragment_call_log.
     */
    public static LayoutFragmentCallLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFragmentCallLogBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (LayoutFragmentCallLogBinding)bind(bindingComponent, view, R.layout.layout_fragment_call_log);
    }
}

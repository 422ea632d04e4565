/*
 * Holds the eleven views of the single call ringing layout as final fields, among them the title
 * and subtitle, the avatar, the answer and decline text views, the camera and pop window image
 * buttons and the encrypted call row. The static inflate and bind methods create or attach a
 * binding for layout_single_call_ringing_view through ViewDataBinding. When no component is given
 * they pass DataBindingUtil.getDefaultComponent(). LayoutSingleCallRingingViewBindingImpl supplies
 * the views.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.widget.WaveImageView;

public abstract class LayoutSingleCallRingingViewBinding extends ViewDataBinding {
    /**
     * Root of the layout; the concrete class takes it from slot 0.
     */
    @NonNull
    public final ConstraintLayout clRingingViewRoot;

    @NonNull
    public final ImageButton ibCreatePopWindow;

    @NonNull
    public final ImageButton ibTurnCamera;

    @NonNull
    public final LinearLayout llEncryptedCall;

    @NonNull
    public final AppCompatTextView tvIncomingAnswer;

    @NonNull
    public final AppCompatTextView tvIncomingDecline;

    @NonNull
    public final TextView tvRequestingVideoCall;

    @NonNull
    public final TextView tvRingingSubtitle;

    @NonNull
    public final AppCompatTextView tvRingingTitle;

    @NonNull
    public final View viewCallAgain;

    /**
     * WaveImageView from the main view widget package; it is slot 7 in the concrete class.
     */
    @NonNull
    public final WaveImageView wivAvatar;

    /**
     * Arguments are stored unchanged. The concrete class must pass them in this exact order
     * because several share a type, such as three AppCompatTextView and two ImageButton
     * parameters, so a swap would still compile.
     */
    public LayoutSingleCallRingingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ConstraintLayout clRingingViewRoot, ImageButton ibCreatePopWindow, ImageButton ibTurnCamera,
                                                 LinearLayout llEncryptedCall, AppCompatTextView tvIncomingAnswer,
                                                 AppCompatTextView tvIncomingDecline, TextView tvRequestingVideoCall,
                                                 TextView tvRingingSubtitle, AppCompatTextView tvRingingTitle, View viewCallAgain,
                                                 WaveImageView wivAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRingingViewRoot = clRingingViewRoot;
        this.ibCreatePopWindow = ibCreatePopWindow;
        this.ibTurnCamera = ibTurnCamera;
        this.llEncryptedCall = llEncryptedCall;
        this.tvIncomingAnswer = tvIncomingAnswer;
        this.tvIncomingDecline = tvIncomingDecline;
        this.tvRequestingVideoCall = tvRequestingVideoCall;
        this.tvRingingSubtitle = tvRingingSubtitle;
        this.tvRingingTitle = tvRingingTitle;
        this.viewCallAgain = viewCallAgain;
        this.wivAvatar = wivAvatar;
    }

    @NonNull
    public static LayoutSingleCallRingingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSingleCallRingingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to add the returned root to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSingleCallRingingViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from layout_single_call_ringing_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSingleCallRingingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
        // inflateInternal inflates the layout and lets the data binding mapper pick the concrete
        // class for that resource.
        return ViewDataBinding.<LayoutSingleCallRingingViewBinding>inflateInternal(inflater, R.layout.layout_single_call_ringing_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSingleCallRingingViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<LayoutSingleCallRingingViewBinding>inflateInternal(inflater, R.layout.layout_single_call_ringing_view, null, false, component);
    }

    @Deprecated
    public static LayoutSingleCallRingingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the inherited bind returns.
        return (LayoutSingleCallRingingViewBinding)bind(component, view, R.layout.layout_single_call_ringing_view);
    }
}

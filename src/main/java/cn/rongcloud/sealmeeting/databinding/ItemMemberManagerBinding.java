/*
 * Holds typed references to every view of the item_member_manager layout, from the outer
 * itemContent container down to the avatar, name, type, divider and action icons. Static factories
 * inflate the layout or wrap a view already inflated from it. Overloads without a component fill
 * in DataBindingUtil's default and forward to the ones that take a component, which give the
 * layout id to ViewDataBinding. No variable is declared, so the binding only exposes views and
 * callers set their content directly.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;

import com.qualatec.baselib.widgets.CircleImageView;

public abstract class ItemMemberManagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContent;
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final ImageView memberCamera;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View memberDivision;
    @NonNull
    public final CircleImageView memberHeadImg;
    @NonNull
    public final ImageView memberMore;
    @NonNull
    public final TextView memberName;
    @NonNull
    public final ConstraintLayout memberProfileLayout;
    @NonNull
    public final ImageView memberSetTop;
    @NonNull
    public final ImageView memberSpeak;
    @NonNull
    public final TextView memberType;

    /**
     * The subclass passes views in exactly this order; there are four ImageView, two LinearLayout
     * and two TextView parameters, so a swapped argument would compile and bind the wrong view.
     */
    public ItemMemberManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout itemContent, LinearLayout llActions, ImageView memberCamera, View memberDivision,
                                       CircleImageView memberHeadImg, ImageView memberMore, TextView memberName,
                                       ConstraintLayout memberProfileLayout, ImageView memberSetTop, ImageView memberSpeak,
                                       TextView memberType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContent = itemContent;
        this.llActions = llActions;
        this.memberCamera = memberCamera;
        this.memberDivision = memberDivision;
        this.memberHeadImg = memberHeadImg;
        this.memberMore = memberMore;
        this.memberName = memberName;
        this.memberProfileLayout = memberProfileLayout;
        this.memberSetTop = memberSetTop;
        this.memberSpeak = memberSpeak;
        this.memberType = memberType;
    }

    @NonNull
    public static ItemMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMemberManagerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_member_manager, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here tells ViewDataBinding which binding class to create.
        return ViewDataBinding.<ItemMemberManagerBinding>inflateInternal(inflater, R.layout.item_member_manager, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates without a parent, so the returned row is not attached to anything.
        return ViewDataBinding.<ItemMemberManagerBinding>inflateInternal(inflater, R.layout.item_member_manager, null, false, component);
    }

    @Deprecated
    public static ItemMemberManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of item_member_manager with the given component.
        return (ItemMemberManagerBinding)bind(component, view, R.layout.item_member_manager);
    }
}

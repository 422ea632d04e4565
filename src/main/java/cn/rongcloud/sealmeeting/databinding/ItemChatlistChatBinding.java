/*
 * Holds the message TextView and its RelativeLayout container from the item_chatlist_chat layout,
 * and offers static factories to inflate that layout or wrap a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default and forward to the ones that
 * take a component, which give the layout id to ViewDataBinding. The layout declares no variables,
 * so the binding only gives typed access to its two views and callers set the message text
 * themselves.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;

public abstract class ItemChatlistChatBinding extends ViewDataBinding {
    @NonNull
    public final TextView chatroomItemChatlitTvMessage;
    @NonNull
    public final RelativeLayout chatroomItemConstranint;

    /**
     * Both fields are set once from views the subclass found in the hierarchy; the message view
     * comes first, then its container, and the subclass must keep that order.
     */
    public ItemChatlistChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView chatroomItemChatlitTvMessage, RelativeLayout chatroomItemConstranint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatroomItemChatlitTvMessage = chatroomItemChatlitTvMessage;
        this.chatroomItemConstranint = chatroomItemConstranint;
    }

    @NonNull
    public static ItemChatlistChatBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatlistChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_chatlist_chat, using the default component.
     */
    public static ItemChatlistChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatlistChatBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here tells ViewDataBinding which binding class to create.
        return ViewDataBinding.<ItemChatlistChatBinding>inflateInternal(inflater, R.layout.item_chatlist_chat, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemChatlistChatBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates without a parent, so the row is not attached to anything when returned.
        return ViewDataBinding.<ItemChatlistChatBinding>inflateInternal(inflater, R.layout.item_chatlist_chat, null, false, component);
    }

    @Deprecated
    public static ItemChatlistChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of item_chatlist_chat with the given component.
        return (ItemChatlistChatBinding)bind(component, view, R.layout.item_chatlist_chat);
    }
}

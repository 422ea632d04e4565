/*
 * Adapts a list of UiMessage items for display through the imkit BaseAdapter, using the provider
 * manager from ChatNavigator to pick a MessageProvider for each view type. Item ids come from
 * message ids, so stable ids follow each message even as rows move. Attach and detach events go to
 * the provider for the holder's view type before the base class handles them. The adapter also
 * holds the media click listener, the provider event listener, a display mode and a lazily created
 * MessageListConfig, each read back through a getter.
 */
package com.qualatec.im.conversation;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import navigation.ChatNavigator;
import io.rong.message.MediaMessageContent;
import message.MessageProvider;
import app.touch.ViewEventListener;

/**
 * 消息记录列表
 */
public class MessageListAdapter extends BaseAdapter<UiMessage> {

    /**
     * These fields are public, so they can also be set without the setters;
     * getItemProviderEventListener is the only getter that rejects an unset value.
     */
    public MediaActionListener mediaActionListener;
    public DisplayMode displayMode = DisplayMode.NORMAL;
    public ViewEventListener itemProviderEventListener;
    public MessageListConfig messageViewModel;

    /**
     * Leaves displayMode at NORMAL; stable ids are switched on here because getItemId below
     * returns message ids.
     */
    public MessageListAdapter(ViewModelStoreOwner activity, DataChangeListener dataChangeListener) {
        super(activity, ChatNavigator.getInstance().getProviderManager());
        setHasStableIds(true);
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Same as the first constructor, except that the given display mode replaces the NORMAL
     * default.
     */
    public MessageListAdapter(ViewModelStoreOwner activity, DataChangeListener dataChangeListener, DisplayMode displayMode) {
        super(activity, ChatNavigator.getInstance().getProviderManager());
        setHasStableIds(true);
        this.dataChangeListener = dataChangeListener;
        this.displayMode = displayMode;
    }

    /**
     * Positions inside the header area or past the data, and rows without a message, fall back to
     * the base id; otherwise the data index is position minus the header count, so with one
     * header, position 3 reads data index 2 and returns its message id.
     */
    @Override
    public long getItemId(int position) {
        if (position - getHeaderCount() < 0 || position - getHeaderCount() >= data.size()) {
            return super.getItemId(position);
        }
        UiMessage uiMessage = this.data.get(position - getHeaderCount());
        if (uiMessage == null || uiMessage.getMessage() == null) {
            return super.getItemId(position);
        }
        return uiMessage.getMessage().getMessageId();
    }

    /**
     * The provider registered for the holder's view type is told first, then the base adapter; a
     * view type without a provider goes straight to the base call.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        final MessageProvider<UiMessage> provider = providerManager.getProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewAttached(holder);
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Mirrors onViewAttachedToWindow with the same order: provider first, then the base adapter.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        final MessageProvider<UiMessage> provider = providerManager.getProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewDetached(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    public void setMediaActionListener(MediaActionListener mediaActionListener) {
        this.mediaActionListener = mediaActionListener;
    }

    public MediaActionListener getMediaActionListener() {
        return this.mediaActionListener;
    }

    public void setItemProviderEventListener(ViewEventListener itemProviderEventListener) {
        this.itemProviderEventListener = itemProviderEventListener;
    }

    /**
     * Throws RuntimeException instead of returning null, so a caller that relies on the NonNull
     * result fails at once when setItemProviderEventListener was never called.
     */
    @NonNull
    public ViewEventListener getItemProviderEventListener() {
        if (this.itemProviderEventListener != null) {
            return itemProviderEventListener;
        }
        throw new RuntimeException("You must call the method setItemProviderEventListener first");
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public enum DisplayMode {
        /**
         * 普通状态下展示的消息列表
         */
        NORMAL,

        /**
         * 展示置顶的消息
         */
        PINNED,

        INFO,

        /**
         * 展示收藏的消息
         */
        STAR;

        /**
         * Returns a new array on each call, listing the four modes in declaration order, so a
         * caller may change it without affecting others.
         */
        public static DisplayMode[] getAllModes() {
            return new DisplayMode[]{NORMAL, PINNED, INFO, STAR};
        }
    }


    public interface MediaActionListener {

        void onMediaItemClick(UiMessage from, MediaMessageContent mediaMessage, boolean openImmediately);

        void onMediaAction(UiMessage from, MediaMessageContent mediaMessage);

        boolean onMediaItemLongClick(UiMessage from, MediaMessageContent mediaMessage, boolean openImmediately);
    }

    public interface Callback {}

    /** Marks a message long-click listener set on a list adapter; it declares no callbacks. */
    public interface ListenerMarker {}

    /**
     * Creates a default MessageListConfig on the first call if none was set and returns that same
     * instance until setMessageViewModel replaces it; setting null makes the next call create a
     * fresh one.
     */
    public MessageListConfig getMessageViewModel() {
        if (messageViewModel == null)
            messageViewModel = new MessageListConfig();
        return messageViewModel;
    }

    public void setMessageViewModel(MessageListConfig messageViewModel) {
        this.messageViewModel = messageViewModel;
    }
}

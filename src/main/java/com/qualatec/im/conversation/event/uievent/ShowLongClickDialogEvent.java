/*
 * Page event that bundles a message item, its view holder, a display mode and three boolean flags.
 * The two shorter constructors leave the mode null and all three flags false. After construction
 * only the sender and translate flags can change, through their setters. The speech flag, bean,
 * holder and mode keep their constructor values.
 */
package com.qualatec.im.conversation.event.uievent;

import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageItemBean;
import com.qualatec.imkit.widget.adapter.ViewHolder;

public class ShowLongClickDialogEvent implements PageEvent {
    private MessageItemBean bean;
    private ViewHolder holder;
    private MessageListAdapter.DisplayMode mMode;
    private boolean isTranslateView;
    private boolean isSender;
    private boolean isSpeechView;

    public ShowLongClickDialogEvent(MessageItemBean bean, ViewHolder holder) {
        this.bean = bean;
        this.holder = holder;
    }

    public ShowLongClickDialogEvent(MessageItemBean bean, ViewHolder holder, MessageListAdapter.DisplayMode mode) {
        this.bean = bean;
        this.holder = holder;
        this.mMode = mode;
    }

    /**
     * The three booleans are taken in the order translate, sender, speech. Two swapped arguments
     * still compile, so keep call sites in this order.
     */
    public ShowLongClickDialogEvent(MessageItemBean bean, ViewHolder holder, MessageListAdapter.DisplayMode mode, boolean isTranslate, boolean isSender, boolean isSpeech) {
        this.bean = bean;
        this.holder = holder;
        this.mMode = mode;
        this.isTranslateView = isTranslate;
        this.isSender = isSender;
        this.isSpeechView = isSpeech;
    }

    public MessageItemBean getBean() {
        return bean;
    }

    public ViewHolder getHolder() {
        return holder;
    }

    public MessageListAdapter.DisplayMode getMode() {
        return mMode;
    }

    public boolean isSender() {
        return isSender;
    }

    public boolean isSpeechView() {
        return isSpeechView;
    }

    public boolean isTranslateView() {
        return isTranslateView;
    }

    /**
     * Lets a consumer correct the sender flag after an event was built with one of the shorter
     * constructors.
     */
    public void setSender(boolean sender) {
        isSender = sender;
    }

    public void setTranslateView(boolean translateView) {
        isTranslateView = translateView;
    }
}

/*
 * Message list adapter for the starred messages screen, built in star display mode and switched to
 * the starred provider manager for rendering items. setData replaces the list wholesale and
 * refreshes the view. appendMessages adds items without any refresh, so its callers must notify
 * the adapter themselves. Click and long-click listeners are stored in public fields through
 * setters.
 */
package com.qualatec.im.veldator.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import java.util.List;

import message.MessageProvider;

import navigation.ChatNavigator;

public class VeldaTorListAdapter extends MessageListAdapter {
  public MessageListAdapter.MediaActionListener messageClickListener;
  public MessageListAdapter.ListenerMarker messageLongClickListener;

  public VeldaTorListAdapter(ViewModelStoreOwner viewModelStoreOwner) {
    super(viewModelStoreOwner, null, MessageListAdapter.DisplayMode.STAR);
    // Assigned after the super constructor, so item rendering uses the starred providers.
    providerManager = ChatNavigator.getInstance().getStarredProviderManager();
  }

  @Override
  public void setData(List<UiMessage> data) {
    replaceMessages(data);
    notifyDataSetChanged();
  }

  public void appendMessages(List<UiMessage> uiMessages) {
    this.data.addAll(uiMessages);
  }

  public MessageListAdapter.MediaActionListener getMessageClickListener() {
    return messageClickListener;
  }

  public void setMessageClickListener(MessageListAdapter.MediaActionListener messageClickListener) {
    this.messageClickListener = messageClickListener;
  }

  public void replaceMessages(List<UiMessage> messages) {
    // A null list leaves the current data untouched rather than clearing it.
    if (messages == null) {
      return;
    }
    data.clear();
    data.addAll(messages);
  }

  public void setMessageLongClickListener(MessageListAdapter.ListenerMarker messageLongClickListener) {
    this.messageLongClickListener = messageLongClickListener;
  }

  public void setOwner(ViewModelStoreOwner viewModelStoreOwner) {
    this.viewModelStoreOwner = viewModelStoreOwner;
  }

}

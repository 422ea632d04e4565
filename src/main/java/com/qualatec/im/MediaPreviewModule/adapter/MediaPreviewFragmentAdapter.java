/*
 * Backs a ViewPager2 in MediaPreviewActivity with one preview fragment per message. createFragment
 * picks a video, GIF, voice or image fragment by content class (for file messages, by file name)
 * and passes the shared MediaPreviewListener. Item ids are message ids, and senderIds records
 * every message a fragment was created for, which is what containsItem checks. setMessages must
 * supply the list before paging. The removal methods drop a message from both the list and
 * senderIds.
 */
package com.qualatec.im.MediaPreviewModule.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qualatec.im.MediaPreviewModule.Fragment.GIFPreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.ImagePreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.VideoPreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.VoicePreviewFragment;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.MediaPreviewModule.MediaPreviewFragment;
import com.qualatec.protocol.im.message.BeemShareGifMessage;

import io.rong.imlib.model.InteractiveHeaderImage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.SightMessage;
import io.rong.message.TemplateMessage;

import java.util.ArrayList;

import app.chat.util2.FileSuffixUtils;

public class MediaPreviewFragmentAdapter extends FragmentStateAdapter {
    /**
     * Callback set passed to every fragment created here. The host reacts through it to taps, drag
     * dismissal, loading state and paging.
     */
    public final MediaPreviewListener listener;
    public final MediaPreviewActivity activity;
    public ArrayList<Message> messages;
    /**
     * Keyed by message id and filled by createFragment. The removal methods clear it, and
     * containsItem reads it.
     */
    public SparseArray<String> senderIds = new SparseArray<String>(10);

    public MediaPreviewFragmentAdapter(@NonNull FragmentActivity fragmentActivity, MediaPreviewListener listener) {
        super(fragmentActivity);
        // The cast means only a MediaPreviewActivity may host this adapter; any other
        // FragmentActivity throws ClassCastException here.
        activity = (MediaPreviewActivity) fragmentActivity;
        this.listener = listener;
    }


    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter uses this to decide whether a kept fragment still belongs to an
        // item. An id counts only if a fragment was created for it and the recorded sender id is
        // non-empty, so a message without a sender id is treated as absent.
        return !TextUtils.isEmpty(senderIds.get((int) itemId));
    }

    public boolean isImageZoomed() {
        // Only an image page with a photo view whose scale differs from 1.0 counts as zoomed.
        // Video pages, image pages without a view, and all other page types return false.
        MediaPreviewFragment fragment = activity.getCurrentFragmentInstance();
        if (fragment instanceof ImagePreviewFragment) {
            ImagePreviewFragment imageFragment = (ImagePreviewFragment) fragment;
            if (imageFragment.getPhotoView() == null) {
                return false;
            }
            return imageFragment.getPhotoView().getScale() != 1.0f;
        } else if (fragment instanceof VideoPreviewFragment) {
            return false;
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Message message = messages.get(position);
        MessageContent content = message.getContent();
        MediaPreviewFragment fragment;
        // The order of checks matters. Reply-button and template messages with an image header get
        // an image page and any other header gets a video page. Content matching no branch falls
        // back to an image page.
        if (content instanceof SightMessage) {
            fragment = VideoPreviewFragment.newInstance(message, listener);
        } else if (content instanceof GIFMessage
                || content instanceof BeemShareGifMessage) {
            fragment = GIFPreviewFragment.newInstance(message, listener);
        } else if (content instanceof FileMessage) {
            fragment = createPreviewFragment(message);
        } else if (content instanceof ReplyButtonMessage) {
            ReplyButtonMessage buttonMessage = ((ReplyButtonMessage) content);
            if (buttonMessage.getInteractive().getHeader() instanceof InteractiveHeaderImage) {
                fragment = ImagePreviewFragment.newInstance(message, listener);
            } else {
                fragment = VideoPreviewFragment.newInstance(message, listener);
            }
        } else if (content instanceof TemplateMessage) {
            TemplateMessage buttonMessage = ((TemplateMessage) content);
            if (buttonMessage.getTemplate().getHeader() instanceof InteractiveHeaderImage) {
                fragment = ImagePreviewFragment.newInstance(message, listener);
            } else {
                fragment = VideoPreviewFragment.newInstance(message, listener);
            }
        } else if (content instanceof HQVoiceMessage) {
            fragment = VoicePreviewFragment.newInstance(message, listener);
        } else {
            fragment = ImagePreviewFragment.newInstance(message, listener);
        }
        // Recorded after creation so that containsItem reports this item as present.
        senderIds.put(message.getMessageId(), message.getSenderUserId());
        return fragment;
    }

    /**
     * Assumes the content is media with a non-null name. The video check runs first, then a
     * case-insensitive ".gif" check, so "CLIP.GIF" gets a GIF page unless it is recognised as
     * video. Everything else gets an image page.
     */
    public final MediaPreviewFragment createPreviewFragment(Message message) {
        MediaMessageContent content = (MediaMessageContent) message.getContent();
        String fileName = content.getName();
        if (FileSuffixUtils.isVideoFile(activity, fileName)) {
            return VideoPreviewFragment.newInstance(message, listener);
        } else if (fileName.toLowerCase().endsWith(".gif")) {
            return GIFPreviewFragment.newInstance(message, listener);
        }

        return ImagePreviewFragment.newInstance(message, listener);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 for an empty list. Otherwise the position must be within range.
        if (messages == null || messages.size() == 0) {
            return -1;
        }
        return messages.get(position).getMessageId();
    }

    /**
     * Only the first message with the id is removed, and no notification is sent. removeItemById
     * adds the notification. If no fragment has been created yet, senderIds is empty and nothing
     * is removed.
     */
    public void removeMessageById(int messageId) {
        if (senderIds == null
                || messages == null
                || senderIds.size() == 0
                || messages.isEmpty()) {
            return;
        }

        // The id is dropped from senderIds even when the list does not contain it.
        senderIds.delete(messageId);
        Message removeMessage = null;
        for (Message m : messages) {
            if (m.getMessageId() == messageId) {
                removeMessage = m;
                break;
            }
        }

        if (removeMessage != null) {
            messages.remove(removeMessage);
        }
    }

    public void removeItemById(int messageId) {
        removeMessageById(messageId);
        notifyDataSetChanged();
    }

    /**
     * Same rules as removeMessageById, but it remembers the index so that only that one item is
     * animated out. If no match is found, nothing is notified.
     */
    public void removeMessage(Message message) {

        int messageId = message.getMessageId();
        if (senderIds == null
                || messages == null
                || senderIds.size() == 0
                || messages.isEmpty()) {
            return;
        }

        senderIds.delete(messageId);
        int removeIndex = -1;
        Message removeMessage = null;
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.getMessageId() == messageId) {
                removeMessage = m;
                removeIndex = i;
                break;
            }
        }

        if (removeMessage != null) {
            messages.remove(removeMessage);
            notifyItemRemoved(removeIndex);
        }
    }

    /**
     * Keeps the caller's list itself, so the removals here change that list too. Nothing is
     * notified here.
     */
    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public interface MediaPreviewListener {
        void onDragDismiss(boolean show);
        void onSingleTap();
        void onDefaultAction();
        void setDragView(View dismissView);
        void dismissLoading(int fragmentCode);
        void showLoadingWithProgress(int fragmentCode, int progress);
        void showLoading(int fragmentCode);
        void onVideoComplete();
        void setPagingEnabled(boolean enable);
    }
}

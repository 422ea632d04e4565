/*
 * Tracks the download of one previewed media message: its id, an optional unique tag, the
 * progress, a success flag and the callbacks to notify. The class only stores the listeners;
 * calling them is left to whatever reads getListener.
 */
package com.qualatec.imkit.model;

import java.util.ArrayList;
import java.util.List;

import app.message.callback.MessageSendCallback;

/**
 * 预览文件下载信息
 */
public class MediaPreviewMessageDownloadInfo {
    int progress;
    /**
     * Starts false and changes only through setState.
     */
    boolean success = false;
    List<MessageSendCallback> listenerList;
    int messageId;
    String messageUniqueTag;

    public void setState(boolean downloadSuccess) {
        success = downloadSuccess;
    }

    /**
     * The list is always created here, so getListener never returns null; a null listener is
     * skipped, but no duplicate check is done at construction.
     */
    public MediaPreviewMessageDownloadInfo(MessageSendCallback listener, int messageId) {
        if (listenerList == null) {
            listenerList = new ArrayList<>();
        }
        if (listener != null) {
            listenerList.add(listener);
        }
        this.messageId = messageId;
    }

    /**
     * Ignores null, then skips a listener the list already contains; contains uses equals, so two
     * equal callbacks count as one.
     */
    public void addListener(MessageSendCallback listener) {
        if (listener == null) {
            return;
        }
        if (listenerList == null) {
            listenerList = new ArrayList<>();
        } else {
            if (listenerList.contains(listener)) {
                // 防止重复监听
                return;
            }
        }
        listenerList.add(listener);
    }

    public MediaPreviewMessageDownloadInfo(MessageSendCallback listener, int messageId, String messageUniqueTag) {


        if (listenerList == null) {
            listenerList = new ArrayList<>();
        }
        if (listener != null) {
            listenerList.add(listener);
        }
        this.messageId = messageId;
        this.messageUniqueTag = messageUniqueTag;
    }


    /**
     * Returns the stored list itself, so changes made by the caller alter this object's listeners.
     */
    public List<MessageSendCallback> getListener() {
        return listenerList;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageUniqueTag() {
        return messageUniqueTag;
    }

    public void setMessageUniqueTag(String messageUniqueTag) {
        this.messageUniqueTag = messageUniqueTag;
    }

    public boolean isDownloaded() {

        return success;

    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

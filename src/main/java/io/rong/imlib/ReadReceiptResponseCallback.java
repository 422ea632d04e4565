/*
 * Receives the result of sending a group read receipt response and forwards the outcome to the
 * caller's callback on the main thread through the manager. On success it also marks each
 * acknowledged message as responded and writes that state back through the manager's lib handler.
 */
package io.rong.imlib;

import android.os.RemoteException;

import logging.Logger2;

import io.rong.imlib.model.GroupReadReceiptInfoV2;
import io.rong.imlib.model.Message;

import java.util.List;

public class ReadReceiptResponseCallback extends ISendReadReceiptMessageCallback.Stub {

    public final ReadReceiptV2Manager manager;
	public final AbstractCallback callback;
	public final List messages;

	public ReadReceiptResponseCallback(ReadReceiptV2Manager manager, final AbstractCallback callback, final List messages) {
        this.manager = manager;
		this.callback = callback;
		this.messages = messages;
	}
	
	@Override
	public void onError(int code) {
		// A null callback skips only the notification, and onSuccess still updates the stored
		// messages.
		if (callback != null) {
            manager.postToMainThread(() -> invokeOnError(callback, code));
        }
	}
	
    @Override
    public void onSuccess(String s, long l) {
    	if (callback != null) {
            manager.postToMainThread(() -> invokeOnCallback(callback));
    	}
        // The stored update runs on the thread that delivers onSuccess, after the notification has
        // been posted, so the caller may hear of success before storage changes. A RemoteException
        // on one message is logged and the loop moves on to the next.
        for (Object o : messages) {
            Message message = (Message) o;
            GroupReadReceiptInfoV2 groupReadReceiptInfoV2 = message.getGroupReadReceiptInfoV2();
            if (groupReadReceiptInfoV2 == null) {
                groupReadReceiptInfoV2 = new GroupReadReceiptInfoV2();
                message.setGroupReadReceiptInfoV2(groupReadReceiptInfoV2);
            }
            groupReadReceiptInfoV2.setHasRespond(true);
            try {
                manager.getLibHandler().updateReadReceiptInfo(message.getUId(), groupReadReceiptInfoV2.toJSON().toString());
            } catch (RemoteException e) {
                Logger2.error(ReadReceiptV2Manager.getTag(), "updateReadReceiptInfo", e);
            }
        }
    }

	/**
	 * The raw int code becomes a CoreErrorCode only when the posted runnable runs on the main
	 * thread.
	 */
	public static void invokeOnError(final AbstractCallback callback, int code) {
        callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
	}
	public static void invokeOnCallback(final AbstractCallback callback) {
        callback.onCallback();
	}
}

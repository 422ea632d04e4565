/*
 * Receives the reader list for one message from the remote side and turns it into a listener call
 * on the main thread. A non-empty list is saved into the message's receipt info and passed on. An
 * empty or null list falls back to the receipt info already stored for that message, so readers
 * saved earlier are still returned. Each outcome is wrapped in one of the Reader* runnables and
 * posted through the task's manager.
 */
package io.rong.imlib;

import logging.Logger2;

import io.rong.imlib.model.GroupMessageReader;
import io.rong.imlib.model.GroupReadReceiptInfoV2;
import io.rong.imlib.model.Message;

import java.util.List;

public class ReaderListCallback extends GetMessageReaderCallback.Stub {

    public final ReaderListTask task;

    public ReaderListCallback(ReaderListTask task) {
        this.task = task;
    }

    @Override
    public void onReaders(int count, List<GroupMessageReader> readers) {
        try {
            GroupReadReceiptInfoV2 groupReadReceiptInfoV2 = new GroupReadReceiptInfoV2();
            // Empty case: if a stored message exists, its saved total and reader list are sent,
            // and a missing info object is replaced with a fresh one. If there is no stored
            // message, the remote count and the empty or null list are sent as they are.
            if (readers == null || readers.isEmpty()) {
                Message message = task.manager.getLibHandler().getMessageById(task.message.getUId());
                if (message != null) {
                    groupReadReceiptInfoV2 = message.getGroupReadReceiptInfoV2();
                    if (groupReadReceiptInfoV2 == null) {
                        groupReadReceiptInfoV2 = new GroupReadReceiptInfoV2();
                    }
                    int totalCount = groupReadReceiptInfoV2.getTotalCount();
                    List<GroupMessageReader> respondUserIdList = groupReadReceiptInfoV2.getRespondUserIdList();
                    if (task.listener != null) {
                        task.manager.postToMainThread(new ReaderListCachedResultTask(this, totalCount, respondUserIdList));
                    }
                } else {
                    if (task.listener != null) {
                        task.manager.postToMainThread(new ReaderListEmptyResultTask(this, count, readers));
                    }
                }
            } else {
                // Non-empty case: the read count is the list size, so 4 readers out of 10 members
                // store readCount 4 and totalCount 10. The new info replaces any on the task's
                // message and is saved by UId before the listener is notified.
                groupReadReceiptInfoV2.setTotalCount(count);
                groupReadReceiptInfoV2.setReadCount(readers.size());
                groupReadReceiptInfoV2.setRespondUserIdList(readers);
                task.message.setGroupReadReceiptInfoV2(groupReadReceiptInfoV2);
                task.manager.getLibHandler().updateReadReceiptInfo(task.message.getUId(), groupReadReceiptInfoV2.toJSON().toString());
                if (task.listener != null) {
                    task.manager.postToMainThread(new ReaderListResultTask(this, count, readers));
                }
            }
        } catch (Exception e) {
            // Any failure in the lookup or the save still delivers the remote data unchanged. The
            // empty or normal result task is chosen by the same test as above.
            Logger2.error(ReadReceiptV2Manager.getTag(), "#handleCmdMessages", e);
            if (task.listener != null) {
                if (readers == null || readers.isEmpty()) {
                    task.manager.postToMainThread(new ReaderListEmptyResultTask(this, count, readers));
                } else {
                    task.manager.postToMainThread(new ReaderListResultTask(this, count, readers));
                }
            }
        }

    }

    @Override
    public void onError(int code) {
        if (task.listener != null) {
            // The raw code is passed through, and ReaderListErrorTask converts it when it runs.
            task.manager.postToMainThread(new ReaderListErrorTask(this, code));
        }
    }

}

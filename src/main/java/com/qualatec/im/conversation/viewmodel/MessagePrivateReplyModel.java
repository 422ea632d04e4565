/*
 * Gives the private-reply screen synchronous access to a conversation's saved drafts by delegating
 * to one DraftMessageTask created with the view model.
 */
package com.qualatec.im.conversation.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import draft.DraftMessageTask;

import com.qualatec.im.db.dbentity.DraftMessageEntity;

import java.util.List;

public class MessagePrivateReplyModel extends AndroidViewModel {

    private final DraftMessageTask mDraftMessageTask = new DraftMessageTask();

    public MessagePrivateReplyModel(Application application) {
        super(application);

    }

    /**
     * @return 获取会话草稿
     */
    public List<DraftMessageEntity> getDraftSync(String targetId,
                                                 String currentUserId, io.rong.imlib.model.Conversation.ConversationType conversationType) {
        // Runs on the caller's thread and returns the task's list for this target, user and
        // conversation type unchanged.
        return mDraftMessageTask.getDraftsSync(targetId, currentUserId, conversationType);
    }

}

/*
 * Carries out an edit-bar action for the media currently selected in MediaSelectionManager. Star
 * and unstar first change the starred state through the repository, and they report to the
 * callback only once its LiveData reports SUCCESS. Delete, forward and share go straight to the
 * callback. Both classes are process-wide singletons that a holder class creates lazily. The
 * callback is one-shot, so callers set it before each handleEditAction, because every dispatch
 * clears it.
 */
package media.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.veldator.repo.VeldaTorRepository;
import app.util5.NetworkUtils;
import util.ResourceUtils;
import util.ToastUtils;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.edit.entity.MediaItemEditActionEntity;
import com.qualatec.im.mediamodule.model.MediaMessageData;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import media.action.MediaAction;

public class MediaActionHandler {
    private static final String TAG = "a";
    private ActionCallback callback;

    private MediaActionHandler() {
    }

    public static MediaActionHandler getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 设置回调接口，用于接收用户操作事件
     */
    public MediaActionHandler setCallback(ActionCallback callback) {
        // Returns this so that a caller can chain setCallback(...).handleEditAction(...).
        this.callback = callback;
        return this;
    }

    /**
     * 处理用户点击的操作事件
     */
    public void handleEditAction(MediaItemEditActionEntity entity) {
        // A null entity, or an action type not matched below, is ignored, and the callback stays
        // registered.
        if (entity == null) return;
        if (entity.getActionType() == MediaAction.STAR_ACTION) {
            setStarred(true);
        } else if (entity.getActionType() == MediaAction.UN_STAR_ACTION) {
            setStarred(false);
        } else if (entity.getActionType() == MediaAction.DELETE_ACTION) {
            dispatchAction(MediaAction.DELETE_ACTION);
        } else if (entity.getActionType() == MediaAction.FORWARD_ACTION) {
            dispatchAction(MediaAction.FORWARD_ACTION);
        } else if (entity.getActionType() == MediaAction.SHARE_ACTION) {
            dispatchAction(MediaAction.SHARE_ACTION);
        }
    }

    /**
     * 设置收藏状态
     */
    private void setStarred(boolean starred) {
        // Without a network the user gets a toast and nothing is dispatched; the callback stays
        // registered for the next attempt.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(ResourceUtils.getStringRes(R.string.baselib_common_network_unavailable));
            return;
        }
        // Copies the shared selection, so the loops below work on one fixed snapshot even if items
        // are added or removed meanwhile.
        List<MediaMessageData> messageList = new ArrayList<>(MediaSelectionManager.getInstance().getMediaList());
        LiveData<Resource<Boolean>> liveData;
        if (starred) {
            List<Message> messages = new ArrayList();
            for (int i = 0; i < messageList.size(); ++i) {
                MediaMessageData mediaMessageData = messageList.get(i);
                // Only messages not yet starred are sent: with three selected and one already
                // starred, two messages go to addStarredMessages.
                if (!mediaMessageData.isStarMessage()) {
                    messages.add(mediaMessageData.getMessage());
                }
            }
            liveData = this.repository.addStarredMessages(messages.toArray(new Message[0]));
        } else {
            List<String> uIds = new ArrayList();
            for (int i = 0; i < messageList.size(); ++i) {
                MediaMessageData mediaMessageData = messageList.get(i);
                // Unstarring works by message UId and covers only the selected messages that are
                // currently starred.
                if (mediaMessageData.isStarMessage()) {
                    uIds.add(mediaMessageData.getMessage().getUId());
                }
            }
            liveData = this.repository.removeStarredMessages(uIds.toArray(new String[0]));
        }
        LiveData finalLiveData = liveData;
        // observeForever has no lifecycle owner, so the observer must detach itself. It does so on
        // SUCCESS or ERROR and stays attached for any other status.
        liveData.observeForever(new Observer<Resource<Boolean>>() {
            public void onChanged(Resource<Boolean> resource) {
                Logger.get().d(TAG, " --batchAddVeldaTor onChanged-- " + resource);
                if (resource.status == Status.SUCCESS) {
                    finalLiveData.removeObserver(this);
                    // The callback fires only after a successful change; on ERROR nothing is
                    // dispatched and the callback is kept.
                    dispatchAction(starred ? MediaAction.STAR_ACTION : MediaAction.UN_STAR_ACTION);
                } else {
                    if (resource.status == Status.ERROR) {
                        finalLiveData.removeObserver(this);
                    }
                }
            }
        });
    }

    /**
     * 通知回调
     */
    private void dispatchAction(MediaAction action) {
        if (callback != null) {
            callback.onAction(action);
        }
        // Cleared after every dispatch, even when it was already null, so each registered callback
        // receives at most one action.
        callback = null;
    }

    /**
     * Holder-class idiom: the JVM creates the instance the first time InstanceHolder is accessed,
     * and class initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        private static MediaActionHandler instance = new MediaActionHandler();
    }

    /**
     * Instance field initialisers run when the singleton is constructed, whatever their position
     * in the class, so the repository exists before setStarred uses it.
     */
    private final VeldaTorRepository repository = new VeldaTorRepository();

    public interface ActionCallback {
        void onAction(MediaAction action);
    }
}

/*
 * Runs multi-select edit mode for the media list, with the selection itself held in the
 * MediaSelectionManager singleton. enterMediaListEditMode selects the first item and turns edit
 * mode on. Later selection changes go through updateSelectedMediaItem, which leaves edit mode as
 * soon as the selection becomes empty. forwardMessage sends the selected messages that
 * MeetingForwarder allows to the forward screen, and a back press during edit mode is consumed to
 * leave it.
 */
package com.qualatec.im.mediamodule.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.forward.MeetingForwarder;
import util.ResourceUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.router.RouterUtils;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import media.edit.MediaSelectionManager;

public class MediaItemLongClickViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> mIsEditMode = new MutableLiveData<>();

    private final MutableLiveData<Integer> mSelectCount = new MutableLiveData<>();

    /**
     * Plain copy of the edit state, read by the back-press handling and by isTitleEditMode.
     */
    private boolean isTitleEditMode;

    public MediaItemLongClickViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * setValue must run on the main thread, so this method and exitMediaListEditMode must be
     * called from it.
     */
    public void enterMediaListEditMode(MediaMessageData mediaMessageDataBean) {
        updateSelectedMediaItem(true, mediaMessageDataBean);
        isTitleEditMode = true;
        getIsEditMode().setValue(true);
    }


    public void exitMediaListEditMode() {
        // Clearing the shared selection means no item stays selected into the next edit session.
        MediaSelectionManager.getInstance().clearMedia();
        getIsEditMode().setValue(false);
        isTitleEditMode = false;
    }

    public void forwardMessage(Activity activity) {
        List<MediaMessageData> forwardMedias = MediaSelectionManager.getInstance().getMediaList();
        // Nothing is forwarded when no items are selected, or when the filter below lets none of
        // them through.
        if (forwardMedias.isEmpty()) {
            return;
        }
        ArrayList<Message> messages = new ArrayList<>();
        for (MediaMessageData media : forwardMedias) {
            messages.add(media.getMessage());
        }
        List<Message> allowForwardMessages = MeetingForwarder.filterForwardableMessages(activity, messages, 0);
        if (allowForwardMessages.size() == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        ForwardParams params = new ForwardParams.Builder()
                .setForwardType(0)
                .setMessages(new ArrayList<>(allowForwardMessages))
                .setCanSwitchChoiceType(true)
                .setConfirmBtnContent(ResourceUtils.getStringRes(R.string.kit_forward))
                .build();
        bundle.putParcelable("params",params);
        RouterUtils.routerActivity(activity, "/beem_conversation/forward/forward_new",bundle);
    }

    /**
     * Returns true when the back press was consumed by leaving edit mode, and false to let normal
     * back handling run.
     */
    public boolean interceptorBackPressedExitEditMode() {
        if (isTitleEditMode) {
            exitMediaListEditMode();
            return true;
        }
        return false;
    }


    public void updateSelectedMediaItem(boolean add, MediaMessageData media) {
        if (add) {
            MediaSelectionManager.getInstance().addMedia(media);
        } else {
            MediaSelectionManager.getInstance().removeMedia(media);
        }
        // Removing the last selected item ends edit mode instead of posting a count of zero.
        // Otherwise the star action is updated and the new count is posted.
        if (MediaSelectionManager.getInstance().getMediaList().isEmpty()) {
            exitMediaListEditMode();
            return;
        }
        MediaSelectionManager.getInstance().updateStarAction();
        getSelectCount().postValue(MediaSelectionManager.getInstance().getMediaCount());
    }

    public MutableLiveData<Boolean> getIsEditMode() {
        return mIsEditMode;
    }

    public MutableLiveData<Integer> getSelectCount() {
        return mSelectCount;
    }

    public boolean isTitleEditMode() {
        return isTitleEditMode;
    }
}

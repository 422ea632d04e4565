/*
 * Holds the process-wide selection of media messages and the edit actions offered for it. Callers
 * add or remove selected items. They then call updateStarAction, which makes the first action
 * match the selection, and getActionsForType to get the list for a conversation type.
 * MediaActionHandler reads the selection through getMediaList when starring. The action list is
 * built once, in the constructor, and sorted by priority: star 100, delete 90, forward 80.
 */
package media.edit;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.edit.entity.MediaItemEditActionEntity;
import com.qualatec.im.mediamodule.model.MediaMessageData;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.action.MediaAction;

public class MediaSelectionManager {
    public static MediaSelectionManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Field initialisers run before the constructor body, so actionEntities already exists when
     * initActions fills it.
     */
    private MediaSelectionManager() {
        initActions();
    }

    private static class InstanceHolder {
        private static MediaSelectionManager instance = new MediaSelectionManager();
    }

    /**
     * 初始化需要用到的图标集合
     */
    private void initActions() {
        actionEntities.add(new MediaItemEditActionEntity(MediaAction.STAR_ACTION,
                R.drawable.common_business_ic_title_edit_star, 100));
        actionEntities.add(new MediaItemEditActionEntity(MediaAction.DELETE_ACTION,
                R.drawable.common_business_ic_title_edit_delete, 90));
        actionEntities.add(new MediaItemEditActionEntity(MediaAction.FORWARD_ACTION,
                R.drawable.common_business_ic_title_edit_forward, 80));
        // Subtracting o1 from o2 puts the highest priority first, giving the order star, delete,
        // forward.
        Collections.sort(actionEntities,
                (o1, o2) -> o2.getPriority() - o1.getPriority());
    }

    /**
     * CopyOnWriteArrayList gives iterators a snapshot, so updateStarAction can iterate while items
     * are added or removed.
     */
    private CopyOnWriteArrayList<MediaMessageData> mediaList = new CopyOnWriteArrayList<>();
    private List<MediaItemEditActionEntity> actionEntities = new ArrayList<>();

    public void addMedia(MediaMessageData mediaMessageData) {
        mediaList.add(mediaMessageData);
    }

    public void clearMedia() {
        mediaList.clear();
    }

    public List<MediaItemEditActionEntity> getActionsForType(Conversation.ConversationType conversationType) {
        // For E2EE conversations every action except forward is kept, and the shared list is
        // refilled in place with that result.
        if (conversationType.equals(Conversation.ConversationType.E2EE)) {
            List<MediaItemEditActionEntity> list = new ArrayList<>();
            for (MediaItemEditActionEntity entity : actionEntities) {
                if (entity.getActionType() == MediaAction.FORWARD_ACTION) {
                    continue;
                }
                list.add(entity);
            }
            actionEntities.clear();
            actionEntities.addAll(list);
        }
        // Returns the manager's own list object, not a copy.
        return actionEntities;
    }

    public List<MediaMessageData> getMediaList() {
        // Returns the live list itself; MediaActionHandler copies it before iterating.
        return mediaList;
    }

    /**
     * 若有未收藏的Media则显示收藏操作，否则显示取消收藏操作
     */
    public void updateStarAction() {
        // The flag turns true at the first unstarred item, which means star should be offered. A
        // selection of [starred, unstarred] gives true. An all-starred or empty selection gives
        // false, which switches the slot to unstar.
        boolean isStarMessage = false;
        Iterator<MediaMessageData> iterator = mediaList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isStarMessage()) {
                isStarMessage = true;
                break;
            }
        }
        for (MediaItemEditActionEntity entity : actionEntities) {
            // The star slot is found by its priority of 100 and not by its action type, because
            // that type flips between star and unstar.
            if (entity.getPriority() == 100) {
                applyStarState(entity, isStarMessage);
                break;
            }
        }
    }

    public int getMediaCount() {
        return mediaList.size();
    }

    public void removeMedia(MediaMessageData mediaMessageData) {
        // Removes only the first matching entry; addMedia does not reject duplicates, so an item
        // added twice needs two removals.
        mediaList.remove(mediaMessageData);
    }

    /**
     * Sets the action type and the icon together, so the shown icon matches what handleEditAction
     * does when the entity is tapped.
     */
    private void applyStarState(MediaItemEditActionEntity entity, boolean shouldStar) {
        if (shouldStar) {
            entity.setActionType(MediaAction.STAR_ACTION);
            entity.setActionResId(R.drawable.common_business_ic_title_edit_star);
        } else {
            entity.setActionType(MediaAction.UN_STAR_ACTION);
            entity.setActionResId(R.drawable.common_business_ic_title_edit_unstar);
        }
    }
}

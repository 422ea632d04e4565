package app.conversationedit;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import action.ConversationEditAction;

/**
 * The conversations picked in the conversation list's edit mode (the title bar shows how many) and
 * the actions the edit bar offers for them.
 */
public class ConversationUnreadManager {

    private static final ConversationUnreadManager INSTANCE = new ConversationUnreadManager();

    private final List<BaseUiConversation> selectedConversations = new CopyOnWriteArrayList<>();
    private final List<ConversationEditActionEntity> editActions = new ArrayList<>();

    private ConversationUnreadManager() {
        editActions.add(new ConversationEditActionEntity(ConversationEditAction.DELETE_CONVERSATION,
                R.drawable.common_business_ic_title_edit_delete, 90));
    }

    public static ConversationUnreadManager getInstance() {
        return INSTANCE;
    }

    /** The actions of the edit bar, highest priority first. */
    public List<ConversationEditActionEntity> getEditModeData() {
        return editActions;
    }

    public void select(BaseUiConversation conversation) {
        if (conversation != null && !selectedConversations.contains(conversation)) {
            selectedConversations.add(conversation);
        }
    }

    public void unselect(BaseUiConversation conversation) {
        selectedConversations.remove(conversation);
    }

    public void clear() {
        selectedConversations.clear();
    }

    /** A copy of the picked conversations, in the order they were picked. */
    public List<BaseUiConversation> getSelectedConversations() {
        return new ArrayList<>(selectedConversations);
    }

    /** How many conversations are picked. */
    public int getUnreadCount() {
        return selectedConversations.size();
    }
}

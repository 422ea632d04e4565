package app.mention;

import com.qualatec.im.feature.mention.MentionBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * The input editors that hold mentions, the one in front on top (a conversation's input, then a
 * picture preview or sight recording opened over it).
 */
public class EditorManager {

    private static final EditorManager INSTANCE = new EditorManager();

    private final Stack<MentionEditor> editorStack = new Stack<>();

    public static EditorManager getInstance() {
        return INSTANCE;
    }

    public Stack<MentionEditor> getEditorStack() {
        return editorStack;
    }

    /**
     * Drops the mention from the editor in front; nothing happens when no editor is open.
     */
    public void unregisterMention(MentionBlock mention) {
        synchronized (editorStack) {
            if (!editorStack.isEmpty()) {
                editorStack.peek().removeMention(mention);
            }
        }
    }

    /**
     * The text as it is sent: each mention's "@name" becomes "@userId", which receivers turn back
     * into the name they know the user by. "@all" (userId -1) keeps its name.
     */
    public String encodeMentions(MentionHolder holder, String text) {
        if (holder == null || holder.mentions == null || text == null) {
            return text;
        }
        return replaceInOrder(holder.mentions, text, true);
    }

    /**
     * The text with each mention's "@name" (the name shown in this user's input, maybe a local
     * alias) replaced by "@remoteName", the user's own name.
     */
    public String replaceMentions(List<MentionBlock> mentions, String text) {
        if (mentions == null || text == null) {
            return text;
        }
        return replaceInOrder(mentions, text, false);
    }

    /**
     * Goes through the mentions in the order of their place in the text, each replacing the
     * first "@name" after the one before; a mention whose name is no longer in the text is skipped.
     */
    private String replaceInOrder(List<MentionBlock> mentions, String text, boolean toUserId) {
        List<MentionBlock> ordered = new ArrayList<>(mentions);
        Collections.sort(ordered, (a, b) -> Integer.compare(a.start, b.start));
        StringBuilder out = new StringBuilder(text);
        int from = 0;
        for (MentionBlock block : ordered) {
            if (block == null || block.name == null) {
                continue;
            }
            String key = "@" + block.name;
            int index = out.indexOf(key, from);
            if (index < 0) {
                continue;
            }
            String value;
            if (toUserId) {
                value = "-1".equals(block.userId) || block.userId == null ? key : "@" + block.userId;
            } else {
                value = block.remoteName == null || block.remoteName.isEmpty() ? key : "@" + block.remoteName;
            }
            out.replace(index, index + key.length(), value);
            if (block.start < block.end) {
                from = index + value.length();
            }
        }
        return out.toString();
    }

    /**
     * The mentions of the editor in front (a copy), or null when no editor is open.
     */
    public List<MentionBlock> getMentionBlocks() {
        synchronized (editorStack) {
            if (editorStack.isEmpty()) {
                return null;
            }
            List<MentionBlock> mentions = editorStack.peek().getMentions();
            return mentions == null ? new ArrayList<>() : new ArrayList<>(mentions);
        }
    }

    /**
     * The first of the mentions placed in the text whose "@name" the edited text no longer holds whole, or null
     * (a mention without a place in the text, as "@all", is never split).
     */
    public MentionBlock splitMention(String text, List<MentionBlock> mentions) {
        if (mentions == null) {
            return null;
        }
        String content = text == null ? "" : text;
        for (MentionBlock block : mentions) {
            if (block != null && block.start < block.end && !content.contains("@" + block.name)) {
                return block;
            }
        }
        return null;
    }

    /**
     * Adds the mention to the editor in front; nothing happens when no editor is open.
     */
    public void addMentionBlock(MentionBlock mention) {
        synchronized (editorStack) {
            if (!editorStack.isEmpty()) {
                editorStack.peek().getMentions().add(mention);
            }
        }
    }

    public void addMentionMember(com.qualatec.im.db.model.User user) {
        addMentionMemberInOrg(user, "");
    }

    /**
     * The member picked in the picker goes into the input in front: the "@key" typed before the
     * caret becomes "@name " (the name this user knows the member by) and the mention is held
     * for the send (MentionManager) and the draft (the editor's mentions).
     */
    public void addMentionMemberInOrg(com.qualatec.im.db.model.User user, String key) {
        if (user == null || user.getUserId() == null) {
            return;
        }
        synchronized (editorStack) {
            if (editorStack.isEmpty() || editorStack.peek().editText == null) {
                return;
            }
            MentionEditor editor = editorStack.peek();
            android.text.Editable text = editor.editText.getText();
            int caret = Math.max(0, editor.editText.getSelectionEnd());
            String typed = "@" + (key == null ? "" : key);
            int start = text.toString().lastIndexOf(typed, caret - typed.length());
            if (start < 0) {
                start = caret;
                typed = "";
            }
            MentionBlock block = new MentionBlock();
            block.userId = user.getUserId();
            block.name = android.text.TextUtils.isEmpty(user.getLocalName()) ? user.getName() : user.getLocalName();
            block.remoteName = user.getName();
            block.start = start;
            block.end = start + 1 + block.name.length();
            text.replace(start, start + typed.length(), "@" + block.name + " ");
            editor.editText.setSelection(block.end + 1);
            editor.getMentions().add(block);
            com.qualatec.im.conversation.mention.MentionManager.INSTANCE.addMention(block);
            com.qualatec.im.conversation.mention.MentionManager.INSTANCE.addRange(block.start, block.end, editor.viewTag);
        }
    }

    /**
     * Adds an "@all" mention (userId -1, kept by name when encoded) to the editor in front;
     * nothing happens when no editor is open.
     */
    public void mentionAll() {
        synchronized (editorStack) {
            if (editorStack.isEmpty()) {
                return;
            }
            MentionEditor editor = editorStack.peek();
            MentionBlock block = new MentionBlock();
            block.userId = "-1";
            block.name = "all";
            block.remoteName = "all";
            editor.getMentions().add(block);
        }
    }

    /**
     * Drops the mentions of the conversation's input editor (the one tagged
     * VIEW_TAG_CONVERSATION), when its text is reset.
     */
    public void clear() {
        synchronized (editorStack) {
            for (MentionEditor editor : editorStack) {
                if ("VIEW_TAG_CONVERSATION".equals(editor.viewTag)) {
                    editor.clearMentions();
                }
            }
        }
    }

    /**
     * Puts the conversation's input editor (its key: the type name plus the target id, as
     * MentionEditor.text) on top of the stack, creating it on the first resume, and binds it to
     * the edit text now shown.
     */
    public void onResume(io.rong.imlib.model.Conversation.ConversationType type, String targetId, android.widget.EditText editText) {
        if (type == null || targetId == null) {
            return;
        }
        String key = type.getName() + targetId;
        synchronized (editorStack) {
            MentionEditor editor = null;
            for (MentionEditor candidate : editorStack) {
                if (key.equals(candidate.text)) {
                    editor = candidate;
                    break;
                }
            }
            if (editor == null) {
                editor = new MentionEditor();
                editor.text = key;
            } else {
                editorStack.remove(editor);
            }
            editor.editText = editText;
            editorStack.push(editor);
        }
    }

    /**
     * Carries out a delete in the conversation's input (the edit text leaves every delete to its
     * listener): a selection goes as a whole; a caret inside or right after a mention removes the
     * whole "@name" and its block; otherwise count characters before the caret go, or one
     * character (an emoji's two chars together) for a DEL key press (count 0).
     */
    public void onDelete(io.rong.imlib.model.Conversation.ConversationType type, String targetId, android.widget.EditText editText, int cursor, int count) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        android.text.Editable text = editText.getText();
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        if (selectionStart >= 0 && selectionEnd > selectionStart) {
            text.delete(selectionStart, selectionEnd);
            return;
        }
        if (cursor <= 0 || cursor > text.length()) {
            return;
        }
        String key = type == null || targetId == null ? null : type.getName() + targetId;
        synchronized (editorStack) {
            for (MentionEditor editor : editorStack) {
                if (key == null || !key.equals(editor.text)) {
                    continue;
                }
                for (MentionBlock block : new ArrayList<>(editor.getMentions())) {
                    if (block != null && block.start < cursor && cursor <= block.end && block.end <= text.length()) {
                        text.delete(block.start, block.end);
                        editor.removeMention(block);
                        return;
                    }
                }
            }
        }
        int length = count > 0 ? count : Character.charCount(Character.codePointBefore(text, cursor));
        text.delete(Math.max(0, cursor - length), cursor);
    }

    /**
     * Drops the conversation's input editor when its input goes away; with no type or target id,
     * every conversation input editor (tagged VIEW_TAG_CONVERSATION) goes.
     */
    public void release(io.rong.imlib.model.Conversation.ConversationType type, String targetId) {
        String key = type == null || targetId == null ? null : type.getName() + targetId;
        synchronized (editorStack) {
            java.util.Iterator<MentionEditor> iterator = editorStack.iterator();
            while (iterator.hasNext()) {
                MentionEditor editor = iterator.next();
                if (key == null ? "VIEW_TAG_CONVERSATION".equals(editor.viewTag) : key.equals(editor.text)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Mentions the user in the conversation's input (the editor in front): "@name " goes in at the
     * cursor and the mention is kept with the editor, so it is encoded as "@userId" when sent. The
     * name is the one this user knows them by (cached user info; the id when none is known).
     * Nothing happens when no editor is open.
     */
    public void addMention(io.rong.imlib.model.Conversation.ConversationType type, String targetId, String userId) {
        if (userId == null) {
            return;
        }
        MentionEditor editor;
        synchronized (editorStack) {
            if (editorStack.isEmpty()) {
                return;
            }
            editor = editorStack.peek();
        }
        if (editor.editText == null) {
            return;
        }
        com.qualatec.im.db.model.User user =
                com.qualatec.protocol.userinfo.UserInfoProvider.getInstance().getUserInfo(userId, null);
        String name = user != null && user.getDisplayName() != null ? user.getDisplayName() : userId;
        String remoteName = user != null && user.getName() != null ? user.getName() : name;
        android.text.Editable text = editor.editText.getText();
        int start = Math.max(0, editor.editText.getSelectionStart());
        String mention = "@" + name + " ";
        text.insert(start, mention);
        MentionBlock block = new MentionBlock();
        block.userId = userId;
        block.name = name;
        block.remoteName = remoteName;
        block.start = start;
        block.end = start + mention.length() - 1;
        editor.getMentions().add(block);
    }
}

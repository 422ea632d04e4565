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
            from = index + value.length();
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
     * Adds the mention to the editor in front; nothing happens when no editor is open.
     */
    public void addMentionBlock(MentionBlock mention) {
        synchronized (editorStack) {
            if (!editorStack.isEmpty()) {
                editorStack.peek().getMentions().add(mention);
            }
        }
    }
}

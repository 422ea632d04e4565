package app.mention;

import com.qualatec.im.feature.mention.MentionBlock;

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
}

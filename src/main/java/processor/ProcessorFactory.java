package processor;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

/** Holds the ConversationProcessor of each conversation type (registered by the types' modules). */
public class ProcessorFactory {
    private static final ProcessorFactory INSTANCE = new ProcessorFactory();

    private final Map<Conversation.ConversationType, ConversationProcessor> processors = new HashMap<>();

    private ProcessorFactory() {
    }

    public static ProcessorFactory getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Conversation.ConversationType type, ConversationProcessor processor) {
        processors.put(type, processor);
    }

    public synchronized ConversationProcessor getProcessor(Conversation.ConversationType type) {
        ConversationProcessor processor = processors.get(type);
        if (processor == null) {
            throw new IllegalStateException("no ConversationProcessor registered for " + type);
        }
        return processor;
    }
}

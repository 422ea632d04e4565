/*
 * Runs one mention conversion in the background. It rewrites the names in the message's extra
 * through the resolver, then posts a CallbackNotifier through TaskExecutor.post.
 */
package app.notification.convert;

import io.rong.imlib.model.Message;

import app.util5.TaskExecutor;

public class MentionDispatchTask implements Runnable {
    public final Message message;
    public final MentionNameResolver resolver;
    public final MentionNameResolver.MentionCallback callback;
    public final String content;

    public MentionDispatchTask(MentionNameResolver resolver,
                               Message msg,
                               MentionNameResolver.MentionCallback cb,
                               String content) {
        this.resolver = resolver;
        this.message = msg;
        this.callback = cb;
        this.content = content;

    }

    @Override
    public void run() {
        // This must finish before the notifier is posted, because the callback receives this same
        // Message object with its extra already rewritten.
        MentionNameResolver.updateExtraNames(resolver, message);
        TaskExecutor.getInstance().post(new CallbackNotifier(this));
    }
}

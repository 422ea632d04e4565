package com.qualatec.im.conversationlist.viewmodel;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.text.SpannableStringBuilder;

import androidx.test.core.app.ApplicationProvider;

import app.util5.AppContext;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.im.conversationlist.model.SingleConversation;
import com.tencent.mmkv.MMKV;

import config.BaseLibConfig;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A reaction in a one-to-one chat shows the reaction line alone, without the chat's draft. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleReactionMessageCallbackTest {

    @Test
    public void reactionContentLeavesOutDraft() {
        Application app = ApplicationProvider.getApplicationContext();
        AppContext.getInstance().setApplication(app);
        MMKV.initialize(app);
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());
        SingleConversation row = new SingleConversation();
        row.setContext(app);
        row.mCore = new Conversation();
        row.mCore.setSentTime(System.currentTimeMillis());
        row.mCore.setDraft("see you at noon");
        SpannableStringBuilder builder = new SpannableStringBuilder();

        new SingleReactionMessageCallback(() -> Unit.INSTANCE, row, app,
                new ConversationReactionExtra("peer", "+1", true, 1L, "uid-1", ""), builder)
                .onSuccess(Message.obtain("peer", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")));

        assertFalse(builder.toString().contains("see you at noon"));
    }
}

package com.qualatec.im.conversation.reaction.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.reaction.viewmodel.ReactionViewModel
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.imkit.model.UiMessage
import com.qualatec.baselib.BaseLibConfigProvider
import com.tencent.mmkv.MMKV
import config.BaseLibConfig
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A chat screen rebuilt (e.g. on rotation) after its reaction dialog was opened and closed: the
 * view model still holds that click, and the new screen must not open the dialog again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactionViewWrapperTest {

    @Test
    fun rebuiltScreenDoesNotReopenTheLastReaction() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        MMKV.initialize(activity)
        EmojiCompat.init(object : EmojiCompat.Config({ }) {})
        BaseLibConfigProvider.getInstance().setConfig(BaseLibConfig.Builder().setAppKey("test").build())
        val message = Message.obtain("room-1", Conversation.ConversationType.CHATROOM, TextMessage.obtain("hi"))
        ViewModelProvider(activity).get(ReactionViewModel::class.java).onReactionClick(UiMessage(message))

        ReactionViewWrapper(activity, activity.lifecycle, ActivityConversationRestructureBinding.inflate(activity.layoutInflater))
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.executePendingTransactions()

        assertNull(activity.supportFragmentManager.findFragmentByTag("QuickActionMessageDialog"))
    }
}

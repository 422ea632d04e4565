package com.qualatec.im.conversation.messagewidgets.repository.widgets

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.state3.ErrorMessage
import app.util5.AppContext
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Deleting a pinned message from a screen that holds no view models: nothing can be unpinned, so
 * the selection is reported as failed and the flow ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteWidgetTest {
    private val oldApplication = AppContext.getInstance().application

    @After
    fun restore() {
        AppContext.getInstance().setApplication(oldApplication)
    }

    @Test
    fun ownerWithoutViewModelsGetsTheError() {
        // The delete log line reads the app version through it.
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication())
        val message = Message.obtain("room-1", Conversation.ConversationType.CHATROOM, TextMessage.obtain("hi"))
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }

        val states = runBlocking {
            DeleteWidget().deleteWithPins(listOf(UiMessage(message)), listOf(message), emptyList(), owner).toList()
        }

        assertEquals(1, states.size)
        assertEquals(1, (states[0] as ErrorMessage).errorStringId)
    }
}

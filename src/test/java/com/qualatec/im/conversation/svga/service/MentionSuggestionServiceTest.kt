package com.qualatec.im.conversation.svga.service

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Leaving a chat resets the mention service: the mentions made in its input are forgotten, so an
 * "@" typed where one stood is offered suggestions the next time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MentionSuggestionServiceTest {

    @Test
    fun resetForgetsTheMentionsOfItsInput() {
        val ranges = DataRepositoryProvider.getDataRepository().getMentionRepository()
        val service = MentionSuggestionService()
        service.setViewTag("chat-input")
        // "@Carol " was typed; its mention covers positions 1..6.
        ranges.onRangeChange("", "@Carol ", 7, 7, "chat-input")
        @Suppress("UNCHECKED_CAST")
        (ranges.getRanges("chat-input") as MutableList<ClosedRange<Int>>).add(1..6)

        service.reset()
        service.setViewTag("chat-input")

        assertTrue(service.findMentionMatch("@", 1).isMatch)
    }
}

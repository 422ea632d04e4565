/*
 * Maps each Action value to a fixed list of MessageWidget instances, built on first request and
 * reused afterwards. getWidgetsForClickType picks one of five private lists, fills it through the
 * matching register function if it is empty, and returns a copy. The register functions only
 * append. A direct call on a list that is already filled therefore adds a second set of the same
 * widgets, and only the empty check keeps the lazy fill to once. The lists are plain mutable lists
 * on a singleton shared by all callers.
 */
package com.qualatec.im.conversation.messagewidgets.repository

import app.pin2.PinAction
import app.pin2.UnpinAction
import app.state3.Action
import com.qualatec.im.conversation.messagewidgets.repository.widgets.CopyWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.DeleteWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ForwardMessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ShareWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageInfoWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.PrivateReplyWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ReplyMessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.SaveMessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.StickerAddWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.TodoWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext.CopySpeechToTextWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext.SpeechToTextHandler
import com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext.HideSpeechToTextWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext.VoiceTranslationHandler
import com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.CopyTranslationWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.HideTranslationWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.TranslateWidget
import messageaction.StarMessageAction
import messageaction.UnstarMessageAction
import app.widget2.OpenInDriveAction
import app.widget2.SaveToDriveAction

object MessageWidgetRegistry {

    /**
     * Each list keeps insertion order; nothing here sorts widgets by priority().
     */
    private val defaultWidgets: MutableList<MessageWidget> = mutableListOf()
    private val quickWidgets: MutableList<MessageWidget> = mutableListOf()
    private val translationWidgets: MutableList<MessageWidget> = mutableListOf()
    private val speechToTextWidgets: MutableList<MessageWidget> = mutableListOf()
    private val reactionWidgets: MutableList<MessageWidget> = mutableListOf()

    /**
     * Get widgets for specific click type
     */
    fun getWidgetsForClickType(widgetClickType: Action): List<MessageWidget> {
        // The when has no else, so it is exhaustive over Action as an expression; a new Action
        // value will not compile until it gets a branch.
        return when (widgetClickType) {
            Action.Open -> {
                // The first Open request builds the list and later ones reuse it; a list still
                // empty after registering would be rebuilt on the next request.
                if (defaultWidgets.isEmpty()) registerDefaultWidgets()
                defaultWidgets.toList()
            }
            // Delete2 is served by the quick widget list.
            Action.Delete2 -> {
                if (quickWidgets.isEmpty()) registerQuickWidgets()
                quickWidgets.toList()
            }
            // Share maps to the translation widgets, Save to the speech-to-text widgets and Close
            // to the reaction widgets.
            Action.Share -> {
                if (translationWidgets.isEmpty()) registerTranslationWidgets()
                translationWidgets.toList()
            }
            Action.Save -> {
                if (speechToTextWidgets.isEmpty()) registerSpeechToTextWidgets()
                speechToTextWidgets.toList()
            }
            Action.Close -> {
                if (reactionWidgets.isEmpty()) registerReactionWidgets()
                reactionWidgets.toList()
            }
        }
    }

    /**
     * Register built-in widgets
     */
    fun registerDefaultWidgets() {
        // Adds eighteen widgets, including both Pin and Unpin and both Star and Unstar, so the
        // list alone does not decide which of each pair the user sees.
        defaultWidgets.add(DeleteWidget())
        defaultWidgets.add(ForwardMessageWidget())
        defaultWidgets.add(PinAction())
        defaultWidgets.add(UnpinAction())
        defaultWidgets.add(StarMessageAction())
        defaultWidgets.add(UnstarMessageAction())
        defaultWidgets.add(CopyWidget())
        defaultWidgets.add(TranslateWidget())
        defaultWidgets.add(SaveMessageWidget())
        defaultWidgets.add(TodoWidget())
        defaultWidgets.add(ReplyMessageWidget())
        defaultWidgets.add(StickerAddWidget())
        defaultWidgets.add(MessageInfoWidget())
        defaultWidgets.add(PrivateReplyWidget())
        defaultWidgets.add(ShareWidget())
        defaultWidgets.add(SaveToDriveAction())
        defaultWidgets.add(OpenInDriveAction())
        defaultWidgets.add(SpeechToTextHandler())
    }

    /**
     * Nine widgets; this list has UnpinAction but no PinAction.
     */
    fun registerReactionWidgets() {
        reactionWidgets.add(StickerAddWidget())
        reactionWidgets.add(ForwardMessageWidget())
        reactionWidgets.add(PrivateReplyWidget())
        reactionWidgets.add(DeleteWidget())
        reactionWidgets.add(StarMessageAction())
        reactionWidgets.add(UnstarMessageAction())
        reactionWidgets.add(SaveMessageWidget())
        reactionWidgets.add(UnpinAction())
        reactionWidgets.add(CopyWidget())
    }

    /**
     * Three widgets that act on a speech-to-text result.
     */
    fun registerSpeechToTextWidgets() {
        speechToTextWidgets.add(HideSpeechToTextWidget())
        speechToTextWidgets.add(VoiceTranslationHandler())
        speechToTextWidgets.add(CopySpeechToTextWidget())
    }

    /**
     * Register quick widgets
     */
    fun registerQuickWidgets() {
        // Five widgets, appended without clearing like every register function here.
        quickWidgets.add(ForwardMessageWidget())
        quickWidgets.add(StarMessageAction())
        quickWidgets.add(CopyWidget())
        quickWidgets.add(DeleteWidget())
        quickWidgets.add(TodoWidget())
    }

    /**
     * Two widgets for a shown translation.
     */
    fun registerTranslationWidgets() {
        translationWidgets.add(CopyTranslationWidget())
        translationWidgets.add(HideTranslationWidget())
    }
}

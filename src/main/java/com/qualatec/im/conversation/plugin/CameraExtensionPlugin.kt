/*
 * Supplies the camera entry for the conversation extension panel. Its title and icon come from the
 * hosting activity's resources. A click only dispatches a camera action to the activity-scoped
 * ExtensionViewModel, which leaves the actual handling to whatever observes that view model.
 */
package com.qualatec.im.conversation.plugin

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.extension.viewmodel.ExtensionViewModel
import com.qualatec.im.conversation.restructure.R
import ext.createLazy
import intent.ExtensionAction
import plugin.ConversationPlugin
import app.util5.ContextResUtils

class CameraExtensionPlugin(
    val activity: AppCompatActivity
) : ConversationPlugin {

    /**
     * Resolved through the activity's ViewModelProvider, so this is the same ExtensionViewModel
     * instance that other code in this activity obtains.
     */
    private val extensionViewModel by createLazy {
        ViewModelProvider(activity).get(ExtensionViewModel::class.java)
    }

    override fun getType(): String {
        return ""
    }

    override fun getTitle(context: Context): String {
        return activity.resources.getString(R.string.app_string_webview_camera)
    }

    override fun getIcon(context: Context): Drawable {
        return ContextResUtils.getDrawable(
            activity,
            R.drawable.beem_conversation_extension_plugin_camera
        )
    }

    /**
     * The context and index are ignored, so every click sends the same action.
     */
    override fun onClick(context: Context, i: Int) {
        extensionViewModel.dispatch(ExtensionAction.ExtensionActionType.CameraAction)
    }

}

/*
 * Contract for a presenter that receives Android Intents through handleIntent.
 */
package io.rongcloud.beemcall.main.presenter

import android.content.Intent
import mvp.CallLogListActions

/**
 * 处理 Intent
 */
interface IntentPresenter: CallLogListActions {
    fun handleIntent(intent: Intent)
}

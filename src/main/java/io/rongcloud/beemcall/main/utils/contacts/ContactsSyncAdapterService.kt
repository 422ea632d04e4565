/*
 * A bound Android service that hands the system sync framework the binder of one sync adapter. The
 * adapter is created lazily and kept in the companion object, so every binding shares it.
 * onDestroy clears the adapter's context and the shared reference, and the next bind builds a new
 * adapter. Each sync call enters onPerformSync, which forwards to the companion's performSync only
 * while the adapter still holds a context.
 */
package io.rongcloud.beemcall.main.utils.contacts

import android.accounts.Account
import android.accounts.OperationCanceledException
import android.app.Service
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.IBinder

class ContactsSyncAdapterService : Service() {

    /**
     * Builds the adapter from the application context on first use and caches it in the companion
     * field. Later calls return that same instance until onDestroy clears it.
     */
    fun getSyncAdapter(): SyncAdapter {
        return syncAdapter ?: SyncAdapter(applicationContext).also {
            syncAdapter = it
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return getSyncAdapter().syncAdapterBinder
    }

    override fun onDestroy() {
        super.onDestroy()
        // After setContext(null), a later onPerformSync on this instance does nothing, because it
        // runs only when context is non-null.
        syncAdapter?.apply {
            setContext(null)
            syncAdapter = null
        }
    }

    class SyncAdapter(mContext: Context?) :
        AbstractThreadedSyncAdapter(mContext, true) {
        private var context: Context? = mContext

        fun setContext(mContext: Context?) {
            context = mContext
        }

        override fun onPerformSync(
            account: Account,
            extras: Bundle,
            authority: String,
            provider: ContentProviderClient,
            syncResult: SyncResult
        ) {
            try {
                context?.apply {
                    performSync(this, account, extras, authority, provider, syncResult)
                }
            } catch (operationCanceledException: OperationCanceledException) {
                getTag()
            }
        }
    }

    companion object SyncCompanion {
        private val tag = ContactsSyncAdapterService::class.java.simpleName

        fun getTag(): String {
            return tag
        }

        /**
         * This lives in the companion object, so it outlives any one service instance until
         * onDestroy resets it.
         */
        private var syncAdapter: SyncAdapter? = null

        @Throws(OperationCanceledException::class)
        private fun performSync(
            context: Context,
            account: Account?,
            extras: Bundle?,
            authority: String?,
            provider: ContentProviderClient?,
            syncResult: SyncResult?
        ) {
            getTag().apply {
                "performSync: $account"
            }
        }
    }
}

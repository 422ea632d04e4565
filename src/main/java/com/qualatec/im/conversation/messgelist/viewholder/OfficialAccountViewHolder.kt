/*
 * Content view holder that binds an official-account item and keeps it updated. bind() starts a
 * fetch future for the account; when it resolves, the holder keeps the account, subscribes to its
 * broadcast changes and passes it to the callback. Each later broadcast runs the callback again.
 * Callbacks run only while the hosting activity exists and is not destroyed. unsubscribe(), called
 * at the start of bind() and by release(), detaches the previous future and broadcast listeners,
 * so a reused holder stops reporting the old account. The companion gets this holder out of either
 * message provider's view holder.
 */
package com.qualatec.im.conversation.messgelist.viewholder

import android.content.Context
import android.view.View
import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListener
import app.model.OfficialAccountItemReq
import app.util5.ContextUtils2
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ObservableFuture
import com.qualatec.multiplatform.support.future.ResultListener
import imservice.ImManagerProvider

class OfficialAccountViewHolder(
    context: Context,
    itemView: View
) : ViewHolder(context, itemView) {

    /**
     * Future from the latest bind(); kept so its listener can be removed.
     */
    private var pendingFuture: ObservableFuture<Broadcast>? = null

    /**
     * Account from the latest resolved future; listeners are removed from it on unsubscribe.
     */
    private var officialAccount: Broadcast? = null

    private var broadcastListener: BroadcastListener? = null

    private var futureListener: ResultListener<Broadcast>? = null

    /**
     * The callback is skipped when no activity is found from the item context or when that
     * activity is destroyed.
     */
    private fun invokeCallback(callback: (Broadcast)->Unit, officialAccount: Broadcast){
        ContextUtils2.findActivity(itemView.context)?.takeIf {
            !it.isDestroyed
        }?.apply {
            callback.invoke(officialAccount)
        }
    }

    fun bind(id: String, oid: String, callback: (Broadcast)->Unit) {
        // Asks for the account's details (cache, local store, then network) so the account gets
        // into the cache; the follow relation is left as it is.
        ImManagerProvider.getTopicManager()
            .fetchBroadcastList(OfficialAccountItemReq(oid, id))
        // Drops listeners from any earlier bind before new ones are made and the fields are
        // overwritten.
        unsubscribe()
        broadcastListener = object : BroadcastListener {
            override fun onBroadcast(broadcast: Broadcast) {
                invokeCallback(callback, broadcast)
            }
        }
        pendingFuture = ImManagerProvider.getTopicManager().fetchBroadcast(OfficialAccountItemReq(oid, id))
        futureListener = object : ResultListener<Broadcast> {
            override fun onResult(result: FutureResult<out Broadcast>) {
                // A null value skips both subscribing and the callback.
                officialAccount = result.getValue()
                officialAccount?.also {
                    // Subscribes to the account only after the future gives it, so later
                    // broadcasts reach the same callback.
                    broadcastListener?.also {
                        o->
                        it.addListener(o)
                    }
                    invokeCallback(callback, it)
                }
            }
        }
        futureListener?.let { pendingFuture?.addChangeListener(it) }
    }

    fun release(){
        unsubscribe()
    }

    /**
     * Removes only listeners whose targets are still held; an unbound holder does nothing here.
     */
    private fun unsubscribe() {
        futureListener?.also {
            pendingFuture?.removeChangeListener(it)
        }
        broadcastListener?.also {
            officialAccount?.removeListener(it)
        }
    }

    companion object{
        /**
         * Returns the content holder when it is an OfficialAccountViewHolder inside either
         * provider's MessageViewHolder, and null otherwise.
         */
        fun from(viewHolder: ViewHolder): OfficialAccountViewHolder? {
            return when (viewHolder) {
                is BaseMessageItemProvider.MessageViewHolder -> {
                    val holderHolder = viewHolder.getContentHolder()
                    if (holderHolder is OfficialAccountViewHolder) holderHolder else null
                }
                is StarBaseMessageItemProvider.MessageViewHolder -> {
                    val holderHolder = viewHolder.getContentHolder()
                    if (holderHolder is OfficialAccountViewHolder) holderHolder else null
                }
                else -> null
            }
        }
    }
}

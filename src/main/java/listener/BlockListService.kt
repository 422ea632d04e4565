package listener

import blocklist.BlockAddUserReq
import blocklist.BlockGetItemReq
import blocklist.BlockRemoveUserReq
import blocklist.BlockStatusBean
import com.qualatec.multiplatform.support.future.ObservableFuture

/**
 * The block-list calls of the status SDK for the signed-in user.
 */
interface BlockListService {
    fun getAllBlocks(): ObservableFuture<List<BlockStatusBean>>

    fun addListener(userId: String, tag: String, listener: BlockListListener)

    fun removeListener(tag: String)

    fun getBlock(getReq: BlockGetItemReq): ObservableFuture<BlockStatusBean>

    fun removeBlock(removeReq: BlockRemoveUserReq): ObservableFuture<Boolean>

    fun addBlock(addReq: BlockAddUserReq): ObservableFuture<Boolean>
}

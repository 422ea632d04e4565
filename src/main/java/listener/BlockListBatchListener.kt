package listener

import blocklist.BlockStatusBean

/**
 * Told which users became blocked (onAdded) or unblocked (onRemoved) in one change of the list.
 */
interface BlockListBatchListener {
    fun onAdded(list: List<BlockStatusBean>)

    fun onRemoved(list: List<BlockStatusBean>)
}

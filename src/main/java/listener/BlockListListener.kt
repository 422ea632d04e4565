package listener

import blocklist.BlockStatusBean

/**
 * Told the block state of one watched user whenever it changes (and once on registration).
 */
fun interface BlockListListener {
    fun onChanged(bean: BlockStatusBean)
}

package app.listeners

import com.qualatec.imkit.picture.entity.LocalMediaFolder

/**
 * 文件夹选择
 */
fun interface FolderSelectListener {
    /**
     * As the single method of a fun interface, it can be implemented by a lambda.
     */
    fun onSelect(position: Int, data: LocalMediaFolder)
}

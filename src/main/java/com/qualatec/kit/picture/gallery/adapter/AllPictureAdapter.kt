/*
 * Shows a list of local media folders and relays folder taps to one outside listener. The adapter
 * passes itself to every folder holder as its FolderSelectListener, so a tap goes from the holder
 * to this class's onSelect and then on to whatever was set with setOnPictureItemClickListener. The
 * folder list is held here, and both addData and setData refresh the whole list at once.
 */
package com.qualatec.kit.picture.gallery.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.qualatec.imkit.picture.entity.LocalMediaFolder
import com.qualatec.kit.picture.gallery.adapter.holder.PictureFolderHolder
import com.qualatec.widget.base.BaseViewHolder
import app.listeners.FolderSelectListener

/**
 * 所有图片列表展示适配器
 *
 */
class AllPictureAdapter : RecyclerView.Adapter<BaseViewHolder<LocalMediaFolder>>(), FolderSelectListener {
    private val folders: ArrayList<LocalMediaFolder> = ArrayList<LocalMediaFolder>()
    /**
     * Stays null until a listener is set, and taps before then are dropped.
     */
    private var folderClickListener: FolderSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LocalMediaFolder> {
        return PictureFolderHolder(parent.context, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LocalMediaFolder>, position: Int) {
        // Passing this as the listener makes the adapter the single relay point between the
        // holders and the outside listener.
        holder.bindData(position, folders[position], null, this)
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    /**
     * 添加数据
     *
     * @param data 数据源
     */
    fun addData(data: List<LocalMediaFolder>) {
        // Appends after the folders already held, so calling it twice with the same list shows
        // each folder twice.
        folders.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 修改数据
     *
     * @param data 数据源
     */
    fun setData(data: List<LocalMediaFolder>) {
        folders.clear()
        folders.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 设置监听事件
     */
    fun setOnPictureItemClickListener(listener: FolderSelectListener) {
        folderClickListener = listener
    }

    /**
     * Called by a holder when its folder is tapped.
     */
    override fun onSelect(position: Int, data: LocalMediaFolder) {
        folderClickListener?.onSelect(position, data)
    }
}

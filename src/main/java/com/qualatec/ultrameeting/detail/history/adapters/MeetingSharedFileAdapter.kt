/*
 * Lists the files shared in a meeting, showing each file's name, who shared it and a file-type
 * icon, and opens the file's URL in an in-app web page when a row is tapped. submitList diffs the
 * old and new lists with DiffCallback, dispatches the changes and then keeps the new list. Each
 * view holder keeps the parent's context for string lookup and routing.
 */
package com.qualatec.ultrameeting.detail.history.adapters

import account.appContext
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.protocol.provider.GetFileTypeImageResourceManager
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.ItemMeetingDocBinding
import com.qualatec.ultrameeting.detail.models.MeetingSharedFile

class MeetingSharedFileAdapter : RecyclerView.Adapter<MeetingSharedFileAdapter.SharedFileViewHolder>() {

    private var files: List<MeetingSharedFile> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedFileViewHolder {
        return SharedFileViewHolder(
            parent.context,
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_meeting_doc,
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(holder: SharedFileViewHolder, position: Int) {
        val item = files[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = files.size

    fun submitList(newFiles: List<MeetingSharedFile>) {
        // Move detection is on, so a file that only changes position is animated as a move.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(files, newFiles), true)
        diffResult.dispatchUpdatesTo(this)
        files = newFiles;
    }

    /**
     * The context comes from the RecyclerView parent and is used for the "shared by" string and
     * for starting the web page route.
     */
    class SharedFileViewHolder(private val context: Context, private val binding: ItemMeetingDocBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MeetingSharedFile, position: Int) {
            binding.apply {
                meetingDocName.text = item.origFileName
                meetingDocDes.text = context.getString(R.string.bm_clmt_sared_by, item.shareUserName);
                var isWeb = false
                try {
                    val host = Uri.parse(item.fileUrl).path?.split("/")?.get(1)
                    isWeb = "file" == host
                } catch (e: Exception) {
                }

                // 文件图标的取值：路径首段是"file"时直接传这个文件的ContentType，否则传"/ContentType/"
                val clpsUrl = if (isWeb) (item.contentType ?: "") else ("/" + item.contentType + "/")
                // A null id clears the image view, so a recycled row does not keep the icon it
                // showed before.
                val iconId = GetFileTypeImageResourceManager.getFileTypeImageResId(appContext(), clpsUrl, isWeb)
                if (iconId != null) {
                    imgDocType.setImageResource(iconId);
                } else {
                    imgDocType.setImageDrawable(null)
                }
                val fileUrl = item.fileUrl
                // The click listener is set on every bind, so a recycled row opens the URL of the
                // file it shows now.
                rootLayout.setOnClickListener { view -> onFileClick(fileUrl, view) }
            }
        }

        /**
         * Passes the file URL as "targetUrl" to the web page route; the clicked view is not used.
         */
        private fun onFileClick(fileUrl: String, all: View) {
            val bundle = Bundle();
            bundle.putString("targetUrl", fileUrl)
            RouterUtils.routerActivity(context, "/cal_shimo/cal_shimo_web_activity/", bundle)
        }
    }

    class DiffCallback(private val oldFiles: List<MeetingSharedFile>, private val newFiles: List<MeetingSharedFile>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldFiles.size
        }

        override fun getNewListSize(): Int {
            return newFiles.size
        }

        /**
         * Both checks use equals, so a file whose fields change is removed and reinserted, not
         * rebound in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldFiles[oldItemPosition] == newFiles[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldFiles[oldItemPosition] == newFiles[newItemPosition]
        }
    }
}

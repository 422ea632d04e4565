/*
 * Adapter for a RecyclerView of attachments being added, each row showing upload state. Rows show
 * name, size, type icon and upload progress. The close icon reports the row's position to
 * removeAttClickListener, and the error icon hands the attachment itself to
 * uploadAttClickListener. Callers fill and edit the list through getDataList and must notify the
 * adapter themselves.
 */
package com.qualatec.ultratodo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.share.ItemClickListener
import com.qualatec.ultralib.net.model.todotask.body.TodoAttacheBody
import com.qualatec.ultratodo.databinding.TodoItemAttachmentBinding
import app.chat.util2.FileSuffixUtils
import app.account2.fromHtml2

class TodoAddAttachmentListAdapter(
    private val removeAttClickListener: ItemClickListener<in Int>,
    private val uploadAttClickListener: ItemClickListener<in TodoAttacheBody>
) : RecyclerView.Adapter<TodoAddAttachmentListAdapter.AttachmentViewHolder>() {

    /**
     * Backing list for all rows; getDataList exposes this same instance rather than a copy.
     */
    private var attachments: MutableList<TodoAttacheBody> = ArrayList()

    class AttachmentViewHolder(
        private val binding: TodoItemAttachmentBinding,
        val context: Context,
        private val removeAttClickListener: ItemClickListener<in Int>,
        private val uploadAttClickListener: ItemClickListener<in TodoAttacheBody>
    ) :
        RecyclerView.ViewHolder(binding.root) {
        // Every view state is set on each bind, so a recycled holder keeps nothing from its
        // earlier row.
        fun bindData(data: TodoAttacheBody) {
            binding.tvFileName.text = data.fileName.fromHtml2()
            binding.tvFileSize.text = FileSuffixUtils.formatFileSize(data.fileSize)
            binding.imgFileType.setImageResource(FileSuffixUtils.getFileIconRes(context, data.fileName))
            binding.proUpload.progress = data.uploadProcess
            // The progress bar stays visible until uploadFinished is true, even at full progress.
            binding.proUpload.visibility = if (data.uploadFinished) View.GONE else View.VISIBLE

            binding.imgClose.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // stays current after other rows are inserted or removed.
                removeAttClickListener.onItemClick(this.bindingAdapterPosition)
            }

            // The error icon's click listener is attached even while the icon is hidden.
            binding.imgError.visibility = if (data.uploadFailed) View.VISIBLE else View.GONE
            binding.imgError.setOnClickListener {
                uploadAttClickListener.onItemClick(data)
            }
        }
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bindData(attachments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = TodoItemAttachmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttachmentViewHolder(
            binding = binding,
            context = parent.context,
            removeAttClickListener = removeAttClickListener,
            uploadAttClickListener = uploadAttClickListener
        )
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    fun getDataList(): MutableList<TodoAttacheBody> {
        return attachments
    }
}

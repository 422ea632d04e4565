/*
 * Shows up to three speaker avatars for a group audio call, inflating its child layout into itself
 * at construction. Callers fill speakerList, then call refreshSpeakers, which compares it with a
 * snapshot of copies taken at the last refresh. Only when a user id or highlight flag differs does
 * it resize the speaker frames, bind each avatar and its highlight foreground by position, and
 * update the on-the-phone badges and their padding. Position 0 to 2 of the list maps to frame 1 to
 * 3, icon 1 to 3 and badge 1 to 3.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon
import io.rongcloud.beemcall.databinding.LayoutGroupVideoCallSpeakLayoutChildBinding
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.utils.toPx

class GroupAudioCallSpeakLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent true, so the frames, icons and badges become children of this
     * layout as soon as it is constructed.
     */
    private val binding: LayoutGroupVideoCallSpeakLayoutChildBinding =
        LayoutGroupVideoCallSpeakLayoutChildBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Index order must match flSpeaker1..3, because bindSpeakerIcon pairs mViewList[index] with
     * the frame chosen by the same index.
     */
    private val mViewList: ArrayList<UserIcon> by lazy {
        arrayListOf(binding.ivProfile1, binding.ivProfile2, binding.ivProfile3)
    }

    /**
     * Declared as a read-only List but backed by an ArrayList with capacity 3; refreshSpeakers
     * renders whatever it holds at call time.
     */
    val speakerList: List<CallUserInfo> = ArrayList(3)
    /**
     * Holds copies of the entries rendered by the last refresh, so the next refresh can detect
     * changes against them.
     */
    private val displayedSpeakerList: MutableList<CallUserInfo> = ArrayList(3)

    /**
     * Compares by position, so the same users in a new order count as a change. Example: [A
     * highlighted, B] against [A, B] returns true at index 0. Only userId and highlight are
     * compared, so a change only in onThePhone returns false.
     */
    private fun isSpeakerListChanged(
        beforeHighlightList: List<CallUserInfo>,
        afterHighlightList: List<CallUserInfo>
    ): Boolean {
        if (beforeHighlightList.size != afterHighlightList.size) {
            return true
        }

        beforeHighlightList.indices.forEach { index ->
            if (
                beforeHighlightList[index].userId != afterHighlightList[index].userId ||
                beforeHighlightList[index].deviceInfo.highlight != afterHighlightList[index].deviceInfo.highlight
            ) {
                return true
            }
        }

        return false
    }

    fun refreshSpeakers() {
        // When nothing changed, all UI work is skipped, including the badge update at the end.
        if (!isSpeakerListChanged(displayedSpeakerList, speakerList)) {
            return
        }
        // The snapshot is replaced before rendering, so the next call compares against this list.
        displayedSpeakerList.clear()
        speakerList.forEach {
            displayedSpeakerList.add(it.copy())
        }

        // A size of 1 gives one 120 frame, 2 gives two 92 frames, and 3 gives three visible frames
        // with the first two at 72. Any other size matches no branch and leaves visibility and
        // sizes as they were.
        when (speakerList.size) {
            3 -> {
                binding.flSpeaker1.visibility = View.VISIBLE
                binding.flSpeaker2.visibility = View.VISIBLE
                binding.flSpeaker3.visibility = View.VISIBLE
                binding.flSpeaker1.layoutParams.width = 72f.toPx()
                binding.flSpeaker1.layoutParams.height = 72f.toPx()
                binding.flSpeaker2.layoutParams.width = 72f.toPx()
                binding.flSpeaker2.layoutParams.height = 72f.toPx()
            }
            2 -> {
                binding.flSpeaker1.visibility = View.VISIBLE
                binding.flSpeaker2.visibility = View.VISIBLE
                binding.flSpeaker3.visibility = View.GONE
                binding.flSpeaker1.layoutParams.width = 92f.toPx()
                binding.flSpeaker1.layoutParams.height = 92f.toPx()
                binding.flSpeaker2.layoutParams.width = 92f.toPx()
                binding.flSpeaker2.layoutParams.height = 92f.toPx()
            }
            1 -> {
                binding.flSpeaker1.visibility = View.VISIBLE
                binding.flSpeaker2.visibility = View.GONE
                binding.flSpeaker3.visibility = View.GONE
                binding.flSpeaker1.layoutParams.width = 120f.toPx()
                binding.flSpeaker1.layoutParams.height = 120f.toPx()
            }
        }

        // Each index binds both the avatar and the highlight foreground of the frame at that
        // position.
        for (index in speakerList.indices) {
            bindSpeakerIcon(index, mViewList[index], speakerList[index])
        }
        updateOnThePhoneVisibility()
    }

    /**
     * Padding shrinks as more speakers share the row: 25 for three, 35 for two, and 49 for one or
     * none.
     */
    private fun updatePadding() {
        val padding = when (speakerList.size) {
            3 -> {
                25f.toPx()
            }
            2 -> {
                35f.toPx()
            }
            else -> {
                49f.toPx()
            }
        }
        binding.ivOnThePhone1.setPadding(padding, padding, padding, padding)
        binding.ivOnThePhone2.setPadding(padding, padding, padding, padding)
        binding.ivOnThePhone3.setPadding(padding, padding, padding, padding)
    }

    /**
     * The icon gets a single user id and profile URL pair. The frame foreground shows the
     * highlight drawable when the speaker is highlighted and a transparent drawable otherwise. A
     * position outside 0 to 2 only sets the icon.
     */
    private fun bindSpeakerIcon(position: Int, imageView: UserIcon, data: CallUserInfo) {
        imageView.setUsers(arrayListOf(data.userId to data.baseInfo.profileUrl))
        when (position) {
            0 -> {
                binding.flSpeaker1.foreground = context.getDrawable(
                    if (data.deviceInfo.highlight) {
                        R.drawable.audio_spaker_highlight
                    } else {
                        R.drawable.transparent
                    }
                )
            }
            1 -> {
                binding.flSpeaker2.foreground = context.getDrawable(
                    if (data.deviceInfo.highlight) {
                        R.drawable.audio_spaker_highlight
                    } else {
                        R.drawable.transparent
                    }
                )
            }
            2 -> {
                binding.flSpeaker3.foreground = context.getDrawable(
                    if (data.deviceInfo.highlight) {
                        R.drawable.audio_spaker_highlight
                    } else {
                        R.drawable.transparent
                    }
                )
            }
        }
    }

    /**
     * Padding is applied first. Each badge is then shown only if a speaker exists at that index
     * and is on the phone, and the size checks keep the indexing in range. Example: with two
     * speakers and only the second on the phone, badge 2 is visible and badges 1 and 3 are gone.
     */
    private fun updateOnThePhoneVisibility() {
        updatePadding()
        binding.ivOnThePhone1.visibility =
            if (speakerList.isNotEmpty() && speakerList[0].deviceInfo.onThePhone) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.ivOnThePhone2.visibility =
            if (speakerList.size > 1 && speakerList[1].deviceInfo.onThePhone) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.ivOnThePhone3.visibility =
            if (speakerList.size > 2 && speakerList[2].deviceInfo.onThePhone) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}

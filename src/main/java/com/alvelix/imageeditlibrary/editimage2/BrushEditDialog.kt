/*
 * Shows a full-screen, undimmed bottom dialog in which the user draws on an image or video through
 * a touch overlay, picking a color from a vertical picker and one of four stroke styles. The
 * dialog does no drawing itself: it forwards touch events, brush changes and recall taps to the
 * DoodleListener passed to newInstance. The chosen color and style are saved in BrushSettings. The
 * recall button is shown only while EditRecordManager holds a record for the media id, and it is
 * re-checked on each "key_brush_paint_done" event. On dismissal the listener is told whether the
 * user touched an overlay or tapped recall.
 */
package com.alvelix.imageeditlibrary.editimage2

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.imageedit.BrushSettings
import app.im2.CrashReporter
import app.util5.StatusBarUtils as AppStatusBarUtils
import com.alvelix.imageeditlibrary.editimage2.view.VerticalColorPickerView
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment
import com.qualatec.widget.statusbar.StatusBarUtils
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.databinding.DialogEditBrushBinding
import bus.LiveDataBus
import editor.data.BrushStyle
import imageedit.listener.DoodleListener
import editrecord.EditRecordManager

class BrushEditDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Read from the arguments in onCreate, and 0 when none are set. It is the key for the
     * EditRecordManager lookup that decides whether the recall button is shown.
     */
    private var mediaId = 0L
    private var isVideo = false
    private lateinit var viewBinding: DialogEditBrushBinding
    private var brushColor = 0
    private var brushStyle = BrushStyle.BRUSH_STYLE_NORMAL
    private var callback: DoodleListener? = null
    /**
     * Set by any touch on either overlay or by a recall tap, and never reset. It is reported once,
     * in onDismiss.
     */
    private var edited = false

    fun setCallback(callback: DoodleListener) {
        this.callback = callback
    }

    private fun bindListeners() {
        viewBinding.tvDone.setOnClickListener(this)
        viewBinding.ivEditRecall.setOnClickListener(this)
        viewBinding.ivBrushSlender.setOnClickListener(this)
        viewBinding.ivBrushNormal.setOnClickListener(this)
        viewBinding.ivBrushThick.setOnClickListener(this)
        viewBinding.ivBrushMosaic.setOnClickListener(this)
        // Both overlays share this handler, and initView shows only the one that matches isVideo.
        // Returning true consumes each event, so the later move and up events of a gesture keep
        // coming here.
        viewBinding.editImageTouchView.setOnTouchListener { v, event ->
            edited = true
            callback?.handleTouch(event)
            return@setOnTouchListener true
        }
        viewBinding.editVideoTouchView.setOnTouchListener { v, event ->
            edited = true
            callback?.handleTouch(event)
            return@setOnTouchListener true
        }
        // After each paint-done event the recall button is re-checked, so it appears once a record
        // exists for mediaId.
        LiveDataBus.get().with("key_brush_paint_done", Boolean::class.java).observeEvent(this) {
            updateRecallVisibility()
        }
    }

    private fun initView() {
        // Runs before updateBrushStyle below, so brushColor already holds the saved color when
        // setBrush is first called.
        updateSignColor()
        viewBinding.colorPickerView.setColorList(BrushSettings.colors)
        viewBinding.colorPickerView.setOnColorPickerChangeListener(object :
            VerticalColorPickerView.OnColorPickerChangeListener {
            override fun onColorChanged(picker: VerticalColorPickerView, color: Int) {
                // The picked color is stored in BrushSettings first, and updateSignColor then
                // reads it back through getDefaultColor. That read-back value is what goes to
                // setBrush.
                BrushSettings.color = color
                updateSignColor()
                callback?.setBrush(brushColor, brushStyle)
            }
        })
        if (isVideo) {
            viewBinding.ivBrushMosaic.visibility = View.GONE
            viewBinding.editVideoTouchView.visibility = View.VISIBLE
            viewBinding.editImageTouchView.visibility = View.GONE
        } else {
            viewBinding.ivBrushMosaic.visibility = View.VISIBLE
            viewBinding.editImageTouchView.visibility = View.VISIBLE
            viewBinding.editVideoTouchView.visibility = View.GONE
        }
        // Video mode has no mosaic option, so a saved mosaic style starts as normal there.
        brushStyle = if (isVideo && BrushSettings.isMosaicStyle()) BrushStyle.BRUSH_STYLE_NORMAL else BrushSettings.brushStyle
        updateBrushStyle()
        updateRecallVisibility()
    }

    /**
     * Marks exactly one of the four style buttons as selected. A style outside the four leaves the
     * buttons as they were, but it is still saved and sent to the callback.
     */
    fun updateBrushStyle() {
        when (brushStyle) {
            BrushStyle.BRUSH_STYLE_SLENDER -> {
                viewBinding.ivBrushSlender.isSelected = true
                viewBinding.ivBrushNormal.isSelected = false
                viewBinding.ivBrushThick.isSelected = false
                viewBinding.ivBrushMosaic.isSelected = false
            }
            BrushStyle.BRUSH_STYLE_NORMAL -> {
                viewBinding.ivBrushSlender.isSelected = false
                viewBinding.ivBrushNormal.isSelected = true
                viewBinding.ivBrushThick.isSelected = false
                viewBinding.ivBrushMosaic.isSelected = false
            }
            BrushStyle.BRUSH_STYLE_THICK -> {
                viewBinding.ivBrushSlender.isSelected = false
                viewBinding.ivBrushNormal.isSelected = false
                viewBinding.ivBrushThick.isSelected = true
                viewBinding.ivBrushMosaic.isSelected = false
            }
            BrushStyle.BRUSH_STYLE_MOSAIC -> {
                viewBinding.ivBrushSlender.isSelected = false
                viewBinding.ivBrushNormal.isSelected = false
                viewBinding.ivBrushThick.isSelected = false
                viewBinding.ivBrushMosaic.isSelected = true
            }
            else -> {}
        }
        BrushSettings.brushStyle = brushStyle
        callback?.setBrush(brushColor, brushStyle)
    }

    fun updateSignColor() {
        // When the fragment is detached, brushColor keeps its previous value and the sign is not
        // recolored.
        val context = context ?: return
        brushColor = BrushSettings.getDefaultColor(context)
        ((viewBinding.ivBrushSign.background) as GradientDrawable).setColor(brushColor)
    }

    fun updateRecallVisibility() {
        val record = EditRecordManager.getLastRecord(mediaId)
        if (record == null) {
            viewBinding.ivEditRecall.visibility = View.GONE
        } else {
            viewBinding.ivEditRecall.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_done -> {
                // Any drawing is reported by onDismiss, which runs as part of this dismissal.
                dismissAllowingStateLoss()
            }
            R.id.iv_edit_recall -> {
                // Counts as an edit even when nothing is left to clear.
                edited = true
                callback?.clearBrush()
            }
            R.id.iv_brush_slender -> {
                // Tapping the style that is already selected does nothing, so BrushSettings and
                // the callback are not updated again.
                if (viewBinding.ivBrushSlender.isSelected) return
                brushStyle = BrushStyle.BRUSH_STYLE_SLENDER
                updateBrushStyle()
            }
            R.id.iv_brush_normal -> {
                if (viewBinding.ivBrushNormal.isSelected) return
                brushStyle = BrushStyle.BRUSH_STYLE_NORMAL
                updateBrushStyle()
            }
            R.id.iv_brush_thick -> {
                if (viewBinding.ivBrushThick.isSelected) return
                brushStyle = BrushStyle.BRUSH_STYLE_THICK
                updateBrushStyle()
            }
            R.id.iv_brush_mosaic -> {
                if (viewBinding.ivBrushMosaic.isSelected) return
                brushStyle = BrushStyle.BRUSH_STYLE_MOSAIC
                updateBrushStyle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EditBottomSheetDialog)
        // Without arguments, mediaId falls back to 0 and isVideo to false, so the image overlay
        // and the mosaic button are shown.
        mediaId = arguments?.getLong("mediaId") ?: 0L
        isVideo = arguments?.getBoolean("isVideo") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogEditBrushBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the listener true if any touch or recall tap happened while the dialog was open.
        callback?.onEditDataChanged(edited)
    }

    override fun onStart() {
        // Sets up the window before super.onStart shows the dialog: transparent, undimmed and
        // full-screen. The navigation bar turns black only when the activity has one.
        val window = dialog!!.window ?: return
        window.setWindowAnimations(R.style.BottomSheetAnimation)
        window.setBackgroundDrawableResource(R.color.transparent)
        window.setDimAmount(0f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        StatusBarUtils.clearDarkStatusBar(window)
        if (AppStatusBarUtils.hasNavigationBar(activity)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setNavigationBarColor(Color.BLACK)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so the first setBrush calls reach the callback before any touch
        // listener is attached.
        initView()
        bindListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment in a transaction that allows state loss. A failure is logged to
        // CrashReporter instead of thrown, and the dialog then does not appear.
        try {
            manager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(this@BrushEditDialog, tag)
            }.commitAllowingStateLoss()
        } catch (e: Exception) {
            CrashReporter.log(Log.getStackTraceString(e))
        }
    }

    companion object {
        fun newInstance(
            mediaId: Long, isVideo: Boolean, brushEditCallback: DoodleListener
        ): BrushEditDialog = BrushEditDialog().apply {
            // The listener is kept only in a field, while mediaId and isVideo go into the
            // arguments bundle.
            setCallback(brushEditCallback)
            arguments = Bundle().apply {
                putLong("mediaId", mediaId)
                putBoolean("isVideo", isVideo)
            }
        }
    }

}

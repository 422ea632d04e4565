/*
 * Decodes a locally stored SVGA file into a video entity and publishes it, paired with its item,
 * through a LiveData. attach must set the context before the first playAnimation call, which then
 * lazily creates and initialises the shared parser. currentKey records the item sent for decoding
 * so that a repeated key is ignored. It is cleared only when decoding fails, the file is missing,
 * or setCurrentKey is called.
 */
package com.qualatec.im.conversation.svga.service

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.svga.repository.bean.SVGAData
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.FileInputStream
import java.io.FileNotFoundException

class AnimationServiceImpl : SvgaRepositoryProvider {
    companion object

    /**
     * Fed with postValue from the parse callback, so any thread may write it; if two values are
     * posted before observers run, only the later one reaches them.
     */
    private val _resultLiveData: MutableLiveData<SvgaWrapper> = MutableLiveData()

    private lateinit var mContext: Context

    /**
     * Key of the last item sent for decoding; it stays set after a successful decode, so the same
     * key is skipped until it is cleared.
     */
    private var currentKey: String? = null

    private var initialized: Boolean = false

    var player: SVGAParser? = null

    fun attach(application: Application) {
        mContext = application.applicationContext
    }

    fun release() {
    }

    fun getResultLiveData(): MutableLiveData<SvgaWrapper> {
        return _resultLiveData
    }

    fun setCurrentKey(animationKey: String?) {
        currentKey = animationKey
    }

    fun playAnimation(svga: SVGAData) {
        // Runs once; mContext must already be set by attach, or reading the lateinit property
        // throws.
        if (!initialized) {
            initialized = true
            player = SVGAParser.shareParser()
            player!!.init(mContext)
        }

        if (TextUtils.equals(currentKey, svga.key)) {
            Logger.get().d(
                "IAnimationService",
                "processAnimation playSVGA is playing ${svga.key}"
            )
            return
        }
        try {
            setCurrentKey(svga.key)
            player!!.decodeFromInputStream(FileInputStream(svga.local), svga.key,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        _resultLiveData.postValue(SvgaWrapper(svga, videoItem))
                    }

                    override fun onError() {
                        // Clearing the key lets a later call retry the same item.
                        setCurrentKey(null)
                        Logger.get().e(
                            "IAnimationService",
                            "processAnimation decodeFromInputStream onError =${svga.key}"
                        )
                    }
                },
                true,
                SilentFileCallback(),
                svga.key
            )

        } catch (e: FileNotFoundException) {
            setCurrentKey(null)
            e.printStackTrace()
            Logger.get().e(
                "IAnimationService",
                "processAnimation decodeFromInputStream FileNotFoundException =${svga.key}"
            )
        }
    }
}

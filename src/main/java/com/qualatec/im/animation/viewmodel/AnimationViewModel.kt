/*
 * Decodes SVGA animation files from local storage and publishes each decoded result through
 * LiveData. The parser is set up on the first decodeSVGA call. A stored key for the animation in
 * progress makes repeat requests with the same key get dropped. The key is cleared on a decode
 * error or a missing file, but after a successful decode it stays set until setPlayingAnimationKey
 * is called again.
 */
package com.qualatec.im.animation.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.animation.bean.SVGAData
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.FileInputStream
import java.io.FileNotFoundException

class AnimationViewModel(application: Application)  : AndroidViewModel(application)  {

    private val TAG = "AnimationViewModel"
    private val mContext: Context = application.applicationContext

    private var mSVGAParser: SVGAParser? = null
    /**
     * Filled with postValue from the parser callback, so observers receive each result on the main
     * thread.
     */
    private var mSVGALiveData = MutableLiveData<SvgaWrapper>()
    /**
     * Guards the one-time parser setup in decodeSVGA.
     */
    private var isSVGAInit = false
    private var mPlayingAnimation: String? = null


    fun getSVGALiveData(): MutableLiveData<SvgaWrapper> {
        return mSVGALiveData
    }

    fun decodeSVGA(svga: SVGAData) {
        if (!isSVGAInit) {
            isSVGAInit = true
            mSVGAParser = SVGAParser.shareParser()
            mSVGAParser!!.init(mContext)
        }

        // TextUtils.equals also counts two nulls as equal, so a null key is dropped while nothing
        // is stored.
        if (TextUtils.equals(mPlayingAnimation, svga.key)) {
            Logger.get().d(TAG, "processAnimation playSVGA is playing ${svga.key}")
            return
        }

        try {
            // The key is stored before decoding starts, so a second request for it during decoding
            // is already rejected by the check above.
            setPlayingAnimationKey(svga.key)

            // FileInputStream throws FileNotFoundException here if svga.local is missing, before
            // the parser is reached.
            mSVGAParser!!.decodeFromInputStream(
                FileInputStream(svga.local),
                svga.key,
                object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        // Clearing the key lets the same animation be requested again after a
                        // failed decode.
                        setPlayingAnimationKey(null)
                        Logger.get()
                            .e(TAG, "processAnimation decodeFromInputStream onError =${svga.key}")
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mSVGALiveData.postValue(SvgaWrapper(svga, videoItem))
                    }
                },
                true,
                NoOpFileListCallback(),
                svga.key
            )
        } catch (e: FileNotFoundException) {
            // Same reset as onError, because no decode was started.
            setPlayingAnimationKey(null)
            e.printStackTrace()
            Logger.get()
                .e(TAG, "processAnimation decodeFromInputStream FileNotFoundException =${svga.key}")
        }
    }

    fun setPlayingAnimationKey(animationKey: String?) {
        mPlayingAnimation = animationKey
    }

    /**
     * Pairs the request with its decoded entity so observers can tell which animation a result
     * belongs to.
     */
    data class SvgaWrapper(
        val svga: SVGAData,
        val videoItem: SVGAVideoEntity
    ) {
        override fun toString(): String {
            return "SVGAWrapper(svga=$svga, videoItem=$videoItem)"
        }
    }
}

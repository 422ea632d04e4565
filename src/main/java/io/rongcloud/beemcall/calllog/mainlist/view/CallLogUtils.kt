/*
 * Standalone helpers for the call log list: awaiting an RxJava value in a coroutine, comparing
 * lists, MD5 hex hashing, and turning call direction, media type and status into icons and
 * localized labels read through the context on CallApi.CallApiHolder. setVisible is a data binding
 * adapter for the android:visible layout attribute.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import android.text.format.DateUtils
import android.view.View

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import cn.rongcloud.rtc.base.RCRTCMediaType

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.CallStatusCodes

import app.util.GsonUtils

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale

import kotlinx.coroutines.CompletableDeferred

import io.reactivex.rxjava3.core.Observable

/**
 * Suspends until the first emitted value completes the deferred; later values are ignored, and an
 * error resumes the caller with null instead of throwing.
 */
suspend fun <D : Any> Observable<D>.awaitResult(): D? {
    val deferred = CompletableDeferred<D?>()
    subscribe({
        deferred.complete(it)
    }, {
        deferred.complete(null)
    })
    return deferred.await()
}

fun <D> Iterable<D>.anyMatch(callback: (D) -> Boolean): Boolean {
    return firstOrNull { callback(it) } != null
}

fun List<*>.listToString(): String = Arrays.toString(this.toTypedArray());

fun bytesToHex(md5Bytes: ByteArray): String {
    val stringBuffer = StringBuffer()
    md5Bytes.forEach {
        // The byte is masked to 0 to 255, and adding 0x100 forces three hex digits so substring(1)
        // keeps a zero-padded pair, e.g. 0x0A gives 10a, then 0a.
        val temp = ((it.toInt() and 0xFF) + 0x100).toString(16).substring(1)
        stringBuffer.append(temp)
    }
    return stringBuffer.toString().lowercase(Locale.getDefault())
}

/**
 * Any media type other than audio or video falls back to the outgoing audio icon.
 */
@DrawableRes
fun getCallIconRes(isOutCall: Boolean, mediaType: RCRTCMediaType): Int = when {
    isOutCall && mediaType == RCRTCMediaType.AUDIO -> R.drawable.ic_call_audio_out
    isOutCall && mediaType == RCRTCMediaType.VIDEO -> R.drawable.ic_call_video_out
    !isOutCall && mediaType == RCRTCMediaType.AUDIO -> R.drawable.ic_call_audio_in
    !isOutCall && mediaType == RCRTCMediaType.VIDEO -> R.drawable.ic_call_video_in
    else -> R.drawable.ic_call_audio_out
}

/**
 * Ended and error calls show the duration label with the seconds formatted as mm:ss, the other
 * listed statuses a fixed string, and unknown codes an empty string.
 */
fun getCallStatusText(callStatus: Int, duration: Long): String {
    return when (callStatus) {
        CallStatusCodes.ended -> {
            // An ended call formatted as 00:00 is shown as 00:01, so a call under one second still
            // shows a length; error durations are not adjusted.
            val sightDuration: String = DateUtils.formatElapsedTime(duration)
            val string: String =
                CallApi.CallApiHolder.context.getResources().getString(R.string.duration)
            "${string} ${if (sightDuration == "00:00") "00:01" else sightDuration}"
        }

        CallStatusCodes.error -> {
            val sightDuration: String = DateUtils.formatElapsedTime(duration)
            CallApi.CallApiHolder.context.getResources()
                .getString(R.string.duration) + " " + sightDuration
        }

        CallStatusCodes.canceled -> CallApi.CallApiHolder.context.getResources()
            .getString(R.string.canceled)

        CallStatusCodes.declined -> CallApi.CallApiHolder.context.getResources()
            .getString(R.string.declined)

        CallStatusCodes.noAnswer -> CallApi.CallApiHolder.context.getResources()
            .getString(R.string.no_answer)

        CallStatusCodes.missed -> CallApi.CallApiHolder.context.getResources()
            .getString(R.string.missed)

        else -> {
            ""
        }
    }
}

/**
 * A change means different sizes or any unequal element at the same index; two empty lists count
 * as unchanged.
 */
fun <D> List<D>.isListChanged(newList: List<D>): Boolean {
    return when {
        newList.size != size -> true
        newList.isEmpty() -> false
        else -> {
            for ((index, data) in newList.withIndex()) {
                if (data != this[index]) {
                    return true
                }
            }
            false
        }
    }
}

/**
 * 该接口主要用于计算输入流的 md5，常用于计算文件 md5
 * @receiver InputStream 传入文件流
 * @return String? 返回 md5 计算成功返回该值，失败返回 null
 */
fun InputStream.md5OfStream(): String? {
    // 缓冲区大小（这个可以抽出一个参数）
    val buffer = ByteArray(1024)
    var read: Int = 0
    try {
        val md5Digest: MessageDigest = MessageDigest.getInstance("MD5")
        // 读到流末尾（-1）为止
        do {
            // Reads up to 1024 bytes per pass, feeds only positive counts to the digest, and stops
            // when read returns -1.
            read = this.read(buffer)
            if (read > 0) {
                md5Digest.update(buffer, 0, read)
            }
        } while (read != -1)
        val md5i: ByteArray = md5Digest.digest()

        // 16进制数字
        val md5Str: String = bytesToHex(md5i)

        return md5Str
    } catch (ignored: Exception) {

    } finally {
        // The stream is closed on success and failure alike, and a close error is ignored.
        try {
            this.close()
        } catch (e: Exception) {
        }
    }
    // Reached only when getting the digest or reading threw.
    return null
}

/**
 * 该接口主要用于计算字符串的 md5 码
 */
fun String.md5OfString(): String {
    // The string's bytes are hashed through md5OfStream, and a failure gives an empty string.
    val tmpStream: InputStream = ByteArrayInputStream(this.toByteArray())
    return tmpStream.md5OfStream() ?: ""
}


// 超过 10 个字符时截断并追加省略号
fun String.ellipsize(): String {
    // Keeps the first 10 characters, so a 12-character name becomes those 10 plus three dots.
    return if (this.length > 10) this.substring(0, 10) + "..." else this
}

fun Any.toJsonString(): String = GsonUtils.toJson(this)

// 可直接在 xml 中关联该方法来处理可见不可见的问题
@BindingAdapter("android:visible")
fun setVisible(view: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

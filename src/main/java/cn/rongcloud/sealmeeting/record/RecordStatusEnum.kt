/*
 * Recording task states, checked by lint through @IntDef on parameters, functions and fields;
 * SOURCE retention means nothing is kept at runtime.
 */
package cn.rongcloud.sealmeeting.record

import androidx.annotation.IntDef

// 录制状态
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@IntDef(RecordStatusEnum.NONE,RecordStatusEnum.RECORDING,RecordStatusEnum.PAUSEING,
    RecordStatusEnum.STOPPED)
annotation class RecordStatusEnum {
    companion object {
        //未录制
        const val NONE = 0

        //录制中
        const val RECORDING = 1

        //录制暂停
        const val PAUSEING = 2

        //已停止，本次会议将不再录制
        const val STOPPED = 10

    }
}

/*
 * Contract for an AR resource cacher that hands face, gesture and face-beauty lists to callbacks
 * rather than returning them, downloads given resources, and offers release and blue-point
 * clearing.
 */
package io.rong.callkit.faceunity.model

import io.rong.callkit.faceunity.datas.LocalArResource
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource

interface IARResourceCacher {
    fun getFaceList(callback: (List<LocalArResource>) -> Unit)
    fun getGestureList(callback : (List<LocalArResource>) -> Unit)
    fun getFaceBeautyList(callback: (List<LocalFaceBeautyResource>) ->Unit)
    fun downloadResources(localList: List<LocalArResource>);
    fun release()
    fun clearBlueFacePoint()
    fun clearBlueGesturePoint()
}

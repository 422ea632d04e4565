/*
 * Supplies the AR face, gesture and beauty lists to callers, combining a disk cache held by
 * ArResourceLocalCacher with lists fetched through CallService. Face and gesture requests first
 * hand back any cached list, then fetch from the server and, only when the result differs, update
 * the cache on a private single-thread coroutine scope and deliver the new list. Beauty entries
 * are kept only in memory after the first successful fetch. release() shuts down the local cacher,
 * the scope and its thread, so no other method should be called afterwards.
 */
package io.rong.callkit.faceunity.model

import android.content.Context
import com.qualatec.baselib.net.RetrofitClient
import com.google.gson.Gson
import io.rong.callkit.faceunity.datas.FaceUnityDataWrapper
import io.rong.callkit.faceunity.datas.LocalArResource
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource
import io.rong.callkit.net.CallService
import io.rong.callkit.net.sendRequest
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor

/**
 * The scope runs on one dedicated thread, so cache comparisons and updates from separate responses
 * never overlap, and the SupervisorJob keeps one failed coroutine from cancelling the others.
 */
class ARResourceCacher(
    context: Context,
    private val retrofitClient: RetrofitClient,
    var arCallback: ArCallback?
) :IARResourceCacher,CoroutineScope by CoroutineScope(
    Executors.newSingleThreadExecutor()
        .asCoroutineDispatcher() + SupervisorJob()
),LogObservable{
    override val TAG="ARResourceCacher"
    /**
     * Stays null until the first successful beauty response and is never refreshed after that; two
     * calls made before that response each send a request.
     */
    private var faceBeautyList:ArrayList<LocalFaceBeautyResource>?=null
    private val arResourceLocalCacher:ArResourceLocalCacher
    init{
        val folder=File(context.filesDir,"ar_resource/")
        folder.mkdirs()
        // The cacher receives the arCallback value present at construction, so later assignments
        // to arCallback, including the null set in release(), do not reach it.
        arResourceLocalCacher=ArResourceLocalCacher(folder,context,arCallback,this)
    }

    /**
     * On a failed request the error is only logged and the callback is never invoked.
     */
    override fun getFaceBeautyList(callback: (List<LocalFaceBeautyResource>) -> Unit) {
        log("getFaceBeautyList")
        if(faceBeautyList==null){
            getBeautyListFromServer(callback)
        }else{
            callback.invoke(faceBeautyList!!)
        }
    }

    override fun getFaceList(callback: (List<LocalArResource>) -> Unit) {
        log("getFaceList")
        // The local cache is delivered first, the server list is still requested afterwards
        if(arResourceLocalCacher.hasLocalFaceDatas()){
            log("getFaceList has local:${
                arResourceLocalCacher.getFaceListFromLocal()!!.cacheList.map {
                    "${it.arResource.bundleName} ${it.isDownloaded} ${it.showBluePoint}"
                }
            }")
            callback(arResourceLocalCacher.getFaceListFromLocal()!!.cacheList)
        }
        log("getFaceList get from server")
        // The callback can therefore run twice: once now with the cached list, and later with the
        // updated list when the server list differs.
        getFaceListFromServer(callback)
    }

    override fun getGestureList(callback: (List<LocalArResource>) -> Unit) {
        log("getGestureList")
        if(arResourceLocalCacher.hasLocalGestureDatas()){
            log("getGestureList has local:${
                arResourceLocalCacher.getGestureListFromLocal()!!.cacheList.map {
                    "${it.arResource.bundleName} ${it.isDownloaded} ${it.showBluePoint}"
                }
            }")
            callback(arResourceLocalCacher.getGestureListFromLocal()!!.cacheList)
        }
        log("getGestureList get from server")
        getGestureListFromServer(callback)
    }

    override fun release() {
        arResourceLocalCacher.release()
        // Cancelling first means responses that arrive later start coroutines that are already
        // cancelled, so their bodies never run.
        cancel()
        (coroutineContext[ContinuationInterceptor] as? ExecutorCoroutineDispatcher)?.close()
        arCallback=null
    }

    private fun getBeautyListFromServer(callback: (List<LocalFaceBeautyResource>) -> Unit){
        retrofitClient.createService(CallService::class.java)
            .getBeautyList().sendRequest({
                faceBeautyList= arrayListOf()
                it.faceBeautyList.forEach {resource->
                    var json=resource.bundleUrl
                    // These remove the literal two-character sequences backslash-n and backslash-t
                    // from the JSON text held in bundleUrl before parsing.
                    json=json.replace("\\n","")
                    json=json.replace("\\t","")
                    val data=Gson().fromJson(json,FaceUnityDataWrapper::class.java)
                    // Entries whose JSON parses to null are dropped, so the list can be shorter
                    // than the response.
                    if(data!=null){
                        resource.data=data
                        faceBeautyList?.add(LocalFaceBeautyResource(resource,false))
                    }
                }
                callback.invoke(faceBeautyList!!)
            }, { code, msg ->
                log("onFailure $code $msg")
            })
    }

    private fun getFaceListFromServer(callback: (List<LocalArResource>) -> Unit){
        retrofitClient.createService(CallService::class.java)
            .getFaceList().sendRequest({

                log("getFaceListFromServer1 receive:${it.list.map {item->item.bundleName }}")
                launch{
                    // Only refresh the local cache when the server list differs from it
                    if(!arResourceLocalCacher.isLocalFaceSame(it.list)){
                        val result=arResourceLocalCacher.updateFaceResource(it.list)
                        log("getFaceListFromServer2 receive:${result.map {item->
                            "${item.arResource.bundleName} ${item.isDownloaded} ${item.showBluePoint}"
                        }}")
                        // The face result is handed over on the main thread.
                        withContext(Dispatchers.Main){
                            callback.invoke(result)
                        }
                    }
                }

            }, { code, msg ->
                log("onFailure $code $msg")
            })
    }

    private fun getGestureListFromServer(callback: (List<LocalArResource>) -> Unit){
        retrofitClient.createService(CallService::class.java)
            .getGestureList().sendRequest({
                log("getGestureListFromServer receive:${it.list?.toTypedArray().contentToString()}")
                launch{
                    if(!arResourceLocalCacher.isLocalGestureSame(it.list)){
                        val result=arResourceLocalCacher.updateGestureResource(it.list)
                        log("getGestureListFromServer2 receive:${result.map {item->
                            "${item.arResource.bundleName} ${item.isDownloaded} ${item.showBluePoint}"
                        }}")
                        // Unlike the face path, this callback runs on the scope's own thread, not
                        // the main thread.
                        callback.invoke(result)
                    }
                }
            }, { code, msg ->
                log("onFailure $code $msg")
            })
    }

    override fun clearBlueFacePoint() {
        arResourceLocalCacher.clearFaceBluePoints()
    }

    override fun clearBlueGesturePoint() {
        arResourceLocalCacher.clearGestureBluePoints()
    }

    override fun downloadResources(list: List<LocalArResource>) {
        arResourceLocalCacher.downloadItems(list)
    }

}

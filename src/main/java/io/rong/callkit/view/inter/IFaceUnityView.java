package io.rong.callkit.view.inter;

import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;

import java.util.List;

import kotlin.Unit;

/**
 * desc  :美颜、美妆、手势的接口
 */
public interface IFaceUnityView {
    /**
     * 重置美颜美妆 ui
     */
    void resetFaceMask();

    /**
     * 获取美颜的数据结果
     * @param faceBeautyResources 美颜配置
     * @param isSetFaceBeautyLevel 此美颜配置是否设置美颜参数值
     * @return kotlin.Unit
     */
    Unit getFaceBeautyFinish(List<LocalFaceBeautyResource> faceBeautyResources, boolean isSetFaceBeautyLevel);

    /**
     * 获取美妆贴纸的数据结果
     * @param arResources 美妆贴纸资源
     * @return kotlin.Unit
     */
    Unit getFaceMaskFinish(List<LocalArResource> arResources);

    /**
     * 获取手势贴纸的数据结果
     * @param arResources 手势贴纸资源
     */
    void getGestureFinish(List<LocalArResource> arResources);

    /**
     * 贴纸下载成功的回调
     * @param resource 相关资源
     */
    void ArResourceDownloadSuccess(LocalArResource resource);

    /**
     * 贴纸下载失败的回调
     * @param resource 相关资源
     */
    void ArResourceDownloadFailed(LocalArResource resource);

    /**
     * 是否是第一次进入美颜的页面
     * @return true 是，false 不是
     */
    boolean isFirstClickBeauty();

    /**
     * 是否是第一次进入美妆贴纸的页面
     * @return true 是，false 不是
     */
    boolean isFirstClickMask();

    /**
     * 是否是第一次进入手势贴纸的页面
     * @return true 是，false 不是
     */
    boolean isFirstClickGesture();

    /**
     * 隐藏人脸检测的 UI
     */
    void hideFaceTrackView();
}

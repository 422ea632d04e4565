package cn.rongcloud.sealmeeting.screenShare;

import cn.rongcloud.rtc.core.SurfaceTextureHelper;

/**
 * Adds no methods. It redeclares onTexture only to document its parameters for screen frames.
 */
public interface ScreenFrameSink extends SurfaceTextureHelper.TextureListener {
    /**
     * 接收一帧可渲染对象纹理
     *
     * @param textureId 目标纹理
     * @param width     目标纹理宽
     * @param height    目标纹理高
     * @param matrix    纹理转移矩阵
     * @param rotation  旋转角度
     * @param timestamp 时间戳
     */
    @Override
    void onTexture(int textureId, int width, int height, float[] matrix, int rotation, long timestamp);
}

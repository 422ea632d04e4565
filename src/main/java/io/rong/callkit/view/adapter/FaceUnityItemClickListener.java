package io.rong.callkit.view.adapter;

import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;

/** 特效点击事件监听接口，用于将点击事件从 ViewHolder 回传到 Adapter. */
public interface FaceUnityItemClickListener {

  /**
   * 特效道具切换
   *
   * @param localArResource 即将要选择的新特效
   */
  void faceMaskItemClick(LocalArResource localArResource);

  /**
   * 手势切换
   *
   * @param gesture 即将要选择的新手势
   */
  void gestureItemClick(LocalArResource gesture);
  /**
   * 当美颜选中的item改变
   *
   * @param faceBeauty 选中的美颜项
   */
  void faceBeautyItemClick(LocalFaceBeautyResource faceBeauty);
}

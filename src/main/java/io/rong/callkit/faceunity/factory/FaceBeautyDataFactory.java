/*
 * Builds one face-beautification item from the bundled graphics asset and installs it as the
 * RenderKit singleton's beauty item. It then toggles that item or copies a FaceUnityDataWrapper's
 * settings onto it. The enabled flag is read from the item built here, while toggling and updates
 * go to whatever item the render kit currently returns, so the two match only while nothing else
 * replaces that item.
 */
package io.rong.callkit.faceunity.factory;

import am.EmoticonBoard;

import cm.RenderKit;

import com.qualatec.common.business.loadpadresources.PlayAssetProvider;

import io.rong.callkit.faceunity.datas.FaceUnityDataWrapper;
import io.rong.callkit.faceunity.factory.inte.AbstractFaceBeautyDataFactory;

import jm.ConstructorMarker;

public class FaceBeautyDataFactory extends AbstractFaceBeautyDataFactory {

    private final RenderKit mFURenderKit = RenderKit.getInstance();
    /**
     * Answers isFaceBeautyEnable and is the item given to the render kit in the constructor.
     */
    private final ConstructorMarker defaultFaceBeauty;

    public FaceBeautyDataFactory() {
        PlayAssetProvider instance = PlayAssetProvider.getInstance();
        defaultFaceBeauty = new ConstructorMarker(new EmoticonBoard(instance.getResAbsoluteAssetPath("bundle/graphics/face_beautification.bundle")));
        // Side effect: each new factory replaces the render kit's current beauty item with its
        // own.
        mFURenderKit.setBeautyItem(defaultFaceBeauty);
    }

    @Override
    public boolean isFaceBeautyEnable() {
        return defaultFaceBeauty.isEnable();
    }

    @Override
    public void enableFaceBeauty(boolean enable) {
        // With no beauty item installed, the call is silently dropped.
        if (mFURenderKit.getBeautyItem() == null) return;
        mFURenderKit.getBeautyItem().setEnable(enable);
    }

    @Override
    public void updateFaceBeauty(FaceUnityDataWrapper bSkinWrapper) {
        // With no item, the settings are dropped and nothing is enabled. Once an item exists, a
        // null wrapper throws NullPointerException at the first getter.
        if (mFURenderKit.getBeautyItem() == null) return;
        ConstructorMarker faceBeauty = mFURenderKit.getBeautyItem();
        faceBeauty.setBlurIntensity(bSkinWrapper.getBlurIntensity());
        // Mode 2 is fixed here and never taken from the wrapper, so each update overwrites any
        // mode set elsewhere.
        faceBeauty.setBeautyMode(2);
        faceBeauty.setCanthusIntensity(bSkinWrapper.getCanthusIntensity());
        faceBeauty.setCheekBonesIntensity(bSkinWrapper.getCheekBonesIntensity());
        faceBeauty.setCheekNarrowIntensity(bSkinWrapper.getCheekNarrowIntensity());
        faceBeauty.setCheekSmallIntensity(bSkinWrapper.getCheekSmallIntensity());
        faceBeauty.setCheekThinningIntensity(bSkinWrapper.getCheekThinningIntensity());
        faceBeauty.setCheekVIntensity(bSkinWrapper.getCheekVIntensity());
        faceBeauty.setChinIntensity(bSkinWrapper.getChinIntensity());
        faceBeauty.setColorIntensity(bSkinWrapper.getColorIntensity());
        faceBeauty.setEyeBrightIntensity(bSkinWrapper.getEyeBrightIntensity());
        faceBeauty.setEyeCircleIntensity(bSkinWrapper.getEyeCircleIntensity());
        faceBeauty.setEyeEnlargingIntensity(bSkinWrapper.getEyeEnlargingIntensity());
        faceBeauty.setEyeRotateIntensity(bSkinWrapper.getEyeRotateIntensity());
        faceBeauty.setEyeSpaceIntensity(bSkinWrapper.getEyeSpaceIntensity());
        faceBeauty.setFilterIntensity(bSkinWrapper.getFilterIntensity());
        faceBeauty.setFilterName(bSkinWrapper.getFilterName());
        faceBeauty.setForHeadIntensity(bSkinWrapper.getForHeadIntensity());
        faceBeauty.setLowerJawIntensity(bSkinWrapper.getLowerJawIntensity());
        faceBeauty.setMouthIntensity(bSkinWrapper.getMouthIntensity());
        faceBeauty.setLongNoseIntensity(bSkinWrapper.getLongNoseIntensity());
        faceBeauty.setNoseIntensity(bSkinWrapper.getNoseIntensity());
        faceBeauty.setPhiltrumIntensity(bSkinWrapper.getPhiltrumIntensity());
        faceBeauty.setRedIntensity(bSkinWrapper.getRedIntensity());
        faceBeauty.setRemoveLawPatternIntensity(bSkinWrapper.getRemoveLawPatternIntensity());
        faceBeauty.setRemovePouchIntensity(bSkinWrapper.getRemovePouchIntensity());
        faceBeauty.setSharpenIntensity(bSkinWrapper.getSharpenIntensity());
        faceBeauty.setSmileIntensity(bSkinWrapper.getSmileIntensity());
        faceBeauty.setToothIntensity(bSkinWrapper.getToothIntensity());
        // Enables the item built in the constructor, so calling this after stopFaceBeauty turns
        // beautification back on with the new values.
        defaultFaceBeauty.setEnable(true);
    }
}

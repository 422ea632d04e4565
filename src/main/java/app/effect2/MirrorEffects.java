/*
 * Keeps one shared pair of "Transform 2D" video effects for mirroring camera or video frames: one
 * flips horizontally and one rotates by 180 degrees. Each getter creates its effect lazily through
 * the effect SDK context and caches it in a field, so later calls return the same object.
 * getEffects packs whatever the two fields currently hold into one reused list. release drops all
 * three references, so the next getter call builds a new effect.
 */
package app.effect2;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsRational;
import com.meicam.effect.sdk.NvsVideoEffect;

import java.util.ArrayList;
import java.util.List;

//镜像特效
public class MirrorEffects {

    public MirrorEffects() {
    }

    /**
     * Null until getHorizontalFlipEffect first runs, and null again after release.
     */
    public NvsVideoEffect horizontalFlipEffect;
    public NvsVideoEffect rotateEffect;
    /**
     * One list instance is reused across getEffects calls and is replaced only after release.
     */
    public List<NvsVideoEffect> effectList;

    /**
     * Holder class that builds the instance when it is first used; class initialization makes that
     * creation happen once.
     */
    public static class SingletonHolder{
        public static final MirrorEffects INSTANCE = new MirrorEffects();

        public static MirrorEffects getInstance(){
            return SingletonHolder.INSTANCE;
        }
    }

    public static MirrorEffects getInstance(){
        return MirrorEffects.SingletonHolder.getInstance();
    }

    /**
     * Clears only the references held here; the next getter call after this creates a fresh effect
     * through the SDK context.
     */
    public void release(){
        if (null != horizontalFlipEffect){
            horizontalFlipEffect = null;
        }
        if (null != rotateEffect){
            rotateEffect = null;
        }
        if (null != effectList){
            effectList.clear();
            effectList = null;
        }
    }

    //水平翻转特效
    public NvsVideoEffect getHorizontalFlipEffect(){
        if (null == horizontalFlipEffect) {
            //创建（添加）视频特效 2D变形 特效
            NvsRational displayAspectRatio = new NvsRational(9, 16);
            // The effect is built for a 9:16 display aspect ratio, so the same ratio applies
            // whatever the frame size is.
            horizontalFlipEffect = NvsEffectSdkContext.getInstance().createVideoEffect("Transform 2D", displayAspectRatio);
            // A horizontal scale of -1 mirrors the frame left to right and keeps its width.
            horizontalFlipEffect.setFloatVal("Scale X", -1);
        }
        return horizontalFlipEffect;
    }
    //180旋转特效
    public NvsVideoEffect getRotateEffect(){
        if (null == rotateEffect) {
            //创建（添加）视频特效 2D变形 特效
            NvsRational displayAspectRatio = new NvsRational(9, 16);
            rotateEffect = NvsEffectSdkContext.getInstance().createVideoEffect("Transform 2D", displayAspectRatio);
            // The value 180 turns the frame upside down, around the same Transform 2D effect type
            // used for the flip.
            rotateEffect.setFloatVal("Rotation", 180);
        }
        return rotateEffect;
    }

    /**
     * Reads the fields, not the getters, so an effect whose getter has not run yet goes into the
     * list as null. The list always holds two entries, flip first and rotation second.
     */
    public List<NvsVideoEffect> getEffects(){
        if (null == effectList){
            effectList = new ArrayList<>();
        }
        effectList.clear();
        effectList.add(horizontalFlipEffect);
        effectList.add(rotateEffect);
        return effectList;
    }
}

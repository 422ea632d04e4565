package cn.rongcloud.sealmeeting.bean.repo;

/**
 * Reply to asking for an image-upload token; callers only pass it on.
 */
public class UploadImgTokenRepo {
}

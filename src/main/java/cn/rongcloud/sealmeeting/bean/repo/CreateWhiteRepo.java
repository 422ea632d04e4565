package cn.rongcloud.sealmeeting.bean.repo;

/**
 * Reply to creating a meeting's whiteboard; callers only pass it on.
 */
public class CreateWhiteRepo {
}

package cn.rongcloud.sealmeeting.bean.repo;

/**
 * Reply to refreshing the IM token; callers only pass it on.
 */
public class RefreshIMTokenRepo {
}

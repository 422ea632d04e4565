package cn.rongcloud.sealmeeting.bean.repo;

/**
 * Reply to signing in with a phone and code; callers only pass it on.
 */
public class LoginRepo {
}

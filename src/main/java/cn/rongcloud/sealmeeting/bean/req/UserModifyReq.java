package cn.rongcloud.sealmeeting.bean.req;

/**
 * Request body for changing the signed-in user's profile: either the nick name, or one named
 * field (key) set to value.
 */
public class UserModifyReq {
    private String nickName;
    private String key;
    private String value;

    public UserModifyReq(String nickName) {
        this.nickName = nickName;
    }

    public UserModifyReq(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getNickName() {
        return nickName;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

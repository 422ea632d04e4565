package cn.rongcloud.sealmeetinglib.bean.req;

/**
 * Request body naming the member that a control call (kick, set or unset speaker, host transfer) acts on.
 */
public class MemberControlNtfyReq {

    private String userId;

    public MemberControlNtfyReq(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}

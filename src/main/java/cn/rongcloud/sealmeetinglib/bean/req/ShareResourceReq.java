package cn.rongcloud.sealmeetinglib.bean.req;

/**
 * Request body naming the resource that is started or stopped being shared.
 */
public class ShareResourceReq {

    private String resourceId;

    public ShareResourceReq(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }
}

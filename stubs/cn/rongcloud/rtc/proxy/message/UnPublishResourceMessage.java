// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.proxy.message;

import android.os.Parcel;

import app.util3.ResourceTools;

import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The room message that tells the other members which resources a user stopped publishing:
 * {"uris": [...], "ignore": false}, each entry a {@link MediaResourceInfo} in its "uris" form.
 */
@MessageTag(value = "RTC:UnpublishResource", flag = MessageTag.NONE)
public class UnPublishResourceMessage extends MessageContent {
    private final List<MediaResourceInfo> resources;

    public UnPublishResourceMessage(List<MediaResourceInfo> resources) {
        this.resources = resources == null ? new ArrayList<>() : resources;
    }

    @Override
    public byte[] encode() {
        return ResourceTools.buildUnpublishJson(resources, false, null).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the encoded form travels; it is not read back from a parcel here. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(new String(encode(), StandardCharsets.UTF_8));
    }
}

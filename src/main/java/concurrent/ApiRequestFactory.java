package concurrent;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.net.model.BMShimoFilePreviewRequestBean;
import com.qualatec.ultralib.net.model.BMShimoPermissionRequestBean;
import com.qualatec.ultralib.net.model.BMSubscribeBean;
import com.qualatec.ultralib.net.model.BMSubscribeListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the request beans of the calendar and drive calls, and converts reminder types to and
 * from the server's notice code (the OR of the BMNotificationType bit values).
 */
public final class ApiRequestFactory {

    private ApiRequestFactory() {
    }

    public static BMShimoFilePreviewRequestBean buildPreviewBody(String url, String ext, String lang) {
        return new BMShimoFilePreviewRequestBean(url, ext, lang);
    }

    public static BMShimoPermissionRequestBean buildPermissionBody(String oid, int result, String uuid) {
        return new BMShimoPermissionRequestBean(oid, result, uuid);
    }

    /**
     * One entry per user: the map goes from the user id to the colour the calendar is shown in.
     */
    public static BMSubscribeListBean buildSubInfo(Map<String, String> subInfo) {
        BMSubscribeListBean bean = new BMSubscribeListBean();
        for (Map.Entry<String, String> entry : subInfo.entrySet()) {
            BMSubscribeBean sub = new BMSubscribeBean();
            sub.userId = entry.getKey();
            sub.color = entry.getValue();
            bean.singleUserCalSub.add(sub);
        }
        return bean;
    }

    /**
     * A null or empty list means no reminder, NONE's value.
     */
    public static int toNotificationCode(List<BMCalendarConst.BMNotificationType> types) {
        if (types == null || types.isEmpty()) {
            return BMCalendarConst.BMNotificationType.NONE.getValue();
        }
        int code = 0;
        for (BMCalendarConst.BMNotificationType type : types) {
            if (type != null) {
                code |= type.getValue();
            }
        }
        return code;
    }

    /**
     * The types whose bit is set in code, in enum order; a code with no reminder bit gives [NONE].
     */
    public static List<BMCalendarConst.BMNotificationType> toNotificationTypes(int code) {
        List<BMCalendarConst.BMNotificationType> types = new ArrayList<>();
        for (BMCalendarConst.BMNotificationType type : BMCalendarConst.BMNotificationType.values()) {
            if (type != BMCalendarConst.BMNotificationType.NONE && (code & type.getValue()) != 0) {
                types.add(type);
            }
        }
        if (types.isEmpty()) {
            types.add(BMCalendarConst.BMNotificationType.NONE);
        }
        return types;
    }
}

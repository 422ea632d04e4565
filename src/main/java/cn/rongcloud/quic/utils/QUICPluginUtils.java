/*
 * Reports the live status of a request to the RTC library's error report under the request's
 * identifier, turning the numeric status into a readable name. The public method registers a
 * listener with getStatus. That listener later calls the private overload, which Java picks
 * because it passes an int, and logs the resulting name together with the identifier.
 */
package cn.rongcloud.quic.utils;

import cn.rongcloud.net.UrlRequest;
import cn.rongcloud.rtc.utils.ReportUtil;

public final class QUICPluginUtils {

    //Gets the status of the request object。
    public static void getUrlRequestState(UrlRequest request, final String requestIdentifier) {
        // A null request reports nothing.
        if (request == null) {
            return;
        }
        try {
            request.getStatus(new UrlRequest.StatusListener() {
                @Override
                public void onStatus(int status) {
                    // requestIdentifier is captured from the enclosing call, so each report
                    // carries the identifier of the request it was asked for.
                    ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "header|state",
                            new Object[]{requestIdentifier, getUrlRequestState(status)});
                }
            });
        } catch (Exception e) {
            // An exception from getStatus is only printed, and then no status is reported.
            e.printStackTrace();
        }
    }

    //Converts a request status code to its name。
    private static String getUrlRequestState(int code) {
        String state;
        // Codes -1 to 14 have names; any other value falls through to its decimal text, so 15
        // gives "15".
        switch (code) {
            case -1:
                state = "invalid";
                break;
            case 0:
                state = "idle";
                break;
            case 1:
                state = "waiting_for_stalled_socket_pool";
                break;
            case 2:
                state = "waiting_for_available_socket";
                break;
            case 3:
                state = "waiting_for_delegate";
                break;
            case 4:
                state = "waiting_for_cache";
                break;
            case 5:
                state = "downloading_pac_file";
                break;
            case 6:
                state = "resolving_proxy_for_url";
                break;
            case 7:
                state = "resolving_host_in_pac_file";
                break;
            case 8:
                state = "establishing_proxy_tunnel";
                break;
            case 9:
                state = "resolving_host";
                break;
            case 10:
                state = "connecting";
                break;
            case 11:
                state = "ssl_handshake";
                break;
            case 12:
                state = "sending_request";
                break;
            case 13:
                state = "waiting_for_response";
                break;
            case 14:
                state = "reading_response";
                break;
            default:
                state = "" + code;
        }
        return state;
    }


}

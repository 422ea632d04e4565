// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.engine;

/**
 * The object a state-machine message carries: getData() is the whole object, getValue(index) one element when
 * the message was sent with several values (an Object[]).
 */
public class EventPayload {
    private final Object data;

    public EventPayload(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public Object getValue(int index) {
        if (data instanceof Object[]) {
            Object[] values = (Object[]) data;
            return index < values.length ? values[index] : null;
        }
        return index == 0 ? data : null;
    }
}

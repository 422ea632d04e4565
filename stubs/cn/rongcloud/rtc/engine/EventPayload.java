// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.engine;

/**
 * The object a state-machine message carries: a() is the whole object, b(index) one element when
 * the message was sent with several values (an Object[]).
 */
public class EventPayload {
    private final Object data;

    public EventPayload(Object data) {
        this.data = data;
    }

    public Object a() {
        return data;
    }

    public Object b(int index) {
        if (data instanceof Object[]) {
            Object[] values = (Object[]) data;
            return index < values.length ? values[index] : null;
        }
        return index == 0 ? data : null;
    }
}

package cn.rongcloud.sealmeeting.sealmeetingenum;

import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ActionTypeTest {

    @Test
    public void eachCodeResolvesToOneAction() {
        Map<Integer, ActionType> byCode = new HashMap<>();
        for (ActionType type : ActionType.values()) {
            assertNull(type + " shares its code", byCode.put(type.getCode(), type));
        }
    }
}

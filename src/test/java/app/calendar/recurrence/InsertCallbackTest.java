package app.calendar.recurrence;

import static org.junit.Assert.assertEquals;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The step of an occurrence edit that inserts the cancelled exception row.
 */
public class InsertCallbackTest {

    @Test
    public void aFailedExceptionRowInsertReachesTheCallback() {
        List<Integer> results = new ArrayList<>();
        IBMCallback.ResultCallback<Integer> callback = new IBMCallback.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                results.add(result);
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
            }
        };

        new InsertCallback(null, null, null, callback).onSuccess(-1);

        assertEquals(Collections.singletonList(-1), results);
    }
}

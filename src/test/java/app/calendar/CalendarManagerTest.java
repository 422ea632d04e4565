package app.calendar;

import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.qualatec.ultralib.db.BMCalendarDatabase;
import com.qualatec.ultralib.db.model.BMEventInstanceEntity;

import java.util.Collections;

import app.sdk.SdkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The local calendar store under CalendarManager, on an in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarManagerTest {

    @Test
    public void deletingAnEventByIdRemovesItsLocalInstances() {
        CalendarManager manager = new CalendarManager();
        manager.database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BMCalendarDatabase.class)
                .allowMainThreadQueries()
                .build();
        SdkState.INSTANCE.getInitialized().set(true);
        try {
            BMEventInstanceEntity instance = new BMEventInstanceEntity();
            instance.eventId = "e1";
            instance.instanceId = "e1-1";
            manager.database.eventDao().insertInstances(Collections.singletonList(instance));

            manager.deleteEventInternal(null, "e1", 0);

            assertTrue("the event's local instances are gone", manager.database.eventDao().getInstancesForEvent("e1").isEmpty());
        } finally {
            SdkState.INSTANCE.getInitialized().set(false);
            manager.database.close();
        }
    }
}

package app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.qualatec.im.db.dbentity.UserInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user written through the joined OrgUserDao is read back by UserInfoDaoImpl, and a rename that
 * UserInfoDaoImpl hands on to OrgUserDao lands in the same row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserDaoRoomTest {
    private UserTablesDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UserTablesDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void writesAUserAndReadsItBack() {
        OrgUserDao transactionDao = new OrgUserDao(db);
        UserInfoDaoImpl userInfoDao = new UserInfoDaoImpl(db);
        assertNull(userInfoDao.getUserInfo("u1"));

        UserInfoEntity user = new UserInfoEntity();
        user.setUserId("u1");
        user.setName("Ada");
        user.setPortraitUri("https://example.invalid/a.png");
        transactionDao.insertUserInfo(user);

        UserInfoEntity read = userInfoDao.getUserInfo("u1");
        assertEquals("Ada", read.getName());
        assertEquals("https://example.invalid/a.png", read.getPortraitUri());

        assertEquals(1, userInfoDao.updateNameAndPortrait("Grace", "https://example.invalid/g.png", "u1"));
        UserInfoEntity renamed = transactionDao.getUserInfo("u1");
        assertEquals("Grace", renamed.getName());
        assertEquals("https://example.invalid/g.png", renamed.getPortraitUri());
    }
}

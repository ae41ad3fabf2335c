package com.ixleren.app.fanluv.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixleren.app.fanluv.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserTableTest {

    /** GlobalApplication opens the database at start; the user table keeps one signed-in row. */
    @Test
    public void signedInUserIsStoredReadAndCleared() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        UserTable table = (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);

        // as LoginActivity stores a login: clear the old row, insert the new one
        table.deleteAll();
        UserTable.Row row = new UserTable.Row();
        row.setUserId("u1");
        row.setEmail("a@b.c");
        row.setPassword("enc");
        assertTrue(table.insert(row));
        table.deleteAll();
        row.setUserId("u2");
        assertTrue(table.insert(row));

        // as SplashActivity reads it back for auto-login
        UserTable.Row read = table.select();
        assertEquals("u2", read.getUserId());
        assertEquals("a@b.c", read.getEmail());
        assertEquals("enc", read.getPassword());
        assertTrue(table.exist("u2"));
        assertFalse(table.exist("u1"));
        assertEquals(1, table.getCount());

        // as log-out and account removal clear it
        table.deleteAll();
        assertNull(table.select().getUserId());
    }
}

package com.selravex.dblib;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDBHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A database file holding table t, whose row i is (i, i + 0.5, "row" + i, null).
    private SQLiteDBHelper openWithRows(int rows) throws Exception {
        File file = new File(folder.getRoot(), "test.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE t (n INTEGER, r REAL, s TEXT, z)");
        for (int i = 0; i < rows; i++) {
            db.execSQL("INSERT INTO t VALUES (?, ?, ?, ?)", new Object[]{i, i + 0.5, "row" + i, null});
        }
        db.close();
        SQLiteDBHelper helper = new SQLiteDBHelper(file.getPath());
        helper.openDataBase();
        return helper;
    }

    private SQLiteDBHelper.QueryResult query(SQLiteDBHelper helper, String sql) throws Throwable {
        return (SQLiteDBHelper.QueryResult) helper.executeQuery(sql);
    }

    @Test(expected = SQLiteException.class)
    public void openingAMissingFileThrows() {
        new SQLiteDBHelper(new File(folder.getRoot(), "missing.db").getPath()).openDataBase();
    }

    @Test
    public void statementsChangeTheDatabaseAndCloseThenReopen() throws Throwable {
        SQLiteDBHelper helper = openWithRows(3);
        helper.executeNonQuery("CREATE TABLE u (n INTEGER)");
        helper.executeNonQuery("INSERT INTO u SELECT n FROM t");
        helper.executeNonQuery("UPDATE u SET n = n + n");
        helper.executeNonQuery("DELETE FROM u WHERE n = (SELECT max(n) FROM u)");
        assertArrayEquals(new String[][]{{"10"}, {"12"}}, query(helper, "SELECT n FROM u ORDER BY n").fetchNextRows());

        helper.closeDataBase();
        assertFalse(helper.databaseIsCreatedAndOpened());
        helper.openDataBase();
        assertTrue(helper.databaseIsCreatedAndOpened());
        assertEquals("12", query(helper, "SELECT count(*) FROM u").fetchNextRows()[0][0]);
        helper.closeDataBase();
    }

    @Test
    public void rowsComeInPartsOfAtMost450() throws Throwable {
        SQLiteDBHelper.QueryResult result = query(openWithRows(1000), "SELECT n FROM t ORDER BY n");
        assertEquals(450, result.fetchNextRows().length);
        String[][] second = result.fetchNextRows();
        assertEquals(450, second.length);
        assertEquals("1450", second[0][0]);
        String[][] last = result.fetchNextRows();
        assertEquals(100, last.length);
        assertEquals("1999", last[99][0]);
        assertNull(result.fetchNextRows());
    }

    @Test
    public void valuesCarryTheirTypeDigit() throws Throwable {
        SQLiteDBHelper.QueryResult result = query(openWithRows(1), "SELECT z, n, r, s FROM t");
        assertArrayEquals(new String[][]{{"0", "10", "20.5", "3row0"}}, result.fetchNextRows());
    }

    @Test
    public void aQueryWithNoRowsGivesNullAtOnce() throws Throwable {
        assertNull(query(openWithRows(0), "SELECT n FROM t").fetchNextRows());
    }
}

package example;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.custom.adhelper.max.closer.timers.AdActivityTimer;
import com.selravex.dblib.SQLiteDBHelper;
import com.telrotra.api.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The library used as its callers use it, run under Robolectric: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void sqliteHelper() throws Throwable {
        System.out.println(Constants.LIBRARY + " " + Constants.VERSION);

        // The game ships a database file; here it is made with a few rows, bound as parameters.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.db");
        file.delete();
        SQLiteDatabase seed = SQLiteDatabase.openOrCreateDatabase(file, null);
        seed.execSQL("CREATE TABLE stock (name TEXT, price REAL, count INTEGER)");
        for (int i = 0; i < 1000; i++) {
            seed.execSQL("INSERT INTO stock VALUES (?, ?, ?)", new Object[]{"item" + i, i * 0.5, i});
        }
        seed.close();

        SQLiteDBHelper helper = new SQLiteDBHelper(file.getPath());
        helper.openDataBase();
        helper.executeNonQuery("CREATE TABLE shelf (name TEXT, price REAL, count INTEGER, note TEXT)");
        helper.executeNonQuery("INSERT INTO shelf (name, price, count) SELECT name, price, count FROM stock");
        helper.executeNonQuery("DROP TABLE stock");
        SQLiteDBHelper.QueryResult result = (SQLiteDBHelper.QueryResult) helper.executeQuery("SELECT * FROM shelf");
        System.out.println("columns: " + Arrays.toString(result.getColumnNames()));
        String[][] part;
        while ((part = result.fetchNextRows()) != null) {
            System.out.println("part of " + part.length + " rows, last: " + Arrays.toString(part[part.length - 1]));
        }
        helper.closeDataBase();
        System.out.println("open after close: " + helper.databaseIsCreatedAndOpened());
    }

    @Test
    public void adActivityTimer() {
        Activity adActivity = Robolectric.buildActivity(Activity.class).setup().get();
        AdActivityTimer<String, Runnable> timer = new AdActivityTimer<String, Runnable>(null, "banner", 5000, null) {
            @Override
            protected void OnTimerElapsed() {
                System.out.println("OnTimerElapsed: closing the ad activity");
            }
        };
        timer.SetActivity(adActivity);
        timer.SetAdDisplayInfo(() -> "ExampleNetwork");

        timer.ResumeTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        timer.PauseTimer();
        System.out.println("paused, remaining: " + timer.GetRemainingTimeMillis() + " ms, " + timer.GetRemainingTimeSeconds() + " s");
        timer.ResumeTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("elapsed: " + timer.GetIsTimerElapsed() + ", remaining: " + timer.GetRemainingTimeMillis() + " ms");
    }

    @Test
    public void modMenu() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        ViewGroup panel = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        for (int i = 0; i < panel.getChildCount(); i++) {
            View entry = panel.getChildAt(i);
            if (entry instanceof Switch) {
                System.out.println("switch: " + ((Switch) entry).getText());
            } else if (!(entry instanceof SeekBar)) {
                System.out.println("slider: " + ((TextView) entry).getText());
            }
        }
    }
}

package example;

import android.app.Activity;
import android.os.Bundle;

import qs.Mod;

/**
 * Does the game's part as host of the mod menu: the game's own activity calls Mod.init.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mod.init(this);
    }
}

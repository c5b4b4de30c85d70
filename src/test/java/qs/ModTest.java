package qs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import example.GameActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ModTest {
    private ViewGroup panel;

    @Before
    public void startGame() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        panel = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    private View entry(String text) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            View view = panel.getChildAt(i);
            if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
                return view;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    @Test
    public void showsModsEntriesInOrder() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) {
            View view = panel.getChildAt(i);
            if (view instanceof Switch) {
                shown.add("switch " + ((Switch) view).getText());
            } else if (view instanceof SeekBar) {
                shown.add("bar " + ((SeekBar) view).getMin() + ".." + ((SeekBar) view).getMax());
            } else {
                shown.add(((TextView) view).getText().toString());
            }
        }
        assertEquals(Arrays.asList(
                "switch Free In-App Purchases",
                "switch Free Upgrades & Currencies Never Decrease",
                "Currency Gain Multiplier: 1", "bar 1..100",
                "switch One Hit Kill (Smash Rings)",
                "Damage Multiplier: 1", "bar 1..100",
                "switch God Mode (Never Die)",
                "switch Free Ad Rewards",
                "switch No Ads"), shown);
    }

    @Test
    public void keepsASwitchUnderItsId() {
        View godMode = entry("God Mode (Never Die)");
        godMode.performClick();
        assertEquals(1, Menu.get(5));
        godMode.performClick();
        assertEquals(0, Menu.get(5));
    }

    @Test
    public void keepsASliderUnderItsIdWithinItsBar() {
        TextView label = (TextView) entry("Damage Multiplier");
        SeekBar bar = (SeekBar) panel.getChildAt(panel.indexOfChild(label) + 1);
        bar.setProgress(1000);
        assertEquals("Damage Multiplier: 100", label.getText().toString());
        assertEquals(100, Menu.get(4));
        bar.setProgress(-5);
        assertEquals("Damage Multiplier: 1", label.getText().toString());
        assertEquals(1, Menu.get(4));
    }
}

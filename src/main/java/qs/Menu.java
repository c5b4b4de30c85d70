package qs;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A panel of toggles and sliders shown over the game's activity. It keeps each entry's value
 * under the entry's id: a toggle 1 or 0, a slider its number.
 */
public final class Menu {
    private static final Map<Integer, Integer> VALUES = new ConcurrentHashMap<>();

    public static final class Item {
        final String name;
        final int id;
        final boolean isSlider;
        final int min;
        final int max;

        private Item(String name, int id, boolean isSlider, int min, int max) {
            this.name = name;
            this.id = id;
            this.isSlider = isSlider;
            this.min = min;
            this.max = max;
        }
    }

    public static Item toggle(String name, int id) {
        return new Item(name, id, false, 0, 1);
    }

    public static Item slider(String name, int id, int min, int max) {
        return new Item(name, id, true, min, max);
    }

    /**
     * @return the value kept under the id: a toggle 1 or 0, a slider its number.
     */
    public static int get(int id) {
        Integer value = VALUES.get(id);
        return value == null ? 0 : value;
    }

    /**
     * Shows the items over the activity's content, on its UI thread.
     */
    public static void start(final Activity activity, final Item[] items) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout panel = new LinearLayout(activity);
                panel.setOrientation(LinearLayout.VERTICAL);
                panel.setBackgroundColor(Color.argb(200, 0, 0, 0));
                for (Item item : items) {
                    VALUES.put(item.id, item.min);
                    if (item.isSlider) {
                        addSlider(activity, panel, item);
                    } else {
                        addToggle(activity, panel, item);
                    }
                }
                ScrollView scroll = new ScrollView(activity);
                scroll.addView(panel);
                activity.addContentView(scroll, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    private static void addToggle(Activity activity, LinearLayout panel, final Item item) {
        Switch toggle = new Switch(activity);
        toggle.setText(item.name);
        toggle.setTextColor(Color.WHITE);
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                VALUES.put(item.id, isChecked ? 1 : 0);
            }
        });
        panel.addView(toggle);
    }

    private static void addSlider(Activity activity, LinearLayout panel, final Item item) {
        final TextView label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        label.setText(item.name + ": " + item.min);
        SeekBar bar = new SeekBar(activity);
        bar.setMin(item.min);
        bar.setMax(item.max);
        bar.setProgress(item.min);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                label.setText(item.name + ": " + progress);
                VALUES.put(item.id, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        panel.addView(label);
        panel.addView(bar);
    }
}

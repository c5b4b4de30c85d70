package qs;

import android.app.Activity;

public final class Mod {
    public static void init(Activity activity) {
        Menu.start(activity, new Menu.Item[]{
            Menu.toggle("Free In-App Purchases", 0),
            Menu.toggle("Free Upgrades & Currencies Never Decrease", 1),
            Menu.slider("Currency Gain Multiplier", 2, 1, 100),
            Menu.toggle("One Hit Kill (Smash Rings)", 3),
            Menu.slider("Damage Multiplier", 4, 1, 100),
            Menu.toggle("God Mode (Never Die)", 5),
            Menu.toggle("Free Ad Rewards", 6),
            Menu.toggle("No Ads", 7),
        });
    }
}

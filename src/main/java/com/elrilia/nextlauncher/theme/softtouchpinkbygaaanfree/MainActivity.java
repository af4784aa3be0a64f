/*
 * Inflates activity_main once created; super.onCreate runs first so FragmentActivity can restore
 * saved fragment state before the layout is set.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/** The launcher activity: its layout holds the wallpapers screen and the tutorial screen. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

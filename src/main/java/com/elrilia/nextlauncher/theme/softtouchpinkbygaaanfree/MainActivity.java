package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: its layout holds the wallpapers screen and the tutorial screen. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

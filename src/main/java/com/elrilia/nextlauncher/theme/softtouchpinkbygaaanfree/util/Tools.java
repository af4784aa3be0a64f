/*
 * Static helpers shared across the app: thumbnail sizes taken from the screen, a debug logger,
 * dialog setup and wallpaper application. The size fields stay zero until init runs, so it must be
 * called before they are read. setWallpaper reports failure through log and a false result rather
 * than throwing.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.R;

import java.io.IOException;

public class Tools {

    /** A thumbnail fills the screen's width, and is half as high as wide. */
    public static float thumbWidth;
    public static int thumbHeight;

    public static void init(Context pContext) {
        DisplayMetrics metrics = pContext.getResources().getDisplayMetrics();
        thumbWidth = metrics.widthPixels;
        // Integer division rounds down: a 1080-pixel-wide screen gives 540, and a 1081-wide one
        // also gives 540.
        thumbHeight = metrics.widthPixels / 2;
    }

    public static void log(String message) {
        Log.d("Tools", message);
    }

    /** Gives the dialog its text and its positive button. */
    public static void prepareDialog(Dialog dialog, int textId) {
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.text)).setText(textId);
    }

    /** Makes bitmap the device's wallpaper; says whether that worked. */
    public static boolean setWallpaper(Context pContext, Bitmap bitmap) {
        WallpaperManager manager = WallpaperManager.getInstance(pContext);
        try {
            // The && short-circuits, so setBitmap is never tried when the system forbids setting.
            // The null crop rectangle means the whole bitmap, true allows backup, and a returned
            // id of 0 means the set failed.
            return manager.isSetWallpaperAllowed() && manager.setBitmap(bitmap, null, true) != 0;
        } catch (IOException e) {
            log(e.getMessage());
            return false;
        }
    }
}

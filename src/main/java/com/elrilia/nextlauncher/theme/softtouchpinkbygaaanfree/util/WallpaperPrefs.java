/*
 * Resolves the theme package's launcher activity, then reads that application's resources to list
 * wallpaper names with their drawable ids. It later decodes a single wallpaper by name from the
 * same package. init must run first so that themePackage is set. The ResolveInfo that
 * findWallpapers returns is what loadWallpaper needs to reach those resources again.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

/** Finds the wallpapers that a theme package lists in its "wallpapers" array and loads them. */
public class WallpaperPrefs {

    public static boolean isPre;
    public static int loadMode;
    public static boolean isSetting;

    /** The package that holds the wallpapers: this app's own. */
    private static String themePackage;

    public static void init(Context pContext) {
        themePackage = pContext.getPackageName();
    }

    /**
     * Fills paths with the wallpapers' names and ids with their drawables, in the array's order.
     * Returns the theme package's launcher activity.
     */
    public static ResolveInfo findWallpapers(Context pContext, List<String> paths, List<Integer> ids) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(themePackage);
        // If no launcher activity matches, resolveActivity returns null and getResources then
        // fails on info.activityInfo.
        ResolveInfo info = pContext.getPackageManager().resolveActivity(intent, 0);
        Resources res = getResources(pContext, info);
        // getIdentifier returns 0 when the array is missing, and getStringArray(0) then throws
        // Resources.NotFoundException.
        for (String name : res.getStringArray(res.getIdentifier("wallpapers", "array", themePackage))) {
            paths.add(name);
            // An unknown drawable name yields id 0, which is still added, so paths and ids always
            // stay the same length and index-aligned.
            ids.add(res.getIdentifier(name, "drawable", themePackage));
        }
        return info;
    }

    /** Decodes the whole wallpaper that path names in the package of info. */
    public static Bitmap loadWallpaper(Context pContext, String path, ResolveInfo info) {
        Resources res = getResources(pContext, info);
        return BitmapFactory.decodeResource(res, res.getIdentifier(path, "drawable", info.activityInfo.packageName));
    }

    private static Resources getResources(Context pContext, ResolveInfo info) {
        try {
            return pContext.getPackageManager().getResourcesForApplication(info.activityInfo.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrows as unchecked so callers need not declare or catch the lookup failure.
            throw new IllegalStateException(e);
        }
    }
}

package android.app.wallpaper;

/** Robolectric 4.18.1's ShadowWallpaperManager names this class, which SDK 35's jar lacks. */
public final class WallpaperDescription {
}

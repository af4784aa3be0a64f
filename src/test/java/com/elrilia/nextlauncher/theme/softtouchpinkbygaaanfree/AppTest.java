/*
 * Robolectric tests that drive MainActivity end to end: the wallpaper list and its thumbnails,
 * setting a wallpaper through the confirmation dialog, a refused set, teardown and the tutorial
 * buttons. setUp swaps AsyncTask's executor for a queue, so background work runs only when a test
 * drains it, mostly through waitFor. waitFor alternates draining that queue, real sleeps and
 * main-looper time until a condition holds.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util.Tools;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The screen is tall enough for the list to show all three wallpapers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AppTest {
    /** What the tasks run off the main thread, held until waitFor runs it. */
    private final List<Runnable> background = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Picasso keeps a static instance; nulling it by reflection makes the next use build a
        // fresh one for this test.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        // Each AsyncTask's background runnable is appended to background instead of running, so
        // the test decides when it runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 10 ms real sleep plus 10 ms of looper time, about two seconds,
        // before the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Drains in FIFO order and keeps going while jobs queue more jobs. The real sleep lets
            // threads outside this queue progress before idleFor delivers their posted results.
            while (!background.isEmpty()) {
                background.remove(0).run();
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView openList() throws InterruptedException {
        // setup drives create, start, resume and visible; the list fills only after waitFor runs
        // the queued background work.
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rvWalls);
        waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    /** Taps a thumbnail and confirms. */
    private Dialog setWallpaper(int position) throws InterruptedException {
        openList().getChildAt(position).performClick();
        // The click opened the confirmation dialog, which is the latest one; its positive button
        // is then pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        return dialog;
    }

    private Bitmap wallpaper() {
        // FLAG_SYSTEM reads the home-screen wallpaper, which stays null until something sets it.
        return shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void launcherActivityShowsBothScreens() throws Exception {
        // Resolving the launch intent checks the manifest's launcher entry rather than assuming
        // MainActivity.
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(start.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), start).setup().get();
        assertNotNull(activity.findViewById(R.id.rvWalls));
        assertNotNull(activity.findViewById(R.id.btnNova));
    }

    @Test
    public void listShowsEveryWallpaperAsThumbnail() throws Exception {
        RecyclerView list = openList();
        assertEquals(1, list.getItemDecorationCount());
        for (int i = 0; i < 3; i++) {
            ImageView thumb = (ImageView) list.getChildAt(i);
            // Thumbnails load asynchronously, so each is awaited before measuring. Sizes must
            // match Tools, with the float width truncated to int.
            waitFor(() -> thumb.getDrawable() != null);
            Bitmap bitmap = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
            assertEquals((int) Tools.thumbWidth, bitmap.getWidth());
            assertEquals(Tools.thumbHeight, bitmap.getHeight());
        }
    }

    @Test
    public void confirmingTheSecondThumbnailSetsThatWallpaper() throws Exception {
        Dialog dialog = setWallpaper(1);
        assertEquals(context.getString(R.string.set_this_wallpapers), ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // The positive click must also dismiss the dialog.
        assertFalse(dialog.isShowing());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.wallpaper_changed), ShadowToast.getTextOfLatestToast());
        // wallpaper_2.png alone is 108 x 192
        assertEquals(108, wallpaper().getWidth());
        assertEquals(192, wallpaper().getHeight());
    }

    @Test
    public void aRefusedWallpaperShowsItsFailure() throws Exception {
        // With setting refused, setWallpaper's short-circuit skips setBitmap, so the wallpaper
        // stays null.
        shadowOf(WallpaperManager.getInstance(context)).setIsSetWallpaperAllowed(false);
        setWallpaper(0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.wallpaper_not_changed), ShadowToast.getTextOfLatestToast());
        assertNull(wallpaper());
    }

    @Test
    public void destroyingTheScreenStopsTheLoader() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvWalls);
        // Runs the first queued background job, so its result is posted but not yet delivered.
        // Destroying then stops the task, and idling shows the listener never gave the list an
        // adapter.
        background.remove(0).run();
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        assertNull(list.getAdapter());
    }

    @Test
    public void eachTutorialButtonOpensItsVideo() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnNext, R.id.btnGo, R.id.btnSmart, R.id.btnAwd, R.id.btnApex, R.id.btnEvie, R.id.btnNova};
        String[] videos = {"zYNR0ADcFNs", "5n4jsn0QCjA", "sz7tpKQgTks", "qjk_hdndtfU", "Sn4plthn6gA", "LgVGIIAwe2g", "UzoGAgOqKb0"};
        // buttons and videos are parallel arrays: the i-th button must start an ACTION_VIEW intent
        // for the i-th youtu.be link.
        for (int i = 0; i < 7; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(Uri.parse("https://youtu.be/" + videos[i]), sent.getData());
        }
    }
}

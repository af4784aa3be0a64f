/*
 * Lists the wallpapers reported by WallpaperPrefs.findWallpapers and lets the user apply one.
 * onCreateView initialises the shared utilities, sets up the list and starts a background loader
 * that fills wallpaperPaths and imageIds. The adapter is attached only in that loader's result
 * callback, after the lists have been filled. Tapping a thumbnail opens a confirmation dialog, and
 * confirming runs a second loader that applies the chosen wallpaper and shows a toast with the
 * outcome. onDestroy stops whichever of the two loaders exists.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.wallpaper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.R;
import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util.Tools;
import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util.WallpaperLoader;
import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util.WallpaperPrefs;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WallpaperFragment extends Fragment {

    /**
     * The load job fills these lists, and the adapter receives the same instances, so both read
     * the same data. The click listener indexes wallpaperPaths with the tag set during bind.
     */
    private List<String> wallpaperPaths;
    private List<Integer> imageIds;
    private RecyclerView wallList;
    private ResolveInfo resolveInfo;
    /**
     * The loaders are kept as fields so onDestroy can stop them. setTask is replaced each time a
     * wallpaper is confirmed, so only the most recent one is stopped.
     */
    private WallpaperLoader loadTask;
    private WallpaperLoader setTask;

    private void initWallList() {
        // setHasFixedSize lets the list skip re-measuring itself when its items change.
        wallList.setHasFixedSize(true);
        wallList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider));
        wallList.addItemDecoration(dividerItemDecoration);
        // Fresh empty lists are created here, before the load task starts, because the task's job
        // passes these same instances to findWallpapers.
        wallpaperPaths = new ArrayList<String>();
        imageIds = new ArrayList<Integer>();
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        Tools.init(getActivity());
        WallpaperPrefs.init(getActivity());
        // The layout is inflated without a parent, so the layout_ attributes on its root element
        // are not applied.
        RelativeLayout root = (RelativeLayout) pInflater.inflate(R.layout.fragment_launcher_walls, null);
        wallList = root.findViewById(R.id.rvWalls);
        initWallList();
        loadTask = new WallpaperLoader(getContext(), false);
        loadTask.job = new WallpaperLoader.BackgroundJob() {
            public boolean run() {
                // resolveInfo is assigned here and later read by the adapter and by loadWallpaper,
                // so it only holds a value once this job has run.
                resolveInfo = WallpaperPrefs.findWallpapers(getContext(), wallpaperPaths, imageIds);
                Tools.log("Найдено " + wallpaperPaths.size() + "обоев");
                // The job always returns true, so the result listener attaches the adapter every
                // time.
                return true;
            }
        };
        loadTask.listener = new WallpaperLoader.ResultListener() {
            @Override
            public void onResult(boolean pResult) {
                // Passing this fragment gives each thumbnail access to thumbClickListener.
                wallList.setAdapter(new WallpaperAdapter(WallpaperFragment.this, wallpaperPaths, imageIds, resolveInfo));
            }
        };
        loadTask.execute();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either task may not exist yet: loadTask if onCreateView never ran, and setTask until a
        // wallpaper has been confirmed.
        if (this.loadTask != null) {
            this.loadTask.stop();
        }
        if (this.setTask != null) {
            this.setTask.stop();
        }
    }

    /**
     * This is set up as a field initialiser, so it already exists when the adapter's createThumb
     * reads it.
     */
    protected View.OnClickListener thumbClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View pView) {
            int index = (Integer) pView.getTag();
            final String path = wallpaperPaths.get(index);
            final Dialog dialog = new Dialog(getContext());

            // prepareDialog has to give the dialog a content view that contains the positive view
            // looked up next, or findViewById returns null.
            Tools.prepareDialog(dialog, R.string.set_this_wallpapers);
            dialog.findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTask = new WallpaperLoader(getContext(), false);
                    setTask.job = new WallpaperLoader.BackgroundJob() {
                        public boolean run() {
                            // The flag is raised before the load-and-set and lowered after it, and
                            // the set's result becomes the task's result.
                            WallpaperPrefs.isSetting = true;
                            boolean result = Tools.setWallpaper(getContext(), WallpaperPrefs.loadWallpaper(getContext(), path, resolveInfo));
                            WallpaperPrefs.isSetting = false;
                            return result;
                        }
                    };

                    setTask.listener = new WallpaperLoader.ResultListener() {

                        @Override
                        public void onResult(boolean pResult) {
                            // The toast is wrapped because the callback can arrive after the
                            // fragment has left its activity, when getContext() returns null; the
                            // error is then logged instead of thrown.
                            try {
                                int mess = pResult ? R.string.wallpaper_changed : R.string.wallpaper_not_changed;
                                Toast.makeText(getContext(), mess, Toast.LENGTH_LONG).show();
                            } catch (Throwable e) {
                                Tools.log("Ошибка во время выполнения AsyncTask WallSet: " + e.getMessage());
                            }
                        }
                    };
                    setTask.execute();
                    // The dialog closes at once, and the outcome is reported later by the toast.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };
}

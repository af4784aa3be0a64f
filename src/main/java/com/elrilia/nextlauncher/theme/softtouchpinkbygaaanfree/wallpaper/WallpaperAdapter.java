/*
 * Feeds a RecyclerView with one ImageView thumbnail per wallpaper and loads each image by resource
 * id through Picasso. Every thumbnail shares the fragment's click listener, and the position
 * stored as the view's tag is how that listener finds the wallpaper path to apply.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.wallpaper;

import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util.Tools;
import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.util.WallpaperPrefs;
import com.squareup.picasso.Picasso;

import java.util.List;

class WallpaperAdapter extends RecyclerView.Adapter {

    private WallpaperFragment fragment;
    private ResolveInfo resolveInfo;
    private List<String> wallpaperPaths;
    /**
     * This list is indexed in step with wallpaperPaths: the item count comes from wallpaperPaths
     * but the images come from here, so this list needs at least as many entries.
     */
    List<Integer> imageIds;
    
    /**
     * The holder adds no fields, because the thumbnail view reached through itemView is all a row
     * needs.
     */
    static class ThumbHolder extends RecyclerView.ViewHolder {

        public ThumbHolder(View itemView) {
            super(itemView);
        }   
    }

    protected WallpaperAdapter(WallpaperFragment fragment, List<String> wallpaperPaths, List<Integer> imageIds, ResolveInfo resolveInfo) {
        this.fragment = fragment;
        this.wallpaperPaths = wallpaperPaths;
        this.resolveInfo = resolveInfo;
        this.imageIds = imageIds;
    }

    @Override
    public int getItemCount() {
        return wallpaperPaths.size();
    }

    public ThumbHolder createThumb(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new AbsListView.LayoutParams((int) Tools.thumbWidth, Tools.thumbHeight));
        image.setOnClickListener(fragment.thumbClickListener);
        // Adds 5 pixels of horizontal padding on each side, in raw pixels rather than dp.
        image.setPadding(5, 0, 5, 0);
        return new ThumbHolder(image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         bindThumb((ThumbHolder) holder, position);
    
    }
    
    public void bindThumb(ThumbHolder holder, int position) {
        // only the last values of these flags remain set
        WallpaperPrefs.isPre = true;
        WallpaperPrefs.loadMode = 2;
        WallpaperPrefs.isPre = false;
        WallpaperPrefs.loadMode = 1;
        Picasso picasso = Picasso.with(this.fragment.getActivity());
        // fit() waits for the view to be measured and scales the image to its bounds, and
        // centerCrop then fills those bounds and crops the overflow.
        picasso.load(imageIds.get(position)).fit().centerCrop().into((ImageView) holder.itemView);
        // The tag is rewritten on every bind because recycled views move between positions, and
        // the fragment's click listener reads it back as an Integer index.
        holder.itemView.setTag(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createThumb(parent, viewType);
    }

}

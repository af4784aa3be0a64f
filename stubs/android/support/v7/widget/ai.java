package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's DividerItemDecoration under its short name: the drawable between rows. */
public class ai {
    Drawable divider;

    /** Only the vertical orientation is used: RecyclerView's ListView is vertical. */
    public ai(Context context, int orientation) {
    }

    /** setDrawable */
    public void a(Drawable drawable) {
        divider = drawable;
    }
}

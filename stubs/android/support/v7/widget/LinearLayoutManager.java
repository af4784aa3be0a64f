package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: RecyclerView's ListView lays out a vertical list itself. */
public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}

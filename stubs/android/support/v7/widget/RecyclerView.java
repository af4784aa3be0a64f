package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/** Stand-in for the support library's RecyclerView: a vertical list handed on to the framework's ListView. */
public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adapter: a() counts the items, b() makes a holder, a(x, int) binds one. */
    public abstract static class a extends BaseAdapter {

        public abstract int a();

        public abstract x b(ViewGroup parent, int viewType);

        public abstract void a(x holder, int position);

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            x holder = b(parent, 0);
            a(holder, position);
            return holder.a;
        }
    }

    /** ViewHolder: a is the item's view. */
    public abstract static class x {
        public final View a;

        public x(View itemView) {
            a = itemView;
        }
    }

    /** A size hint that a ListView has no use for. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** A ListView is always a vertical linear list. */
    public void setLayoutManager(LinearLayoutManager layout) {
    }

    /** addItemDecoration: the divider between rows. */
    public void a(ai decoration) {
        setDivider(decoration.divider);
    }
}

// Stand-in for RecyclerView: a plain ViewGroup that keeps its adapter; each child's holder sits in its layout params.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import recycler.RecyclerLayoutParams;

public class RecyclerView extends ViewGroup {
    public Adapter q0;

    public RecyclerView(Context context) {
        super(context);
    }

    /** getChildViewHolderInt. */
    public static ViewHolder F(View child) {
        // Unlike RecyclerView, a null child throws here, and other params give null instead of a
        // cast failure.
        return child.getLayoutParams() instanceof RecyclerLayoutParams ? ((RecyclerLayoutParams) child.getLayoutParams()).holder : null;
    }

    public void onChildDetachedFromWindow(View child) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static class Adapter {
        public void onViewDetachedFromWindow(ViewHolder holder) {
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}

// Stand-in for RecyclerView's ViewBoundsCheck.Callback.
package app.recycler;

import android.view.View;

public interface BoundsCallback {
    int parentStart();

    int parentEnd();

    View childAt(int index);

    int childStart(View view);

    int childEnd(View view);

    default int getParentStart() { return parentStart(); }

    default int getParentEnd() { return parentEnd(); }

    default View getChildAt(int index) { return childAt(index); }

    default int getChildStart(View view) { return childStart(view); }

    default int getChildEnd(View view) { return childEnd(view); }
}

/*
 * RecyclerView decoration that puts a fixed gap before every item except the one at adapter
 * position 0. The gap goes on the left for horizontal and grid layouts and on top for vertical
 * lists. The dimension resource is converted to pixels once, at construction. Passing orientation
 * -1 makes the first getItemOffsets call detect the layout and store the result, and later calls
 * reuse it.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 0 is a horizontal list, 1 a vertical list and 2 a grid or staggered grid. -1 means not yet
     * detected. Any other value leaves the rect unchanged.
     */
    public int orientation;
    public final int spacing;

    public SpacingItemDecoration(Context context, int spacing, int orientation) {
        this.orientation = orientation;
        this.spacing = context.getResources().getDimensionPixelSize(spacing);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int type;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only zero versus non-zero matters, so NO_POSITION (-1) also gets the gap.
        int position = parent.getChildViewHolder(view).getBindingAdapterPosition();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grids are checked first, then horizontal scroll capability. A null layout manager fails
        // checkNotNull. The stored value is kept even if the layout manager changes later.
        if (this.orientation == -1) {
            if (layoutManager instanceof GridLayoutManager ? true : layoutManager instanceof StaggeredGridLayoutManager) {
                type = 2;
            } else {
                Intrinsics.checkNotNull(layoutManager);
                type = layoutManager.canScrollHorizontally() ? 0 : 1;
            }
            this.orientation = type;
        }
        int i = this.orientation;
        if (i != 0) {
            if (i == 1) {
                rect.left = 0;
                rect.right = 0;
                // Example: with spacing 16 px, item 0 gets top 0 and every later item gets top 16
                // px, giving 16 px between neighbours.
                rect.top = position != 0 ? this.spacing : 0;
                rect.bottom = 0;
                return;
            }
            if (i != 2) {
                return;
            }
            // In grids, every item except position 0 gets a left gap, including the first item of
            // each later row.
            rect.left = position != 0 ? this.spacing : 0;
            rect.right = 0;
            rect.top = 0;
            rect.bottom = 0;
            return;
        }
        rect.left = position != 0 ? this.spacing : 0;
        rect.right = 0;
        rect.top = 0;
        rect.bottom = 0;
    }
}

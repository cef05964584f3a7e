package com.norraren.huionenew.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the items of a list or grid: horizontalSpace between columns, verticalSpace
 * between rows (both in pixels), and with includeEdge the same gaps around the outside too.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    public SpaceItemDecoration(int spanCount, int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.spanCount = Math.max(1, spanCount);
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        // "along" is the gap in the direction the list runs, "across" the gap between spans.
        int along = horizontal ? horizontalSpace : verticalSpace;
        int across = horizontal ? verticalSpace : horizontalSpace;
        int span = position % spanCount;
        int line = position / spanCount;
        int lastLine = (state.getItemCount() - 1) / spanCount;

        int acrossStart;
        int acrossEnd;
        if (includeEdge) {
            acrossStart = across - span * across / spanCount;
            acrossEnd = (span + 1) * across / spanCount;
        } else {
            acrossStart = span * across / spanCount;
            acrossEnd = across - (span + 1) * across / spanCount;
        }
        int alongStart = line == 0 && includeEdge ? along : 0;
        int alongEnd = line < lastLine || includeEdge ? along : 0;

        if (horizontal) {
            outRect.set(alongStart, acrossStart, alongEnd, acrossEnd);
        } else {
            outRect.set(acrossStart, alongStart, acrossEnd, alongEnd);
        }
    }
}

package com.norraren.huionenew.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list split into sections: the adapter marks which rows are section headers, and the list keeps
 * the header of the section at the top pinned while its rows scroll under it.
 */
public class SectionListView {

    /**
     * Adapter of a sectioned list. Header rows are ordinary rows of the adapter, told apart by
     * isSectionHeader.
     */
    public static abstract class SectionAdapter extends BaseAdapter {

        public abstract boolean isSectionHeader(int position);
    }

    /**
     * ListView that draws a copy of the current section's header over its top edge. The next
     * header pushes the pinned one up as it arrives. FirstVisibleListener hears the first visible
     * position after every scroll and layout.
     */
    public static class SectionPinListView extends ListView implements AbsListView.OnScrollListener {

        public interface FirstVisibleListener {
            void onFirstVisible(int firstVisibleItem);
        }

        private FirstVisibleListener firstVisibleListener;
        private OnScrollListener scrollListener;
        private SectionAdapter sectionAdapter;
        private View pinnedView;
        private int pinnedPosition = -1;
        private int pinnedOffset = 0;

        private final DataSetObserver dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Rows may have changed under the same position, so the pinned copy is rebuilt.
                pinnedPosition = -1;
            }

            @Override
            public void onInvalidated() {
                pinnedPosition = -1;
                pinnedView = null;
            }
        };

        public SectionPinListView(Context context) {
            super(context);
            super.setOnScrollListener(this);
        }

        public SectionPinListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            super.setOnScrollListener(this);
        }

        public SectionPinListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            super.setOnScrollListener(this);
        }

        public void setOnFirstListener(FirstVisibleListener listener) {
            this.firstVisibleListener = listener;
        }

        @Override
        public void setOnScrollListener(OnScrollListener listener) {
            // The list listens to its own scrolling for the pinned header, and passes it on.
            this.scrollListener = listener;
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            if (sectionAdapter != null) {
                sectionAdapter.unregisterDataSetObserver(dataObserver);
            }
            sectionAdapter = adapter instanceof SectionAdapter ? (SectionAdapter) adapter : null;
            if (sectionAdapter != null) {
                sectionAdapter.registerDataSetObserver(dataObserver);
            }
            pinnedView = null;
            pinnedPosition = -1;
            super.setAdapter(adapter);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            int first = firstVisibleItem - getHeaderViewsCount();
            if (firstVisibleListener != null && visibleItemCount > 0 && first >= 0) {
                firstVisibleListener.onFirstVisible(first);
            }
            updatePinnedHeader(first, visibleItemCount);
        }

        private SectionAdapter getSectionAdapter() {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            return adapter instanceof SectionAdapter ? (SectionAdapter) adapter : null;
        }

        private void updatePinnedHeader(int first, int visibleItemCount) {
            SectionAdapter adapter = getSectionAdapter();
            if (adapter == null || first < 0 || first >= adapter.getCount() || visibleItemCount <= 0) {
                pinnedView = null;
                pinnedPosition = -1;
                return;
            }
            // The nearest header at or above the first visible row heads the section on screen.
            int headerPosition = first;
            while (headerPosition >= 0 && !adapter.isSectionHeader(headerPosition)) {
                headerPosition--;
            }
            if (headerPosition < 0) {
                pinnedView = null;
                pinnedPosition = -1;
                invalidate();
                return;
            }
            if (headerPosition != pinnedPosition || pinnedView == null) {
                pinnedView = adapter.getView(headerPosition, null, this);
                pinnedPosition = headerPosition;
                measurePinnedView();
            }
            // The next header on screen pushes the pinned one up once it reaches it.
            pinnedOffset = 0;
            int pinnedHeight = pinnedView.getMeasuredHeight();
            for (int i = 1; i < visibleItemCount; i++) {
                int position = first + i;
                if (position >= adapter.getCount()) {
                    break;
                }
                if (adapter.isSectionHeader(position)) {
                    View child = getChildAt(i);
                    if (child != null && child.getTop() < pinnedHeight) {
                        pinnedOffset = child.getTop() - pinnedHeight;
                    }
                    break;
                }
            }
            invalidate();
        }

        private void measurePinnedView() {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (width <= 0) {
                width = getMeasuredWidth();
            }
            android.view.ViewGroup.LayoutParams params = pinnedView.getLayoutParams();
            int heightSpec;
            if (params != null && params.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            pinnedView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightSpec);
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (pinnedView != null) {
                measurePinnedView();
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (pinnedView != null) {
                int saveCount = canvas.save();
                canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
                pinnedView.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }
}

package com.norraren.huionenew.views.stickyheaderlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norraren.huionenew.R;

/**
 * List with one header container laid over its top edge. The container is added after the list, so
 * it draws above the rows. The scroll listener swaps and shifts the container as sections pass.
 */
public class StickyHeaderListView extends RelativeLayout {

    private RelativeLayout headerContainer;
    private InnerListView listView;
    private StickyBaseAdapter adapter;
    private AbsListView.OnScrollListener scrollListener;
    private View stickyHeaderView;

    public StickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setAdapter(StickyBaseAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ListView getListView() {
        return listView;
    }

    private void initView(Context context, AttributeSet attrs) {
        // attrs go to the inner list, so list attributes given in XML configure the actual
        // ListView.
        listView = new InnerListView(getContext(), attrs);
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );

        contentParams.addRule(ALIGN_PARENT_TOP);
        listView.setLayoutParams(contentParams);
        // This listener drives the sticky header. Callers must use setOnScrollListener on this
        // view, because replacing the ListView's own listener stops the header updates.
        listView.setOnScrollListener(new StickyScrollListener());
        listView.setVerticalScrollBarEnabled(true);
        listView.setDivider(context.getResources().getDrawable(R.drawable.listview_divider));
        listView.setDividerHeight(1);
        listView.setCacheColorHint(context.getResources().getColor(R.color.white));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    adapter.onItemClick(parent, view, position, id);
                }
            }
        });
        addView(listView);

        headerContainer = new RelativeLayout(getContext());
        LayoutParams headerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );

        headerParams.addRule(ALIGN_PARENT_TOP);
        headerContainer.setLayoutParams(headerParams);
        // Bottom gravity keeps the header child on the container's lower edge when a transition
        // makes the container taller than the child.
        headerContainer.setGravity(Gravity.BOTTOM);

        addView(headerContainer);
    }

    /**
     * Tracks which section's header is shown and moves it as the next section header pushes in, in
     * either scroll direction.
     */
    private class StickyScrollListener implements AbsListView.OnScrollListener {
        private View firstChildView;
        private View secondChildView;
        private boolean transitioning;
        /**
         * Starts at -1, so the first handled callback always counts as a section change.
         */
        private int currentSection = -1;
        private int sectionDelta = 0;
        private int stickySection = 0;
        private boolean stickyActive = false;

        /**
         * height of the header view currently shown in the header container
         */
        private int stickyHeaderHeight;

        /**
         * height of the header that takes over during a transition
         */
        private int nextHeaderHeight;

        /**
         * current header section whose View is being shown at top of header container
         */
        private int headerSection = -1;

        private AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0);

        /**
         * the last item of a section is at the top, so the header scrolls away with it
         */
        private boolean pinnedAtBottom = false;

        /**
         * set once the list has reported a scroll state change
         */
        private boolean scrolled = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
            scrolled = true;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            // ignore scroll callbacks until the first scroll state change
            if (!scrolled) {
                return;
            }

            // Adapter positions exclude list header views, so every section lookup below uses this
            // offset index.
            int listViewIndex = firstVisibleItem - listView.getHeaderViewsCount();
            if (listViewIndex < 0) {
                // a list header view is on top, so no sticky header is shown
                headerContainer.removeAllViews();
                return;
            } else if (visibleItemCount > 0 && listViewIndex == 0 &&
                    headerContainer.getChildAt(0) == null) {
                // show the first section header at the start
                refreshHeaderView(0);
                headerSection = 0;
            }

            int firstVisibleSection = findSectionPosition(listViewIndex, visibleItemCount);

            // check if visible section has changed
            if (totalItemCount > 0 && currentSection != firstVisibleSection) {
                sectionDelta = firstVisibleSection - currentSection;
                stickySection = adapter.getSectionForPosition(firstVisibleSection);

                boolean isHeader = adapter.isSectionHeader(firstVisibleSection),
                        previousIsHeader = adapter.hasSectionHeaderView(stickySection - 1),
                        nextSectionIsHeader = adapter.hasSectionHeaderView(stickySection + 1),
                        headerExists = adapter.hasSectionHeaderView(stickySection),
                        lastItemInSection = adapter.getPositionInSection(firstVisibleSection) ==
                                adapter.getCountForSection(stickySection) - 1,
                        stickyValid = adapter.getCountForSection(stickySection - 1) > 0,
                        activateStickyMidway = adapter.getPositionInSection(firstVisibleSection) == 0 &&
                                !headerExists && previousIsHeader && firstVisibleSection != listViewIndex,
                        reachedEndOfHeader = lastItemInSection && headerExists &&
                                !nextSectionIsHeader && firstVisibleSection == listViewIndex &&
                                Math.abs(listView.getChildAt(0).getTop()) >=
                                        listView.getChildAt(0).getHeight() / 2;

                // Cleared on every section change. Only the reachedEndOfHeader branch sets it
                // again.
                pinnedAtBottom = false;
                if (isHeader && !previousIsHeader && listViewIndex >= 0) {
                    // show the header of the section scrolled into, or the previous one when scrolling up
                    updateStickyHeader(sectionDelta < 0 ?
                            stickySection - 1 : stickySection);
                } else if (isHeader && listViewIndex > 0
                        || activateStickyMidway) {
                    if (!stickyValid) {
                        // previous section has no items: show its header first
                        updateStickyHeader(stickySection - 1);
                    }

                    // start the push transition between headers
                    enableSticky();
                } else if (reachedEndOfHeader) {
                    // last item of a section without a following header: let the header scroll away
                    pinnedAtBottom = true;
                } else if (headerSection != stickySection) {
                    // show the header of the current section
                    updateStickyHeader(stickySection);
                }

                currentSection = firstVisibleSection;
            }


            if (stickyActive) {
                // childCount holds the top offset of the row at firstVisibleSection, or 0 when
                // that row lies above the visible range.
                int childCount = firstVisibleSection >= listViewIndex ?
                        listView.getChildAt(firstVisibleSection - listViewIndex)
                                .getTop() : 0;
                if (!transitioning) {
                    updateOffsets(firstVisibleSection, listViewIndex);
                }

                // handle transition
                int mPush;
                if (transitioning) {
                    // Interpolates the container height between the two headers. Example: when
                    // scrolling down with stickyHeaderHeight 40 and nextHeaderHeight 60, a row top
                    // at 40 gives 40, at 20 gives (-20*20)/40+60 = 50, and at 0 gives 60.
                    mPush = ((stickyHeaderHeight - nextHeaderHeight) * sectionDelta *
                            Math.abs(childCount)) / (sectionDelta < 0 ?
                            nextHeaderHeight : stickyHeaderHeight
                    ) + (sectionDelta > 0 ? nextHeaderHeight : stickyHeaderHeight);
                } else {
                    mPush = 0;
                }

                // move the header container along with the pushing header row
                headerContainer.scrollTo(0, -Math.min(0, childCount - mPush));
                if (transitioning) {
                    if (mPush != headerContainer.getLayoutParams().height) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                (sectionDelta < 0 ? secondChildView : firstChildView)
                                        .getLayoutParams();
                        params.topMargin = mPush - params.height;
                        headerContainer.getLayoutParams().height = mPush;
                        headerContainer.requestLayout();
                    }
                }
            }

            // scroll the header away with the last row of the section
            if (pinnedAtBottom) {
                if (headerSection != stickySection) {
                    refreshHeaderView(stickySection);
                    headerSection = stickySection + 1;
                }

                // Aligns the header's bottom with the first row's bottom. Example: with a
                // container 40 high and a row bottom at 30, the container scrolls up by 10.
                headerContainer.scrollTo(0, headerContainer.getLayoutParams().height -
                        (listView.getChildAt(0).getHeight() + listView.getChildAt(0).getTop()));
            }
        }

        /**
         * lets the header container scroll with the list for a transition
         */
        private void enableSticky() {
            // headerSection -1 makes the later headerSection != stickySection check refresh the
            // header once the transition ends.
            stickyActive = true;
            transitioning = false;
            headerSection = -1;
        }

        /**
         * immediately updates current header
         *
         * @param sectionPosition header to use
         */
        private void updateStickyHeader(int sectionPosition) {
            stickyActive = false;
            refreshHeaderView(sectionPosition);
            headerContainer.requestLayout();
            headerSection = sectionPosition;
        }

        /**
         * measures the current and the incoming header heights for a transition
         *
         * @param firstVisibleSection header section at top basis
         * @param listViewIndex       listView offset index used for non-sections
         */
        private void updateOffsets(int firstVisibleSection, int listViewIndex) {
            // When scrolling down, the incoming header is the list row itself, so its measured
            // height is used. When scrolling up, the previous section's header is rendered into
            // the container instead.
            if (sectionDelta > 0) {
                nextHeaderHeight = firstVisibleSection >= listViewIndex ?
                        listView.getChildAt(firstVisibleSection - listViewIndex)
                                .getMeasuredHeight() : 0;

                firstChildView = headerContainer.getChildAt(0);
                stickyHeaderHeight = firstChildView != null ?
                        firstChildView.getMeasuredHeight() : headerContainer.getHeight();


            } else {
                firstChildView = headerContainer.getChildAt(0);
                stickyHeaderHeight = firstChildView == null ?
                        headerContainer.getHeight() : firstChildView.getMeasuredHeight();

                if (headerSection != stickySection - 1) {

                    refreshHeaderView(Math.max(0, stickySection - 1));
                    secondChildView = headerContainer.getChildAt(0);
                }

                // offset to match previous header container
                nextHeaderHeight = headerContainer.getChildCount() > 0 ?
                        headerContainer.getChildAt(0).getMeasuredHeight() : 0;
                // The previous header starts scrolled up by the current header's height, so the
                // push moves it down into view.
                headerContainer.scrollTo(0, stickyHeaderHeight);
            }

            // Both heights must be positive, because the push formula in onScroll divides by one
            // of them.
            transitioning = firstChildView != null && stickyHeaderHeight > 0 &&
                    nextHeaderHeight > 0;
        }

        /**
         * updates header container with current section
         *
         * @param sectionPosition header section to use
         */
        private void refreshHeaderView(int sectionPosition) {
            // Every header view is added here after index 0 is removed, so the container never
            // holds more than one child.
            if (headerContainer.getChildAt(0) != null) {
                headerContainer.removeViewAt(0);
            }

            if (adapter.hasSectionHeaderView(sectionPosition)) {
                // The previous header view is passed back so the adapter can reuse it.
                stickyHeaderView = adapter.getSectionHeaderView(sectionPosition, stickyHeaderView, headerContainer);
                stickyHeaderView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // Measured at the container's exact width with unbounded height, so its wrap
                // height is known before layout and can size the container.
                stickyHeaderView.measure(MeasureSpec.makeMeasureSpec(headerContainer.getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                headerContainer.getLayoutParams().height = stickyHeaderView.getMeasuredHeight();
                stickyHeaderView.scrollTo(0, 0);
                headerContainer.scrollTo(0, 0);
                headerContainer.addView(stickyHeaderView, 0);
            } else {
                // A section without a header collapses the container, so findSectionPosition then
                // treats no rows as covered.
                headerContainer.getLayoutParams().height = 0;
                headerContainer.scrollTo(0, 0);
            }
        }

        /**
         * gets the position of the first row not covered by the header container
         *
         * @param listViewIndex     listView offset index used for non-sections
         * @param visibleItemCount  visible rows in ListView
         * @return position at sticky position, or -1 if nothing is visible
         */
        private int findSectionPosition(int listViewIndex, int visibleItemCount) {
            if (visibleItemCount == 0) {
                return -1;
            }

            // skip rows that lie behind the header container
            int itemIndex = 0;
            // Walks rows until their running bottom reaches the container's bottom. Example: with
            // a container 60 high, rows 50 high and the first top at -10, bottoms of 40 and 90
            // give itemIndex 2, so the result is listViewIndex + 1.
            for (int listViewTop = listView.getChildAt(0).getTop();
                 itemIndex < visibleItemCount &&
                         listViewTop < headerContainer.getHeight(); itemIndex++) {
                listViewTop += listView.getChildAt(itemIndex).getHeight();
            }

            // Never less than listViewIndex, even when the container has zero height.
            return Math.max(listViewIndex, listViewIndex + itemIndex - 1);
        }
    }

    /**
     * The overrides only delegate to ListView, so scroll-bar metrics stay unchanged.
     */
    protected class InnerListView extends ListView {
        public InnerListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected int computeVerticalScrollExtent() {
            return super.computeVerticalScrollExtent();
        }

        @Override
        protected int computeVerticalScrollOffset() {
            return super.computeVerticalScrollOffset();
        }

        @Override
        protected int computeVerticalScrollRange() {
            return super.computeVerticalScrollRange();
        }
    }
}

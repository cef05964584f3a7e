package com.norraren.huionenew.views.stickyheaderlv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Adapter of a sectioned list for StickyHeaderListView. Subclasses give the sections, their rows and
 * header views; this class lays them out as one flat list in which each section's header row (when
 * it has one) comes before its rows.
 */
public abstract class StickyBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int position);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public abstract boolean hasSectionHeader(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    /**
     * Called when a row of the list is tapped, with the flat list position. Subclasses that handle
     * taps override it.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getCountForSection(section);
            if (hasSectionHeader(section)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        if (section < 0 || inSection < 0) {
            return null;
        }
        return getItem(section, inSection);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSection(position), convertView, parent);
    }

    /**
     * The section the flat position belongs to, or -1 for a negative position; positions past the
     * end belong to the last section.
     */
    public int getSectionForPosition(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        int sectionCount = getSectionCount();
        for (int section = 0; section < sectionCount; section++) {
            int size = getCountForSection(section) + (hasSectionHeader(section) ? 1 : 0);
            if (position < start + size) {
                return section;
            }
            start += size;
        }
        return sectionCount - 1;
    }

    /**
     * The row index inside its section, or -1 when the position is the section's header row.
     */
    public int getPositionInSection(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            boolean header = hasSectionHeader(section);
            int size = getCountForSection(section) + (header ? 1 : 0);
            if (position < start + size) {
                return header ? position - start - 1 : position - start;
            }
            start += size;
        }
        return -1;
    }

    /** Whether the flat position is a section's header row. */
    public boolean isSectionHeader(int position) {
        int section = getSectionForPosition(position);
        return section >= 0 && position < getCount() && hasSectionHeader(section) && getPositionInSection(position) == -1;
    }

    /** Whether the section exists and shows a header. */
    public boolean hasSectionHeaderView(int section) {
        return section >= 0 && section < getSectionCount() && hasSectionHeader(section);
    }
}

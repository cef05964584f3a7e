/*
 * Shows a prepared list of views as ViewPager pages, using each view itself as the page key:
 * instantiateItem adds the view and returns it, and isViewFromObject matches by identity.
 */
package com.norraren.huionenew.vm.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because the key returned by instantiateItem is the page view
        // itself.
        return arg0 == (View) arg1;
    }

    /**
     * 将该页的视图添加到容器中，并把视图作为该页的key返回
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ((ViewPager) container).addView(views.get(position), 0);

        return views.get(position);
    }
}

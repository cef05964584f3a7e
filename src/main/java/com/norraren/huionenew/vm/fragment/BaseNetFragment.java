/*
 * Base for fragments whose whole view is a LoadingPager's container. The pager is built with the
 * fragment, and its loadData override forwards to the subclass's loadData. Becoming visible to the
 * user calls the pager's load.
 */
package com.norraren.huionenew.vm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.vm.LoadingPager;

/**
 * 网络加载Fragment基类
 */
 public abstract class BaseNetFragment extends Fragment {
    protected LoadingPager netCallback = new LoadingPager() {
        @Override
        public void loadData() {
            BaseNetFragment.this.loadData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.debug("onCreateView");
        return netCallback.container;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.debug("isVisibleToUser:" + isVisibleToUser);
        if (isVisibleToUser) {
            // Runs on every change to visible, not just the first, so each return to this page
            // calls load again.
            netCallback.load();
        }
    }

    /**
     * 加载数据的方法
     */
    protected abstract void loadData();
}

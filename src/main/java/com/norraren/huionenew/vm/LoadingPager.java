package com.norraren.huionenew.vm;

import android.widget.FrameLayout;

import com.norraren.huionenew.utils.ResourceUtils;

/**
 * 网络加载页：container 是页面的根视图，load() 时调用 loadData() 去加载数据
 */
public abstract class LoadingPager {
    public FrameLayout container;

    public LoadingPager() {
        container = new FrameLayout(ResourceUtils.getContext());
    }

    /**
     * 开始加载
     */
    public void load() {
        loadData();
    }

    /**
     * 加载数据的方法
     */
    public abstract void loadData();
}

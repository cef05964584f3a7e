/*
 * Contract for a refresh header: react to drag height, switch arrow and loading states, expose its
 * View.
 */
package com.jwenfeng.library.pulltorefresh.header;

import android.view.View;

public interface RefreshHeader {

    void onPull(float curHeight, float vistHeight);

    // 显示刷新图标
    void showLoading();

    void onReset();

    void onOverScroll(float curHeight, float vistHeight);

    // 显示箭头
    void showArrow();

    View getView();
}

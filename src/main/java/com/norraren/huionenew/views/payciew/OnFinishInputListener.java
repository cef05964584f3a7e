/*
 * Callback that receives the digit string once every password slot is filled.
 */
package com.norraren.huionenew.views.payciew;

public interface OnFinishInputListener {//文本输入完毕后，触发的事件监听
    void onInputFinished(String num);
}

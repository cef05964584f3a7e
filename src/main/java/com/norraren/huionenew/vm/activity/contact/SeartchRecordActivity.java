/*
 * Reuses the contact list as a search screen by replacing initData: it hides the normal title and
 * search row and shows the search title bar instead. Typing only updates searchKey; the IME search
 * action or the finish button then calls reload, which asks for page 1 with that key. Because
 * initData is replaced, the parent's refreshLayout.j() call is not made here, so nothing loads
 * until a search is started. The back key goes to onClickSearchBack.
 */
package com.norraren.huionenew.vm.activity.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;

import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.KeyboardUtils;

public class SeartchRecordActivity extends ContactRecordActivity {
    @Override
    protected void initData() {
        rlTitle.setVisibility(View.GONE);
        rlSearch.setVisibility(View.GONE);
        rlSearchTitle.setVisibility(View.VISIBLE);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  tom " is sent as "tom"; changing the text alone does not start a
                // query.
                searchKey = s.toString().trim();
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key so the keyboard's default handling does
                // not also run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickSearchSure();
                    return true;
                }

                return false;
            }
        });
    }
    @OnClick
    void onClickSearchSure() {
        // When BackPressHelper.isDoubleClick() reports true, the call returns without reloading.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        reload();
        KeyboardUtils.hideKeyboard(this);
    }
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        // The back key is consumed and handled by onClickSearchBack; other keys go to the normal
        // handling.
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {
            onClickSearchBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

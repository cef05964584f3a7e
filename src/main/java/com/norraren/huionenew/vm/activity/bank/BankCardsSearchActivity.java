/*
 * Reuses the bank card list as a search screen. The normal title and search entry are hidden and
 * the search title bar is shown. Each edit of etContent that is not blank becomes cardContent and
 * triggers reloadData. Cancel and the back key both close with result 222 and an "update" flag,
 * which is true when a card was deleted or edited here; BankCardsActivity uses it to decide
 * whether to reload.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.StringUtils;

public class BankCardsSearchActivity extends BankCardsActivity {

    @Override
    protected void initViews() {
        rlTitle.setVisibility(View.GONE);
        findViewById(R.id.search_back).setVisibility(View.GONE);

        divider1.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);


        ((TextView) findViewById(R.id.tv_finish)).setText(R.string.cancel);
        ((ImageView) findViewById(R.id.img_nodata)).setImageResource(R.drawable.bank_card_search_no_data);
    }

    @Override
    protected void initData() {
        rlSearch.setVisibility(View.GONE);
        rlSearchTitle.setVisibility(View.VISIBLE);

        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable content) {
                String text = content.toString().trim();
                if (StringUtils.isBlank(text)) {
                    return;
                }
                // All spaces are removed, so "12 34" is searched as "1234". Text that is blank
                // after trimming returns early and keeps the previous query and list.
                text = text.replaceAll(" ", "");
                cardContent = text;
                reloadData();

            }
        });
    }

    @OnClick
    void onClickCancle() {
        Intent intent = new Intent(BankCardsSearchActivity.this,
                BankCardsActivity.class);
        intent.putExtra("update", needRefresh || cardDeleted);
        setResult(222, intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(BankCardsSearchActivity.this,
                    BankCardsActivity.class);
            intent.putExtra("update", needRefresh || cardDeleted);
            setResult(222, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

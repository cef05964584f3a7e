package com.norraren.huionenew.utils;

import android.text.TextUtils;

import com.norraren.huionenew.model.net.AccountBalanceBean;
import com.norraren.huionenew.model.net.PersonInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Puts the member's accounts (balance rows or account rows) in currency order, by currency id.
 */
public class ListUtils {

    /**
     * A new list with the accounts ordered by their numeric ccy_id; accounts without a number keep
     * their order after the numbered ones. The given list is not changed.
     */
    public static <T> List<T> sort(List<T> accounts) {
        List<T> sorted = new ArrayList<>(accounts);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                return Long.compare(currencyOrder(o1), currencyOrder(o2));
            }
        });
        return sorted;
    }

    private static long currencyOrder(Object account) {
        String ccyId = null;
        if (account instanceof AccountBalanceBean.AccbalanceBean) {
            ccyId = ((AccountBalanceBean.AccbalanceBean) account).getCcy_id();
        } else if (account instanceof PersonInfoBean.AccountListBean) {
            ccyId = ((PersonInfoBean.AccountListBean) account).getCcy_id();
        }
        if (TextUtils.isEmpty(ccyId) || !TextUtils.isDigitsOnly(ccyId)) {
            return Long.MAX_VALUE;
        }
        return Long.parseLong(ccyId);
    }
}

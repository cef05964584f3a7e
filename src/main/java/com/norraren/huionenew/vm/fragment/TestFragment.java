/*
 * Fragment whose loadData builds a map holding index 0 and does nothing further with it.
 */
package com.norraren.huionenew.vm.fragment;

import java.util.HashMap;

public class TestFragment extends BaseNetFragment {

    @Override
    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", 0);
    }

}

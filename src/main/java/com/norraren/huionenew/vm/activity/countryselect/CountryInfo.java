package com.norraren.huionenew.vm.activity.countryselect;

import android.content.Context;
import android.text.TextUtils;

import com.norraren.huionenew.R;

import java.util.ArrayList;

/**
 * A country and its calling code without the "+" (for example Cambodia, "855"). The list ships
 * with the app as two matching string arrays, country_names and country_calling_codes.
 */
public class CountryInfo {

    public String code;
    public String name;

    public CountryInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The countries the app offers, in list order. A null or empty keyword gives them all;
     * otherwise only those whose name or code contains it.
     */
    public static ArrayList<CountryInfo> getCountryList(Context context, String keyword) {
        String[] names = context.getResources().getStringArray(R.array.country_names);
        String[] codes = context.getResources().getStringArray(R.array.country_calling_codes);
        ArrayList<CountryInfo> countries = new ArrayList<>();
        for (int i = 0; i < names.length && i < codes.length; i++) {
            if (TextUtils.isEmpty(keyword) || names[i].contains(keyword) || codes[i].contains(keyword)) {
                countries.add(new CountryInfo(codes[i], names[i]));
            }
        }
        return countries;
    }
}

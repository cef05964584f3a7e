package com.norraren.huionenew.vm.activity.countryselect;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Country picker. A tap returns result 200 with "name" and "code" ("+" and the calling code, for
 * example "+855") and closes the screen.
 */
public class CountrySelectActivity extends BaseActivity {

    private ListView lvCountry;
    private ArrayList<CountryInfo> countries;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_country_select);
        TextView tvTitleLeft = findViewById(R.id.tv_title_left);
        tvTitleLeft.setText(R.string.country_select_title);
        lvCountry = findViewById(R.id.lv_country);
    }

    @Override
    protected void initData() {
        countries = CountryInfo.getCountryList(getApplicationContext(), null);
        lvCountry.setAdapter(new CountryAdapter());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CountryInfo country = countries.get(position);
                Intent intent = new Intent();
                intent.putExtra("name", country.name);
                intent.putExtra("code", "+" + country.code);
                setResult(200, intent);
                finish();
            }
        });
    }

    private class CountryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return countries.size();
        }

        @Override
        public CountryInfo getItem(int position) {
            return countries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
            }
            CountryInfo country = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_country_item_name)).setText(country.name);
            ((TextView) convertView.findViewById(R.id.tv_country_item_code)).setText("+" + country.code);
            return convertView;
        }
    }
}

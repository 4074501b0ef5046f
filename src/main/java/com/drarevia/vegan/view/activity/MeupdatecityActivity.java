/*
 * Offers two ways to pick: a current-city line, taken from the passed city or else from
 * BdLocationHelper's located city, and a fixed list from R.array.cities. Both end in returnCity,
 * which sets RESULT_OK with the city and finishes. Backing out leaves the default RESULT_CANCELED
 * with no data.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.BdLocationHelper;

import butterknife.ButterKnife;

/**
 * City picker started for a result. Extras in: "data" (the current city, or "选择城市") and
 * "activity" (the caller: "MedataActivity" or "Discover"). A tap on a city returns it as the
 * String extra "City" with RESULT_OK.
 */
public class MeupdatecityActivity extends BaseActivity {

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_ACTIVITY = "activity";
    public static final String RESULT_CITY = "City";

    private static final String NO_CITY = "选择城市";

    private String[] cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meupdatecity);
        ButterKnife.bind(this);

        setTitle("选择城市");
        hideImageMore();

        String current = getIntent().getStringExtra(EXTRA_DATA);
        // A passed city such as Beijing is shown as given; an empty extra or the NO_CITY label
        // falls back to location, which may be empty too.
        if (TextUtils.isEmpty(current) || NO_CITY.equals(current)) {
            // nothing chosen yet: offer the located city, if one is known
            current = BdLocationHelper.getInstance().getCurrentCity();
        }
        // Copied into a final local so the click listener can capture it.
        final String currentCity = current;

        TextView textCurrent = (TextView) findViewById(R.id.text_current_city);
        // With no known city the line is plain text with no click handler, so it can never return
        // an empty city.
        if (TextUtils.isEmpty(currentCity)) {
            textCurrent.setText("当前城市：未知");
        } else {
            textCurrent.setText("当前城市：" + currentCity);
            textCurrent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnCity(currentCity);
                }
            });
        }

        cities = getResources().getStringArray(R.array.cities);
        ListView listCity = (ListView) findViewById(R.id.list_city);
        listCity.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, cities));
        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter shows, so the tapped row's text is
                // what comes back.
                returnCity(cities[position]);
            }
        });
    }

    private void returnCity(String city) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_CITY, city);
        setResult(RESULT_OK, intent);
        finish();
    }
}

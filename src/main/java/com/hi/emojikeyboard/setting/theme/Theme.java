/*
 * Activity showing the theme list. onCreate builds a ThemeListAdapter, which loads themes,
 * registers the package receiver and starts the background scan, and item clicks go to
 * adapter.selectItem. onDestroy unregisters the receiver and drops the adapter, so later callbacks
 * check for null. A billing activity launched by the adapter with request code 1 reports back
 * here, and the returned package is selected.
 */
package com.hi.emojikeyboard.setting.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.StringIds;
import com.hi.emojikeyboard.ViewIds;

public class Theme extends Activity implements AdapterView.OnItemClickListener {
    ListView listView;
    ThemeListAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (Activity.RESULT_OK == resultCode && intent != null) {
                // Only request code 1 is handled, the code selectItem uses to start a theme's
                // billing activity; an empty or missing package name is ignored.
                String pkgName = intent.getStringExtra("plugin_billing");
                if (!TextUtils.isEmpty(pkgName) && adapter != null) {
                    adapter.selectThemeByPackage(pkgName);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(StringIds.theme_title);
        setContentView(LayoutIds.theme_activity);

        listView = findViewById(ViewIds.theme_list);

        // The footer row is added before setAdapter; clicks on it arrive with a position equal to
        // the item count, which selectItem treats as the store search.
        listView.addFooterView(LayoutInflater.from(this).inflate(LayoutIds.theme_footer, null));
        adapter = new ThemeListAdapter(this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.unregisterPackageReceiver();
            adapter = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        adapter.selectItem(pos);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        analytics.AnalyticsHelper.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.AnalyticsHelper.onResume(this);
    }
}

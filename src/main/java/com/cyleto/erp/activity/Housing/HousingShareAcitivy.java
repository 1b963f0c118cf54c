/*
 * Shows a list of share records with a right-side filter drawer that holds two text inputs: share
 * person and house name. The title-bar text opens the drawer, reset empties both inputs, and
 * commit closes the drawer. Both inputs share one emoji-rejecting filter followed by a
 * 20-character limit. The list has pull-to-refresh on and load-more off, and this activity is its
 * listener with id 0.
 */
package com.cyleto.erp.activity.Housing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.XListView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HousingShareAcitivy extends BaseActivity implements BusinessResponse,XListView.IXListViewListener {
    private ImageView back;
    private TextView title;
    private TextView right_tv;

    private DrawerLayout drawerLayout;
    private EditText shareman;
    private EditText housename;
    private TextView rest;
    private TextView commit;

    private XListView xListView;
    private int page = 1;
    private CommonAdapter adapter;

    private InputFilter inputFilter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housingshareactivity);
        setStatusBar(R.color.text_blue);

        // Built before findview runs, because findview places this exact reference into both
        // inputs' filter arrays; in the other order those arrays would hold null.
        inputFilter = new InputFilter() {
            // The classes cover several surrogate-pair ranges plus the single-char block
            // U+2600–U+27FF.
            Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]|[\uD83E\uDD10-\uD83E\uDD18]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // The matcher scans the whole source sequence handed in, not just the start..end
                // slice.
                Matcher emojiMatcher = emoji.matcher(charSequence);
                // A single match rejects the entire insertion, not just the emoji: pasting "ab"
                // plus one emoji inserts nothing. Returning null keeps the text exactly as typed.
                if (emojiMatcher.find()) {
                    return "";
                }

                return null;
            }
        };

        findview();
    }

    private void findview() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title = (TextView) findViewById(R.id.title);
        title.setText("分享记录");
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setText("筛选");
        right_tv.setVisibility(View.VISIBLE);
        shareman = (EditText) findViewById(R.id.shareman);
        housename = (EditText) findViewById(R.id.housename);

        // Filters run in array order, so emoji are rejected first and LengthFilter then caps each
        // field at 20 characters.
        shareman.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        housename.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);

            }
        });
        rest = (TextView) findViewById(R.id.rest);
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                housename.setText("");
                shareman.setText("");
            }
        });
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        xListView = (XListView)findViewById(R.id.list);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime();
        // The 0 passed here is the id that comes back in onRefresh and onLoadMore.
        xListView.setXListViewListener(this, 0);
        xListView.setPullRefreshEnable(true);
        xListView.setAdapter(adapter);


    }

    private void commitData(){

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        xListView.setRefreshTime();

    }

    @Override
    public void onRefresh(int id) {

    }

    @Override
    public void onLoadMore(int id) {

    }
}

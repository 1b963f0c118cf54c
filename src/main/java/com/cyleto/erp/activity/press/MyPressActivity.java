/*
 * Hosts the daily report list as one or three pages, chosen from each list reply. onCreate binds
 * the views and creates the PressDao, onStart sends a fresh list request when the saved user token
 * changes, and OnMessageResponse passes the list reply to renderUI. renderUI stores the reply and
 * request in SaveRequestPressListBean and picks the pages from the identity in the reply. It
 * reuses any page fragment already made, then calls loadData on each page. onDestroy clears that
 * stored reply and the SearchDailyEvent maps, which are shared singletons.
 */
package com.cyleto.erp.activity.press;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SaveRequestPressListBean;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.PressListBean;
import com.cyleto.erp.bean.RequestPressListBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.PressDao;
import com.cyleto.erp.event.SearchDailyEvent;
import com.cyleto.erp.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPressActivity extends BaseActivity implements BusinessResponse{


    /**
     * The argument key and its values tell each MyPressListFragment which list it shows; the
     * values also give each page a stable id in the adapter.
     */
    public static final String PRESS_TYPE = "status";
    public static final String ALL_PRESS = "allPress";
    public static final String MY_PRESS = "myPress";
    public static final String PRINCIPAL_PRESS = "principal";

    private TextView title;
    private ImageView back;
    private TextView tvWriteDaily;
    private ViewPager viewPager;
    private List<String> mTitile = Arrays.asList("全部", "我发出的");
    private List<MyPressListFragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    private PressDao pressDao;
    private PressListBean bean;
    private ViewPageIndicator viewPageIndicator;
    private View llIndicatorContent;
    private MyPressListFragment allPress;
    private MyPressListFragment principalPress;
    private MyPressListFragment myPress;
    private RequestPressListBean requestBean;

    private String userToken; // SpHelper.getUser()中的token
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mypressactivity);
        findview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        String token = SpUtil.getProperty(SpHelper.getUser(),"token","");
        // The first start, with userToken still null, always sends a request; later starts send
        // one only when the saved token differs. Each request uses a new request bean, which
        // renderUI later stores.
        if(TextUtils.isEmpty(userToken) || !userToken.equals(token)){
            requestBean = RequestPressListBean.createRequestBean();
            pressDao.getPressList(requestBean);
            userToken = token;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared request state and search filters so they do not carry over to the next
        // time this screen opens.
        SaveRequestPressListBean.getInstance().save(null, null);
        SearchDailyEvent.getInstance().getMap().clear();
        SearchDailyEvent.getInstance().getNodeMap().clear();
    }

    private void findview() {
        tvWriteDaily = (TextView) findViewById(R.id.tvWriteDaily);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        title.setText("日报");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        tvWriteDaily.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        findViewById(R.id.tvSearchDaily).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UIHelper.showSearchDaily(MyPressActivity.this, "");
            }
        });
        llIndicatorContent = findViewById(R.id.llIndicatorContent);
        viewPager = (ViewPager) findViewById(R.id.id_viewpager);
        viewPageIndicator = (ViewPageIndicator) findViewById(R.id.id_viewPageIndicator);

        // findview runs from onCreate, which comes before onStart, so the dao exists when onStart
        // sends the first request.
        pressDao = new PressDao(this);
        pressDao.addResponseListener(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if ("/m/oa/dailyPaper/list".equals(url)) {
            bean = GsonUtil.toBean(jo.toString(), PressListBean.class);
            renderUI(bean);
        }
    }

    private void renderUI(PressListBean bean) {
        // viewPager stays null until findview has run.
        if (viewPager != null) {
            SaveRequestPressListBean.getInstance().save(bean, requestBean);
            // Only a reply whose param identity is "master" shows the indicator with three titles;
            // a missing bean, data or param, or any other identity, hides it.
            if (bean != null && bean.getData() != null && bean.getData().getParam() != null && "master".equals(bean.getData().getParam().getIdentity())) { // 部门负责人
                viewPageIndicator.setTabsItemTitles(Arrays.asList("全部", "只看部门负责人", "我发出的"), false);
                llIndicatorContent.setVisibility(View.VISIBLE);
            } else {
                llIndicatorContent.setVisibility(View.GONE);
            }

            // The page list is rebuilt on every reply, and its order sets the page positions: for
            // "master" it is allPress, principalPress and myPress at 0 to 2, otherwise myPress
            // alone at 0.
            mFragments.clear();
            if (llIndicatorContent.getVisibility() == View.VISIBLE) {
                // Fragments are created once and kept in fields, so a later reply reuses the same
                // instances instead of making duplicates.
                if (allPress == null) {
                    allPress = new MyPressListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(PRESS_TYPE, ALL_PRESS);
                    allPress.setArguments(bundle2);
                }
                if (principalPress == null) {
                    principalPress = new MyPressListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(PRESS_TYPE, PRINCIPAL_PRESS);
                    principalPress.setArguments(bundle2);
                }
                if (myPress == null) {
                    myPress = new MyPressListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(PRESS_TYPE, MY_PRESS);
                    myPress.setArguments(bundle2);
                }
                mFragments.add(allPress);
                mFragments.add(principalPress);
                mFragments.add(myPress);
            } else {
                if (myPress == null) {
                    myPress = new MyPressListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(PRESS_TYPE, MY_PRESS);
                    myPress.setArguments(bundle2);
                }
                mFragments.add(myPress);
            }

            // The adapter reads mFragments directly, so after the first reply a change in pages
            // only needs notifyDataSetChanged.
            if (mAdapter == null) {
                mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

                    @Override
                    public int getCount() {
                        return mFragments.size();
                    }

                    @Override
                    public Fragment getItem(int position) {
                        return mFragments.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        // The id is the hash of the type string, so a fragment keeps its id when
                        // its position moves. For example, myPress goes from position 0 to 2 when
                        // one page becomes three, and the pager still finds the fragment it
                        // already attached.
                        return mFragments.get(position).getArguments().getString(PRESS_TYPE).hashCode();
                    }

                    @Override
                    public int getItemPosition(Object object) {
                        // Fragments dropped from mFragments return POSITION_NONE, so the pager
                        // removes their pages on notifyDataSetChanged; fragments still in the list
                        // report their new index.
                        int index = mFragments.indexOf(object);
                        return index >= 0 ? index : POSITION_NONE;
                    }
                };
                viewPager.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }

            // The indicator is attached to the pager only in the three-page layout, starting at
            // page 0.
            if (llIndicatorContent.getVisibility() == View.VISIBLE) {
                viewPageIndicator.setViewPager(viewPager, 0);
            }
            // Runs for every page now in the list, after the reply and request were stored at the
            // top of this method.
            for (MyPressListFragment presslistFragment : mFragments)
                (presslistFragment).loadData();
        }
    }

}

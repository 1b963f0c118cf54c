/*
 * Shows one daily report: the report in a header row above a list of its comments. When opened
 * with comment editing enabled, it also shows a box for posting a comment. onLayoutBefore reads
 * the intent extras and creates the PressDao, and onLayoutAfter builds the list and requests the
 * detail. Replies come back through OnMessageResponse, matched by URL: the detail reply fills the
 * header and comments, and the save reply sends a list refresh event and closes the screen.
 * onStart asks for the detail again only when the saved user token differs from the one last seen
 * and no detail has arrived yet.
 */
package com.cyleto.erp.activity.press;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.DailyDetailAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.bean.DailyDetailBean;
import com.cyleto.erp.dao.PressDao;
import com.cyleto.erp.event.RefreshDailyListEvent;
import com.cyleto.erp.holder.DailyDetailHeader;
import com.cyleto.erp.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyDetailActivity extends SubBaseActivity {
    public static final String BUNDLE_KEY_DAILY_ID = "dailyId";
    public static final String BUNDLE_KEY_MASTER_ID = "masterId";
    public static final String BUNDLE_KEY_HAS_EDIT_COMMENT = "hasEditComment";

    private PressDao dao;
    private DailyDetailHeader header;
    private RelativeLayout.LayoutParams params;
    private DailyDetailAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private String dailyId;
    private DailyDetailBean detailBean;
    private String masterId;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSendOne)
    TextView tvSendOne;
    @BindView(R.id.tvSendTwo)
    TextView tvSendTwo;
    @BindView(R.id.rlCommentContent)
    RelativeLayout rlCommentContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etComment)
    EditText etComment;

    private boolean hasEditComment;

    private String userToken; // SpHelper.getUser()中的token
    @Override
    protected void onStart() {
        super.onStart();
        String token = SpUtil.getProperty(SpHelper.getUser(),"token","");
        // userToken starts null, so the first start always passes this check; later starts pass
        // only when the token saved for the user differs, and even then a request goes out only
        // while detailBean is still null.
        if(TextUtils.isEmpty(userToken) || !userToken.equals(token)){
            if (detailBean == null) {
                dao.dailyPaperDetail(dailyId, "");
            }
            // Stored even when no request is sent, so the same token does not pass the check
            // again.
            userToken = token;
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The extras and the dao must be set here, before onLayoutAfter and onStart use them; a
        // missing edit flag means the screen is read-only.
        hasEditComment = getIntent().getBooleanExtra(BUNDLE_KEY_HAS_EDIT_COMMENT, false);
        dailyId = getIntent().getStringExtra(BUNDLE_KEY_DAILY_ID);
        masterId = getIntent().getStringExtra(BUNDLE_KEY_MASTER_ID);
        dao = new PressDao(_activity);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_daily_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The comment box is shown only when the caller passed the edit flag.
        if (hasEditComment) {
            rlCommentContent.setVisibility(View.VISIBLE);
        } else {
            rlCommentContent.setVisibility(View.GONE);
        }
        titleView.setTitle("日报详情", true, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setPadding(0, 0, 0, 0);
        adapter = new DailyDetailAdapter(_activity);
        adapter.setHasEmptyView(false);
        // The comments go to the adapter, while the wrapper adds the report header as an extra
        // first row; the RecyclerView holds the wrapper, so the wrapper is refreshed after the
        // adapter's data changes.
        wrapper = new HeaderAndFooterWrapper(adapter);
        header = new DailyDetailHeader(_activity);
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setAdapter(wrapper);

        dao.dailyPaperDetail(dailyId, "");
    }

    @Override
    @OnClick({R.id.tvSendOne, R.id.tvSendTwo, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSendOne:
            case R.id.tvSendTwo:
                // Both send buttons share this path; trimming makes whitespace-only input count as
                // empty, which shows a toast instead of saving.
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showToast("评论内容不能为空");
                } else {
                    // Only the type "comment", the report id and the text are filled; the reply
                    // arrives under the save URL handled below.
                    dao.dailyPaperSave("comment", "", "", "", "", dailyId, comment);
                }
                break;
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if ("/m/oa/dailyPaper/detail".equals(url)) {
            detailBean = GsonUtil.toBean(jo.toString(), DailyDetailBean.class);
            // A null bean or missing data shows a server error; a null comment list still binds
            // the header but leaves the list unchanged.
            if (detailBean != null && detailBean.getData() != null) {
                header.bindData(detailBean);
                if (detailBean.getData().getComment() != null) {
                    adapter.setDataAndRefresh(detailBean.getData().getComment());
                    wrapper.notifyDataSetChanged();
                }

                if (hasEditComment) {
                    if (detailBean.getData().getComment() != null) {
                        // Fills the editor with the comment whose author id equals masterId and
                        // puts the cursor at its end; if several comments match, the last one in
                        // the list wins, and if none match the editor keeps its text.
                        for (int i = 0; i < detailBean.getData().getComment().size(); i++) {
                            DailyDetailBean.DataBean.CommentBean bean = detailBean.getData().getComment().get(i);
                            if (masterId.equals(bean.getComentUser().getId())) {
                                etComment.setText(bean.getComment());
                                etComment.setSelection(bean.getComment().length());
                            }
                        }
                    }
                }
            } else {
                ToastUtil.showToast("服务器错误");
            }
        } else if ("/m/oa/dailyPaper/save".equals(url)) {
            ToastUtil.showToast("评论成功");
            // Other screens are told to refresh before this one closes.
            RefreshDailyListEvent.getInstance().send();
            finish();
        }
    }

}

/*
 * Shows the bean records as a paged list. Pull-to-refresh restarts at the default page, and
 * load-more moves to the next page. Both call requestRecords, which fetches pageNo. Its success
 * callback clears or appends to the shared records list, and its failure callback rolls pageNo
 * back.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.BeanRecordResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import unnamed.ApiRequests;
import unnamed.BeanRecordAdapter;
import unnamed.Dimens;
import unnamed.ResultCallback;

public class BeanRecordActivity extends BaseActivity {

    public LinearLayout llWithdrawNo;
    public RecyclerView recyclerWithdraw;
    public SmartRefreshLayout refreshWithdraw;

    public BeanRecordAdapter adapter;
    /**
     * Page that requestRecords will fetch. It is changed by the refresh and load-more listeners
     * before each request.
     */
    public int pageNo = Dimens.DEFAULT_PAGE_NO;
    /**
     * Page number from before the latest refresh or load-more, restored on failure. For example,
     * on page 3 a load-more sets lastPageNo to 3 and pageNo to 4; if that fails, pageNo returns to
     * 3, so the next load-more asks for page 4 again.
     */
    private int lastPageNo = Dimens.DEFAULT_PAGE_NO;
    /**
     * The one list handed to the adapter. It is cleared and appended in place, never replaced.
     */
    public final List<BeanRecordResponse> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {

        setTitleBar(false, View.VISIBLE, R.string.mine_my_bean_cash, 0,View.GONE);
        recyclerWithdraw.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BeanRecordAdapter(this, records);
        recyclerWithdraw.setAdapter(adapter);

        refreshWithdraw.setEnableLoadMore(true);
        refreshWithdraw.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the page; the list is emptied when the first page arrives.
                lastPageNo = pageNo;
                pageNo = Dimens.DEFAULT_PAGE_NO;
                requestRecords();
            }
        });
        refreshWithdraw.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo stays advanced even when the request returns no rows.
                lastPageNo = pageNo;
                pageNo += 1;
                requestRecords();
            }
        });
        // First load when the screen opens, at the default page.
        requestRecords();
    }

    @Override
    public void initData() {

    }

    public final void requestRecords() {
        ApiRequests.fetchBeanRecordPage(pageNo, new ResultCallback<PageResponse<BeanRecordResponse>>() {
            @Override
            public void success(PageResponse<BeanRecordResponse> dataResponse, String msg) {
                // One callback serves both refresh and load-more, so both indicators are ended
                // whichever one started the request.
                refreshWithdraw.finishRefresh();
                refreshWithdraw.finishLoadMore();
                // A first-page result replaces the list instead of adding to it.
                if (pageNo == Dimens.DEFAULT_PAGE_NO) {
                    records.clear();
                }
                // When page 1 has no rows, the empty-state layout replaces the whole refreshable
                // list.
                if (pageNo == 1 && (dataResponse.getRows() == null || dataResponse.getRows().size() == 0)) {
                    llWithdrawNo.setVisibility(android.view.View.VISIBLE);
                    refreshWithdraw.setVisibility(android.view.View.GONE);
                } else {
                    // A later page with no rows only shows a toast and leaves records and
                    // visibility unchanged.
                    if (dataResponse.getRows() == null || dataResponse.getRows().size() == 0){
                        ToastUtils.show("无更多数据");
                        return;
                    }
                    llWithdrawNo.setVisibility(android.view.View.GONE);
                    refreshWithdraw.setVisibility(android.view.View.VISIBLE);
                    // Appends the new rows and passes the same list back to the adapter so it
                    // redraws.
                    records.addAll(dataResponse.getRows());
                    adapter.setBeans(records);
                }
            }

            @Override
            public void failed(String code, String msg) {
                // Passing false ends both indicators in their failed state.
                refreshWithdraw.finishRefresh(false);
                refreshWithdraw.finishLoadMore(false);
                pageNo = lastPageNo;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

/*
 * Shows the user's ingot records as a list that can only load more, not refresh. initData asks for
 * the first page, and each load-more raises pageNo and asks again. fetchRecords' callback replaces
 * the list on the first page or appends to it otherwise, then hands it to IngotRecordAdapter. An
 * empty first page swaps the list for the no-data view.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.IngotRecordResponse;
import com.smile.dayvideo.networds.responses.PageResponse;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.Dimens;
import unnamed.IngotRecordAdapter;
import unnamed.ResultCallback;

public class IngotRecordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound from the layout by IngotRecordFragment_ViewBinding.
     */
    public RecyclerView recyclerWithdraw;
    public SmartRefreshLayout smartRefreshLayout;
    public LinearLayout llNoData;

    /**
     * Starts at Dimens.FIRST_PAGE and goes up, stepping back after a failed load-more. Matching FIRST_PAGE is what marks a response
     * as the first page.
     */
    public int pageNo = Dimens.FIRST_PAGE;
    /**
     * The same list object is given to the adapter in initView and passed again through setData
     * after each load.
     */
    public List<IngotRecordResponse> records = new ArrayList<>();
    public IngotRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    public void initData() {
        fetchRecords();
    }

    @Override
    public void initView() {
        recyclerWithdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWithdraw.setAdapter(recordAdapter = new IngotRecordAdapter(getActivity(), records));

        // Pull-to-refresh is off, so the first page is loaded only once, from initData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page. pageNo is
                // raised before the request and lowered again if the request fails.
                pageNo++;
                fetchRecords();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    public final void fetchRecords() {
        ApiRequests.fetchIngotRecordPage(pageNo, new ResultCallback<PageResponse<IngotRecordResponse>>() {
            @Override
            public void success(PageResponse<IngotRecordResponse> data, String msg) {
                // The footer is finished first, so it stops even when an empty first page returns
                // early.
                smartRefreshLayout.finishLoadMore();
                // On the first page, stale rows are cleared. An empty later page appends nothing
                // and the list stays as it is.
                if (pageNo == Dimens.FIRST_PAGE) {
                    records.clear();
                    if (data.getRows().isEmpty()) {
                        smartRefreshLayout.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                records.addAll(data.getRows());
                recordAdapter.setData(records);
            }

            @Override
            public void failed(String code, String msg) {
                // The page number steps back so the next load-more asks for the same page again.
                // For example, if page 3 fails, pageNo goes back to 2 and the next load-more asks
                // for 3. It never drops below FIRST_PAGE. finishLoadMore(false) marks the load as
                // failed.
                if (pageNo > Dimens.FIRST_PAGE) {
                    pageNo--;
                }
                smartRefreshLayout.finishLoadMore(false);
            }
        });
    }
}

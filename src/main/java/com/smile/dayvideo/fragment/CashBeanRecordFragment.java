/*
 * Shows a paged list of CashBeanResponse records fetched with ApiRequests.fetchCashBeanPage.
 * initData loads the current page, and each load-more pull raises the shared page counter before
 * calling loadRecords again. The first page replaces the list or, when it has no rows, swaps the
 * list for the no-data view; later pages are appended.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.CashBeanResponse;
import com.smile.dayvideo.networds.responses.PageResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.CashBeanAdapter;
import unnamed.Dimens;
import unnamed.ResultCallback;

/**
 * 金豆明细
 */
public class CashBeanRecordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled in by CashBeanRecordFragment_ViewBinding and set back to null by its unbind, so these
     * views can be used only between binding and unbinding.
     */
    RecyclerView recyclerWithdraw;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout llNoData;

    /**
     * Page counter shared by the first load and every refresh. It grows with each pull and steps
     * back when that page fails to load, so a refresh never requests the first page again.
     */
    private int page = Dimens.FIRST_PAGE;
    private List<CashBeanResponse> items = new ArrayList<>();
    private CashBeanAdapter adapter;

    @Override
    public void initView() {
        recyclerWithdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CashBeanAdapter(getActivity(), items);
        recyclerWithdraw.setAdapter(adapter);

        // Pull-down refresh is turned off, so after the first load new requests come only from
        // load-more pulls, and each of those asks for a page after the first.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Each pull requests the next page
                page++;
                loadRecords();
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadRecords();
    }

    private void loadRecords(){
        ApiRequests.fetchCashBeanPage(page, new ResultCallback<PageResponse<CashBeanResponse>>() {
            @Override
            public void success(PageResponse<CashBeanResponse> data, String responseJson) {
                // Stops the load-more indicator before any branching, so it also ends when an
                // empty first page returns early.
                smartRefreshLayout.finishLoadMore();
                // Only the first-page response resets the list. An empty first page hides the
                // whole refresh layout and shows llNoData, which leaves nothing to pull.
                if (page == Dimens.FIRST_PAGE) {
                    items.clear();
                    if (data.getRows().isEmpty()) {
                        smartRefreshLayout.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                items.addAll(data.getRows());
                adapter.notifyDataSetChanged(items);
            }

            @Override
            public void failed(String code, String message) {
                smartRefreshLayout.finishLoadMore(false);
                // When the first page fails, the counter stays where it is and no no-data view
                // appears, so the list stays as it was.
                if (page > Dimens.FIRST_PAGE) {
                    page--;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_with_refresh;
    }


    @Override
    public void onClick(View v) {

    }
}

/*
 * Shows a paged list of CashResponse records and opens a dialog when a row reports certain
 * statuses. initData starts two independent requests: one stores the fail remark from the ingot
 * setting, and the other loads the current page. Paging works as in CashBeanRecordFragment: a pull
 * raises the counter, the first page replaces the list or shows the no-data view, later pages
 * append, and a failed later page steps the counter back.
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
import com.smile.dayvideo.dialog.DialogWithdrawAuditing;
import com.smile.dayvideo.dialog.DialogWithdrawFail;
import com.smile.dayvideo.networds.responses.CashResponse;
import com.smile.dayvideo.networds.responses.IngotSettingResponse;
import com.smile.dayvideo.networds.responses.PageResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.CashAdapter;
import unnamed.Dimens;
import unnamed.OnItemClickListener;
import unnamed.ResultCallback;

/**
 * 提现申请
 */
public class CashRecordFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView recyclerWithdraw;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout llNoData;

    /**
     * Shared by the first load and every load-more pull. It never drops below Dimens.FIRST_PAGE,
     * because a failure decrements it only when it is above that value.
     */
    private int page = Dimens.FIRST_PAGE;
    private List<CashResponse> items = new ArrayList<>();
    private CashAdapter adapter;
    /**
     * Null until the ingot setting request succeeds. A failed request leaves it null, and
     * DialogWithdrawFail then receives null.
     */
    private String failRemark;

    @Override
    public void initView() {
        recyclerWithdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        // statusListener is declared further down, but it is a field initializer, so it is already
        // set when initView runs.
        adapter = new CashAdapter(getActivity(), items, statusListener);
        recyclerWithdraw.setAdapter(adapter);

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
        // Runs alongside loadRecords with no ordering between them, so a row tapped before this
        // request returns passes a null remark to the fail dialog.
        ApiRequests.fetchIngotSetting(new ResultCallback<IngotSettingResponse>() {
            @Override
            public void success(IngotSettingResponse data, String responseJson) {
                failRemark = data.getFailRemark();
            }

            @Override
            public void failed(String code, String message) {

            }
        });
        loadRecords();
    }

    private void loadRecords(){
        ApiRequests.fetchCashPage(page, new ResultCallback<PageResponse<CashResponse>>() {
            @Override
            public void success(PageResponse<CashResponse> data, String responseJson) {
                smartRefreshLayout.finishLoadMore();
                // An empty first page hides the refresh layout and shows llNoData, which ends any
                // further pulls.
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
                if (page > Dimens.FIRST_PAGE) {
                    page--;
                }
            }
        });
    }

    private OnItemClickListener<Integer> statusListener = new OnItemClickListener<Integer>() {

        @Override
        public void onItemClick(int position, Integer status) {
            // Status 3 opens DialogWithdrawFail with the stored remark, and status 1 opens
            // DialogWithdrawAuditing; any other status does nothing. These comparisons unbox the
            // Integer, so it must not be null.
            if (status == 3) {
                new DialogWithdrawFail(getActivity(), failRemark).show();
            } else if (status == 1){
                new DialogWithdrawAuditing(getActivity()).show();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_with_refresh;
    }


    @Override
    public void onClick(View v) {

    }
}

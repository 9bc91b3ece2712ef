/*
 * Lists withdrawal records page by page, with load-more only, and opens a dialog showing
 * failRemark when the adapter reports an item click. initData starts two requests: the ingot
 * settings, which fill failRemark, and the first page of records. Each load-more raises pageNo and
 * fetches again. The callback replaces the list on the first page or appends otherwise, and hands
 * it to WithdrawRecordAdapter. An empty first page swaps the list for the no-data view.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;
import com.smile.dayvideo.dialog.DialogWithdrawFail;
import com.smile.dayvideo.networds.responses.IngotSettingResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.WithdrawRecordResponse;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.Dimens;
import unnamed.OnItemClickListener;
import unnamed.ResultCallback;
import unnamed.WithdrawRecordAdapter;

public class IngotWithdrawRecordFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView recyclerWithdraw;
    public SmartRefreshLayout smartRefreshLayout;
    public LinearLayout llNoData;

    /**
     * Stays "" until the settings request succeeds, so a dialog opened earlier or after a failed
     * request shows "".
     */
    public String failRemark = "";
    /**
     * Starts at FIRST_PAGE. It is raised before each load-more and lowered again after a failed
     * one. Being equal to FIRST_PAGE marks a response as the first page.
     */
    public int pageNo = Dimens.FIRST_PAGE;
    public List<WithdrawRecordResponse> records = new ArrayList<>();
    public WithdrawRecordAdapter withdrawAdapter;
    /**
     * The position and item are ignored, so every click opens the dialog with the same failRemark.
     */
    public OnItemClickListener failListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int p, Object data) {
            new DialogWithdrawFail(getActivity(), failRemark).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    public void initData() {
        ApiRequests.fetchIngotSetting(new ResultCallback<IngotSettingResponse>() {
            @Override
            public void success(IngotSettingResponse data, String msg) {
                // Whatever the settings return is stored as is, including null.
                failRemark = data.getFailRemark();
            }

            @Override
            public void failed(String code, String msg) { }
        });

        fetchRecords();
    }

    @Override
    public void initView() {
        recyclerWithdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWithdraw.setAdapter(withdrawAdapter = new WithdrawRecordAdapter(
                getActivity(), records, failListener));

        // Pull-to-refresh is off, so the first page is loaded only once, from initData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page. pageNo is
                // raised before the request and lowered again if the request fails.
                pageNo ++;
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
        ApiRequests.fetchWithdrawRecordPage(pageNo, 2,
                new ResultCallback<PageResponse<WithdrawRecordResponse>>() {
                    @Override
                    public void success(PageResponse<WithdrawRecordResponse> data, String msg) {
                        // The footer is finished first, so it stops even when an empty first page
                        // returns early.
                        smartRefreshLayout.finishLoadMore();
                        // On the first page, stale rows are cleared. An empty later page appends
                        // nothing and the list stays.
                        if (pageNo == Dimens.FIRST_PAGE) {
                            records.clear();
                            if (data.getRows().isEmpty()) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        records.addAll(data.getRows());
                        withdrawAdapter.setData(records);
                    }

                    @Override
                    public void failed(String code, String msg) {
                        smartRefreshLayout.finishLoadMore(false);
                        // This steps back so the next load-more retries the same page, and never
                        // below FIRST_PAGE. For example, if page 2 fails, pageNo goes back to 1
                        // and the next load-more asks for 2 again.
                        if (pageNo > Dimens.FIRST_PAGE) {
                            pageNo --;
                        }
                    }
        });
    }
}

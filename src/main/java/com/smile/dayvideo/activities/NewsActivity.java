/*
 * Shows a paged list of messages that supports pull-to-refresh and load-more, appending each
 * page's rows to newsList. Tapping a row marks it read locally and opens NewsDetailActivity,
 * swiping a row offers a delete, and the title bar's right action clears all messages. A
 * LOGIN_SUCCESS event reloads the list once if the stored login type was 4 when the screen was set
 * up.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.NewsReponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.view.RecyclerViewSpacesItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.NewsAdapter;
import unnamed.OnItemClickListener;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsActivity extends BaseActivity {
    public SwipeRecyclerView recyclerNews;
    public SmartRefreshLayout refreshNews;
    /**
     * Page to request next; refresh resets it to FIRST_PAGE, load-more adds one and a failed
     * load-more takes it back.
     */
    public int page = Dimens.FIRST_PAGE;
    public NewsAdapter adapter;
    public final List<NewsReponse> newsList = new ArrayList<>();
    /**
     * Stored login type read in initView (4 when absent); set to 1 after the first login reload.
     */
    public int loginType = 0;

    @Override
    public int getLayoutId () {
        return R.layout.x_activity_news;
    }

    @Override
    public void initData () {

    }

    @Override
    public void initView () {
        // The right title shows str_clear; its click (tv_right_title) runs clearAllNews.
        setTitleBar(false, View.VISIBLE, R.string.str_news, R.string.str_clear, View.VISIBLE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginType = SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4);
        recyclerNews.setLayoutManager(new LinearLayoutManager(this));
        recyclerNews.setSwipeMenuCreator(swipeMenuCreator);
        recyclerNews.setOnItemMenuClickListener(swipeMenuItemClickListener);
        recyclerNews.addItemDecoration(new RecyclerViewSpacesItemDecoration(ToolUtils.dip2px(10.0F)));
        adapter = new NewsAdapter(this, newsList, itemClickListener);
        recyclerNews.setAdapter(adapter);
        refreshNews.setEnableLoadMore(true);
        refreshNews.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh (@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at the first page and empties the list before sending the
                // request.
                page = Dimens.FIRST_PAGE;
                newsList.clear();
                loadNews();
            }

        });
        refreshNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore (@NonNull RefreshLayout refreshLayout) {
                page += 1;
                loadNews();
            }
        });
        loadNews();
    }

    /**
     * Without a thread mode this runs on the posting thread. Only the first LOGIN_SUCCESS while
     * loginType is 4 reloads, because loginType then becomes 1; the reload keeps the current page
     * and rows.
     */
    @Subscribe
    public void refreshNews (String message) {
        if (message.equals(EventNames.LOGIN_SUCCESS) && loginType == 4) {
            loadNews();
            loginType = 1;
        }
    }

    private void loadNews () {
        ApiRequests.fetchNewsPage(page, new ResultCallback<PageResponse<NewsReponse>>() {
            @Override
            public void success (PageResponse<NewsReponse> pageResponse, String msg) {
                // Both indicators are finished, whichever gesture started the request.
                refreshNews.finishRefresh();
                refreshNews.finishLoadMore();
                // An empty or null page adds no rows; the adapter is still refreshed and a toast shown.
                if (pageResponse.getRows() == null || pageResponse.getRows().size() == 0) {
                    adapter.setData(newsList);
                    ToastUtils.show("无更多数据");
                } else {
                    newsList.addAll(pageResponse.getRows());
                    adapter.setData(newsList);
                }
            }

            @Override
            public void failed (String statusCode, String msg) {
                // Only a failed load-more past the first page rolls back: page 3 failing returns
                // page to 2, so the next load-more asks for 3 again. A failed refresh leaves page
                // at FIRST_PAGE.
                if (refreshNews.isLoading() && page > Dimens.FIRST_PAGE) {
                    page -= 1;
                }
                refreshNews.finishRefresh();
                refreshNews.finishLoadMore();
            }
        });
    }

    private void clearAllNews () {
        showLoadingDialog();
        // Sends fetchNewsDetail with id "0" while the loading dialog shows; on success it posts
        // NEWS_CHANGED and reloads from the first page into an emptied list. The server message is
        // shown as a toast in both outcomes.
        ApiRequests.fetchNewsDetail("0", new ResultCallback<String>() {
            @Override
            public void success (String s, String msg) {
                ToastUtils.show(msg);
                dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.NEWS_CHANGED);
                newsList.clear();
                page = Dimens.FIRST_PAGE;
                loadNews();
            }

            @Override
            public void failed (String statusCode, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right_title:
                clearAllNews();
                break;
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerNews and refreshNews through NewsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only an unread row is flipped to read and redrawn; every tap then opens NewsDetailActivity
     * with the row as its "data" extra, and that screen calls fetchNewsDetail with the row's id.
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick (int position, Object item) {
            if (!newsList.get(position).isIsRead()) {
                newsList.get(position).setIsRead(!newsList.get(position).isIsRead());
                adapter.notifyItemChanged(position);
            }
            startActivity(new Intent(NewsActivity.this, NewsDetailActivity.class).
                    putExtra("data", (Serializable) newsList.get(position)));
        }
    };
    /**
     * Every row gets one red item on the right, 99 by 79 dp.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu (SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(NewsActivity.this);
            deleteItem.setWidth(ToolUtils.dip2px(99.0F));
            deleteItem.setHeight(ToolUtils.dip2px(79.0F));
            deleteItem.setBackground(R.color.colorBackgroundRed);
            deleteItem.setText("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setTextSize(14);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    public OnItemMenuClickListener swipeMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick (SwipeMenuBridge closeable, int adapterPosition) {
            // The menu is closed first, then the swiped row is deleted.
            closeable.closeMenu();
            int menuPosition = adapterPosition;
            deleteNews(menuPosition);
        }
    };

    private void deleteNews (final int position) {
        // The row leaves the adapter only after submitNewsRead succeeds for its id; on failure it
        // stays. position is the adapter position captured when the menu item was clicked.
        ApiRequests.submitNewsRead(newsList.get(position).getId(), new ResultCallback<String>() {
            @Override
            public void success (String s, String msg) {
                adapter.removeItem(position);
            }

            @Override
            public void failed (String statusCode, String msg) {
            }
        });
    }
}

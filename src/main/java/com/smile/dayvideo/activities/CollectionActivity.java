/*
 * Lists the user's favorites in a swipeable RecyclerView with pull-to-refresh and load-more
 * paging. Refresh resets page and clears likes before loading. Load-more increments page first;
 * loadCollections appends the returned rows and rolls page back on failure. Tapping a channel-0
 * item opens a detail screen chosen by video type. Swiping an item shows a right-side button that
 * removes the favorite on the server and then drops the row from the adapter.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.utils.ToolUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.ArticleAdapter;
import unnamed.Dimens;
import unnamed.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ResultCallback;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import unnamed.VideoActionType;

/**
 * 功能描述：收藏
 */
public class CollectionActivity extends BaseActivity {

    public SwipeRecyclerView recyclerCollect;
    public SmartRefreshLayout smartRefreshLayout;
    public RelativeLayout rlCollectionNo;//空界面

    /**
     * Page number of the next request. The empty view is shown only when page is 1 and that page
     * returns no rows.
     */
    public int page = Dimens.PAGE_START;
    /**
     * Backing list shared with the adapter. It grows through loadCollections and is cleared on
     * refresh.
     */
    public final List<LikeResponse> likes = new ArrayList<>();
    public ArticleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitleBar(
                false, View.VISIBLE, R.string.text_collection, 0, View.GONE
        );
        recyclerCollect.setLayoutManager(new LinearLayoutManager(this));
        recyclerCollect.setSwipeMenuCreator(swipeMenuCreator);
        recyclerCollect.setOnItemMenuClickListener(swipeMenuItemClickListener);
        adapter = new ArticleAdapter(this, likes, itemClickListener);
        recyclerCollect.setAdapter(adapter);

        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and clearing the list before the request keeps the first page
                // from being appended to stale rows.
                page = Dimens.PAGE_START;
                likes.clear();
                adapter.setItems(likes);
                loadCollections();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. The failure callback steps it back, so the same
                // page is requested next time.
                page += 1;
                loadCollections();
            }
        });

        loadCollections();
    }


    @Override
    public void initData() {

    }


    public void loadCollections() {

        ApiRequests.fetchLikedVideoPage(page, new ResultCallback<PageResponse<LikeResponse>>() {
            @Override
            public void success(PageResponse<LikeResponse> response, String msg) {
                // Both spinners are stopped on every success, whichever gesture started the load.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // For example, page 3 with zero rows neither adds rows nor shows the empty view,
                // while page 1 with zero or null rows shows it.
                if (page == 1 && (response.getRows() == null || response.getRows().size() == 0)) {
                    rlCollectionNo.setVisibility(View.VISIBLE);
                } else if (response.getRows() != null && response.getRows().size() != 0) {
                    rlCollectionNo.setVisibility(View.GONE);
                    likes.addAll(response.getRows());
                    adapter.setItems(likes);
                }
            }

            @Override
            public void failed(String code, String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // For example, if page 2 fails, page returns to 1 and the next load-more requests
                // 2 again. The start page is never decremented.
                if (page > Dimens.PAGE_START) {
                    page -= 1;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 点击事件
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener<LikeResponse>() {
        @Override
        public void onItemClick(int position, LikeResponse item) {
            // Only channel 0 items react. videoType 1 opens HomeDetailActivity and any other type
            // opens ShortDetailActivity, both with the item id as videoId. Other channels do
            // nothing.
            if (item.getChannel() == 0) {
                if (item.getVideoType() == 1) {
                    startActivity(new Intent(CollectionActivity.this, HomeDetailActivity.class)
                            .putExtra("videoId", item.getId()));
                } else {
                    startActivity(new Intent(CollectionActivity.this, ShortDetailActivity.class)
                            .putExtra("videoId", item.getId()));

                }
            }
        }
    };


    /**
     * 滑动出的取消收藏按钮
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem shareItem = new SwipeMenuItem(CollectionActivity.this);
            // 78 by 81 dp, converted to pixels by ToolUtils.dip2px.
            shareItem.setWidth(ToolUtils.dip2px(78));
            shareItem.setHeight(ToolUtils.dip2px(81));
            shareItem.setBackground(R.color.colorBackgroundRed);
            shareItem.setText("取消收藏");
            shareItem.setTextColor(getResources().getColor(R.color.white));
            shareItem.setTextSize(14);
            // Added to the right menu, so it is revealed on the right side of the row.
            rightMenu.addMenuItem(shareItem);
        }
    };

    /**
     * 点击取消收藏
     */
    public OnItemMenuClickListener swipeMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first. adapterPosition is used directly as the index into likes.
            menuBridge.closeMenu();
            int position = adapterPosition;
            cancelCollect(position);
        }
    };

    public void cancelCollect(int position) {
        // Channel 0 favorites are removed through fetchVideoDetail with the item id. Others go
        // through uploadVideo with the Cancal action and the item's type, duration as text,
        // author, title and covers. Either way the row is removed only on success; a failure
        // leaves the list unchanged.
        LikeResponse likeResponse = likes.get(position);
        if (likes.get(position).getChannel() == 0) {
            ApiRequests.fetchVideoDetail(likes.get(position).getId(), new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    adapter.removeItem(position);
                }

                @Override
                public void failed(String code, String msg) {
                }
            });
        } else {
            ApiRequests.uploadVideo(likeResponse.getId(), VideoActionType.Cancal.getType(), likeResponse.getType(),
                    "" + likeResponse.getDuration(), likeResponse.getAuthorName(), likeResponse.getTitle(),
                    likeResponse.getCoverList(), new ResultCallback<String>() {
                        @Override
                        public void success(String data, String msg) {
                            dismissLoadingDialog();
                            adapter.removeItem(position);
                        }

                        @Override
                        public void failed(String code, String msg) {
                        }
                    });
        }
    }
}

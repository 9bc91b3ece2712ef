/*
 * Paged list of the user's liked items, with pull-to-refresh, load-more and a swipe menu for
 * cancelling a like. The likes list is the single store: refresh clears it and reloads from the
 * first page, load-more appends the next page, and each successful response is pushed to the
 * adapter through setItems. Tapping a row's swipe menu item sends a cancel request chosen by the
 * item's channel and removes that row on success. Tapping a row of channel 0 opens a detail
 * screen.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.utils.ToolUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constant;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.ResultCallback;
import unnamed.ApiRequests;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import unnamed.LikeActionType;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ArticleAdapter;
import unnamed.OnItemClickListener;

public class PraiseActivity extends BaseActivity {

    public SwipeRecyclerView recyclerLike;
    public SmartRefreshLayout smartRefreshLayout;
    public RelativeLayout rlLikeNo;
    /**
     * Page number sent to fetchLikePage. Refresh resets it to PAGE_SIZE_BEFORE, and a failed load
     * moves it back so the next attempt asks for the same page again.
     */
    public int page = Constant.PAGE_SIZE_BEFORE;
    /**
     * Final, so refresh clears it in place. The same list is passed to the adapter's constructor
     * and to every setItems call.
     */
    public final List<LikeResponse> likes = new ArrayList<>();
    public ArticleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_praise;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.text_praise, 0, View.GONE);
        recyclerLike.setLayoutManager(new LinearLayoutManager(this));
        // The menu creator and both listeners are field initializers, so they already exist here
        // even though they appear later in the class.
        recyclerLike.setSwipeMenuCreator(swipeMenuCreator);
        recyclerLike.setOnItemMenuClickListener(swipeMenuItemClickListener);
        recyclerLike.setAdapter(adapter = new ArticleAdapter(this, likes, itemClickListener));
        smartRefreshLayout.setEnableLoadMore(true);
        //支持下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing the list before loading makes the first page
                // replace the old rows instead of being appended to them. setItems shows the empty
                // list while the request runs.
                page = Constant.PAGE_SIZE_BEFORE;
                likes.clear();
                adapter.setItems(likes);
               loadLikes();

            }
        });
        //支持上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                loadLikes();
            }
        });
        loadLikes();
    }

    public void loadLikes() {
        ApiRequests.fetchLikePage(page, new ResultCallback<PageResponse<LikeResponse>>() {

            @Override
            public void success(PageResponse<LikeResponse> data, String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // An empty first page shows the placeholder. An empty later page returns and
                // leaves the list and placeholder unchanged. Any returned rows hide the
                // placeholder and are appended to likes.
                if (page == 1 && (data.getRows() == null || data.getRows().size() == 0)) {
                    rlLikeNo.setVisibility(View.VISIBLE);
                } else {
                    if (data.getRows() == null || data.getRows().size() == 0) {
                        return;
                    }
                    rlLikeNo.setVisibility(View.GONE);
                    likes.addAll(data.getRows());
                    adapter.setItems(likes);
                }

            }

            @Override
            public void failed(String errorCode, String msg) {
                smartRefreshLayout.finishRefresh(false);
                smartRefreshLayout.finishLoadMore(false);
                // Only pages above the starting value are stepped back. A failed load of page 4
                // returns page to 3, so the next load-more asks for 4 again; a failed first load
                // keeps the starting value.
                if (page > Constant.PAGE_SIZE_BEFORE) {
                    page = page - 1;
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    /**
     * 菜单创建器。
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // One right-side item per row: 78 by 81 dp converted to pixels by dip2px, with a red
            // background and white size-14 text.
            SwipeMenuItem deleteItem = new SwipeMenuItem(PraiseActivity.this);
            deleteItem.setWidth(ToolUtils.dip2px(78));
            deleteItem.setHeight(ToolUtils.dip2px(81));
            // 菜单背景资源
            deleteItem.setBackground(R.color.colorBackgroundRed);
            deleteItem.setText("取消点赞");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setTextSize(14);
            // 添加到右侧菜单
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    public OnItemMenuClickListener swipeMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 先关闭菜单
            menuBridge.closeMenu();
            // adapterPosition is used to index likes inside cancelLike, so the adapter's rows and
            // the likes list must be in the same order.
            int position = adapterPosition;
            cancelLike(position);
        }
    };
    public OnItemClickListener<LikeResponse> itemClickListener = new OnItemClickListener<LikeResponse>() {
        @Override
        public void onItemClick(int position, LikeResponse data) {
            // Only channel 0 rows open anything: videoType 1 goes to HomeDetailActivity and any
            // other value to ShortDetailActivity, each with the item id as "videoId". Taps on
            // other channels are ignored.
            if (data.getChannel() == 0) {
                if (data.getVideoType() == 1) {
                    startActivity(new Intent(PraiseActivity.this, HomeDetailActivity.class).putExtra("videoId", data.getId()));
                } else {
                    startActivity(new Intent(PraiseActivity.this, ShortDetailActivity.class).putExtra("videoId", data.getId()));
                }

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }

    }

    /**
     * Reads the item at position before sending the request. Channel 0 cancels through
     * submitVideoType with just the id and action. Any other channel sends publishVideo with the
     * item's type, duration as a string, author, title and covers. Success removes the row at the
     * same position from the adapter; failure only dismisses the dialog.
     */
    public void cancelLike(int position) {
        showLoadingDialog();
        LikeResponse likeResponse = likes.get(position);
        if(likeResponse.getChannel()==0){
            ApiRequests.submitVideoType(likeResponse.getId(), LikeActionType.Cancal.getType(), new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    dismissLoadingDialog();
                    adapter.removeItem(position);
                }

                @Override
                public void failed(String errorCode, String msg) {
                    dismissLoadingDialog();
                }
            });
        }else{
            ApiRequests.publishVideo(likeResponse.getId(), LikeActionType.Cancal.getType(), likes.get(position).getType(), likes.get(position).getDuration() + "", likes.get(position).getAuthorName(), likes.get(position).getTitle(), likes.get(position).getCoverList(), new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    dismissLoadingDialog();
                    adapter.removeItem(position);
                }

                @Override
                public void failed(String errorCode, String msg) {
                    dismissLoadingDialog();
                }
            });
        }
    }
}

/*
 * Shows a two-column staggered grid of items fetched with ApiRequests.fetchVideoAdvByType, loading
 * another page whenever the refresh layout asks to load more. Some items carry ad configurations:
 * after the first page and whenever scrolling stops, the first item in view whose ad has not been
 * requested loads a feed ad through MbFlow, and the loaded view is stored on that item and
 * redrawn. Only one ad request is in flight at a time, an ad that is dismissed removes its item
 * from the grid, and tapping a grid item opens ShoreActivity for that item's id. The close icon
 * reports to the listener given to the constructor.
 */
package com.smile.dayvideo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbFlow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.ShoreActivity;
import com.smile.dayvideo.adapter.RecommendAdapter;
import com.smile.dayvideo.networds.responses.AdResponse;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.view.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.OnItemClickListener;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

public class RecommendFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Handed to RecommendAdapter in initView; adShown and the ad callbacks use indexes into this
   * list as grid positions.
   */
  public final List<ReVideoAdvReponse> videos = new ArrayList<>();
  public String videoId;
  /**
   * Position to whether an ad request was already started there; loadVideos enters false for each
   * new item so the lookup in showAdInRange finds an entry for every loaded index.
   */
  public final Map<Integer, Boolean> adShown = new HashMap<>();
  /**
   * Every MbFlow created is kept here so onDestroyView can reach it.
   */
  public final List<MbFlow> flows = new ArrayList<>();
  public SmartRefreshLayout refreshLayout;
  public ImageView ivClose;
  public RecyclerView recyclerView;
  public RecommendAdapter adapter;
  public StaggeredGridLayoutManager layoutManager;
  /**
   * True until the first non-empty page arrives, which then tries an ad on positions 0 and 1, the
   * first row.
   */
  public Boolean autoLoadAd = true;

  public final OnItemClickListener actionListener;

  /**
   * False while an ad request is in flight; reset by both onAdLoad and onAdError.
   */
  public Boolean adLoadable = true;


  public OnItemClickListener itemClickListener = new OnItemClickListener<VideoResponse>() {
    @Override
    public void onItemClick(int position, VideoResponse bean) {
      startActivity(new Intent(getActivity(), ShoreActivity.class).putExtra("videoId", bean.getId()));
    }
  };


  public RecommendFragment(OnItemClickListener listener) {
    actionListener = listener;
  }


  /**
   * Returns {first fully visible item of the first column, largest last fully visible item across
   * the columns}. For example, first positions {4, 5} and last positions {9, 8} give {4, 9}. When
   * nothing is fully visible RecyclerView reports -1, which showAdInRange rejects.
   */
  public final int[] getVisiblePositions() {
    int[] visibleRange = new int[2];
    int[] firstCompletePositions = new int[layoutManager.getSpanCount()];
    layoutManager.findFirstCompletelyVisibleItemPositions(firstCompletePositions);
    int[] lastCompletePositions = new int[layoutManager.getSpanCount()];
    layoutManager.findLastCompletelyVisibleItemPositions(lastCompletePositions);
    visibleRange[0] = firstCompletePositions[0];
    Arrays.sort(lastCompletePositions);
    visibleRange[1] = lastCompletePositions[lastCompletePositions.length - 1];
    return visibleRange;
  }

  public final void loadVideos() {
    showLoading();
    ApiRequests.fetchVideoAdvByType(videoId, 1, new ResultCallback<List<VideoAdvReponse>>() {
      @Override
      public void success(List<VideoAdvReponse> data, String msg) {
        hideLoading();
        refreshLayout.finishLoadMore();
        // finishLoadMore has already run, so an empty page still ends the load-more spinner.
        if (data.isEmpty()) {
          return;
        }
        for (VideoAdvReponse videoAdvReponse : data) {
          ReVideoAdvReponse reVideoAdvReponse = new ReVideoAdvReponse();
          if (videoAdvReponse.getVideo() != null) {
            reVideoAdvReponse.setVideo(videoAdvReponse.getVideo());
          }
          if (videoAdvReponse.getAdv() != null && !videoAdvReponse.getAdv().isEmpty()) {
            reVideoAdvReponse.setAdResponses(videoAdvReponse.getAdv());
          }
          // Recorded before addData, so videos.size() is the index the new item will take.
          adShown.put(videos.size(), false);
          adapter.addData(reVideoAdvReponse);
        }
        if (autoLoadAd) {
          showAdInRange(0, 1);
          autoLoadAd = false;
        }
      }

      @Override
      public void failed(String code, String msg) {
        hideLoading();
        refreshLayout.finishLoadMore();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recommend;
  }

  @Override
  public void initData() {
    loadVideos();
  }

  @Override
  public void initListener() {
    ivClose.setOnClickListener(this);
  }

  @Override
  public void initView() {
    videoId = getArguments().getString("videoId");
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(true);
    layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new SpaceItemDecoration2(ToolUtils.dip2px(7.0F)));
    adapter = new RecommendAdapter(videos, itemClickListener);
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadVideos();
      }
    });
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          int[] range = getVisiblePositions();
          if (range == null || range.length <= 1) {
            return;
          }
          showAdInRange(range[0], range[1]);
        }
      }
    });
  }


  /**
   * Scans first..last inclusive, skipping indexes past the end of the list, and requests an ad
   * only for the first item that has ads and none requested yet, so each scroll stop starts at
   * most one ad. Example: for 4..9 where only item 6 qualifies, showAd runs for 6 and the scan
   * stops.
   */
  public final void showAdInRange(int first, int last) {
    if (first < 0 || last < first) {
      hideLoading();
      return;
    }
    boolean isShow = false;
    for (int i = first; i < last + 1; i++) {
      if (videos == null || videos.isEmpty() || videos.size() <= i) {
        continue;
      }
      ReVideoAdvReponse video = videos.get(i);
      if (video.getAdResponses() != null && !video.getAdResponses().isEmpty() && !adShown.get(i)) {
        isShow = true;
        showAd(video.getAdResponses(), i);
        break;
      }
    }
    if (!isShow) {
      hideLoading();
    }
  }

  public final void showAd(List<AdResponse> list, int position) {
    // While another request is in flight the call is dropped but the position stays unrequested,
    // so a later scroll stop can try it again.
    if (!adLoadable) {
      return;
    }
    // Marked before loading, so a position whose ad fails is not requested again.
    adShown.put(position, true);
    adLoadable = false;
    // Ad width is half the screen width minus 15, about one grid column.
    int tmpW = ToolUtils.getScreenWidth(true) / 2 - 15;
    List<AdModel> models = new ArrayList<>();
    for (AdResponse adResponse : list) {
      models.add(new AdModel(adResponse.getPlat(), adResponse.getCodeNo()));
    }
    showLoading();
    // Every entry is turned into an AdModel, but only the first entry's code is passed to MbFlow;
    // the list is never empty here because showAdInRange checks it.
    MbFlow mbFlow = new MbFlow(getActivity(), models.get(0).codeNo, SecurePreferences.getInstance().getString(PrefKeys.USER_KEY, ""), tmpW, new MbFlowListener() {
      @Override
      public void onAdError(int code, String msg) {
        adLoadable = true;
        hideLoading();
      }

      @Override
      public void onAdShow() {

      }

      @Override
      public void onAdLoad(View view) {
        hideLoading();
        adLoadable = true;
        // Stores the ad view on the item at the index captured when the request was made and
        // redraws just that cell.
        videos.get(position).setView(view);
        adapter.notifyItemChanged(position);
      }

      @Override
      public void onAdDismiss(View view) {
        // Finds the item holding the dismissed view by reference, removes it from the list, and
        // then notifies the removal at its index.
        int i = 0;
        Iterator<ReVideoAdvReponse> iterator = videos.iterator();
        while (iterator.hasNext()) {
          if (iterator.next().getView() == view) {
            iterator.remove();
            adapter.notifyItemRemoved(i);
            break;
          }
          i++;
        }
      }
    });
    flows.add(mbFlow);
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_close) {
      // The close icon reports position 0 with an empty item to the listener supplied by the
      // creator.
      actionListener.onItemClick(0 ,"");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    for (MbFlow flow : flows) {
      flow.isDestroy();
    }
  }
}

/*
 * Hosts a third-party content widget inside this fragment's frameLayout as a child fragment,
 * either a vertical video feed or a news feed depending on the "codeNo" argument. initView reads
 * the arguments, registers for EventBus events and notes a FullFragment parent. initData then
 * polls until MyApplication.sdkStarted is set and builds the widget. Widget callbacks report the
 * start and end of each play or article view to the server through ApiRequests, forward like and
 * favourite taps, and start or cancel the parent's progress timers. pause and resume pass the
 * host's visibility on to the child, and onDestroyView unregisters from EventBus and destroys the
 * widget.
 */
package com.smile.dayvideo.fragment;

import android.Manifest;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.DPWidgetFactory;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventCodes;
import com.tbruyelle.rxpermissions.RxPermissions;
import unnamed.PlayEvent;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.Subscribe;

public class PangFragment extends BaseFragment {

  /**
   * Set only by initWidget, and only when the widget supplies a fragment; pause and resume skip it
   * while it is null.
   */
  public Fragment contentFragment;
  public String codeNo;
  public IDPWidget widget;
  public FrameLayout frameLayout;
  /**
   * Written by pause and resume; onDPVideoPlay reads it so a video that starts while the host is
   * hidden is paused straight away.
   */
  public Boolean visible = false;
  /**
   * Callback map of the most recently started feed video, kept because the like callback reads
   * this map rather than its own argument.
   */
  public Map<String, Object> extraData;
  /**
   * Counts video starts for the life of this instance; continue events do not add to it.
   */
  public int playCount = 0;
  /**
   * Set in initView only when the parent is a FullFragment; otherwise the timer calls in the
   * callbacks are skipped.
   */
  public FullFragment fullFragment;

  /**
   * Calls the child's lifecycle methods directly instead of going through the fragment manager, so
   * the child is told it is paused and hidden without being detached.
   */
  public void pause() {
    visible = false;
    if (contentFragment != null) {
      contentFragment.onPause();
      contentFragment.onHiddenChanged(true);
    }
  }

  public void resume() {
    visible = true;
    if (contentFragment != null) {
      contentFragment.onResume();
      contentFragment.onHiddenChanged(false);
    }
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_pang;
  }

  //初始化widget
  public final void initWidget() {
    // "Draw" is also the default codeNo chosen in initView; any other value builds the news
    // widget.
    if (codeNo.equals("Draw")) {
      widget = DPWidgetFactory.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain()
          .hideClose(true, null)
          .hideChannelName(false)
          .titleTopMargin(30)
          .drawContentType(1)
          .hideFollow(false)
          .listener(new IDPDrawListener() {
            @Override
            public void onDPVideoPlay(Map<String, Object> map) {
              super.onDPVideoPlay(map);
              if (map == null) {
                return;
              }
              extraData = map;
              // The duration is read as a string and parsed with Long.valueOf, so it must be
              // whole-number text.
              ApiRequests.reportVideoUpload(map.get("group_id").toString(), PlayEvent.Begin.getType(), map.get("content_type").toString(), Long.valueOf(map.get("video_duration").toString()));
              if (!visible) {
                contentFragment.onPause();
                contentFragment.onHiddenChanged(true);
              }
              if (fullFragment != null) {
                fullFragment.startProgressTimer();
              }
              playCount++;
              // Equality makes this fire at most once per instance, on the eighth start; the
              // stored flag keeps later instances from asking again. The flag is written as soon
              // as the request is issued, whatever the user answers, since subscribe() is given no
              // handler.
              if (playCount == 8 && !SecurePreferences.getInstance().getBoolean(PrefKeys.PERMISSION_REQUESTED, false)) {
                new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE).subscribe();
                SecurePreferences.getInstance().edit().putBoolean(PrefKeys.PERMISSION_REQUESTED, true).apply();
              }
            }

            @Override
            public void onDPVideoPause(Map<String, Object> map) {
              super.onDPVideoPause(map);
              ApiRequests.reportVideoUpload(map.get("group_id").toString(), PlayEvent.End.getType(), map.get("content_type").toString(), Long.valueOf(map.get("video_duration").toString()));
              if (fullFragment != null) {
                fullFragment.cancelTimers();
              }
            }

            @Override
            public void onDPVideoContinue(Map<String, Object> map) {
              super.onDPVideoContinue(map);
              if (map == null) {
                return;
              }
              ApiRequests.reportVideoUpload(map.get("group_id").toString(), PlayEvent.Begin.getType(), map.get("content_type").toString(), Long.valueOf(map.get("video_duration").toString()));
              if (fullFragment != null) {
                fullFragment.startProgressTimer();
              }
            }

            @Override
            public void onDPRefreshFinish() {
              super.onDPRefreshFinish();

            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> map) {
              super.onDPVideoCompletion(map);
              ApiRequests.reportVideoUpload(map.get("group_id").toString(), PlayEvent.End.getType(), map.get("content_type").toString(), Long.valueOf(map.get("video_duration").toString()));
              if (fullFragment != null) {
                fullFragment.cancelTimers();
              }

            }

            @Override
            public void onDPReportResult(boolean b, Map<String, Object> map) {
              super.onDPReportResult(b, map);
              //举报的回调
              if (b) {
                ToastUtils.show("举报成功");
              } else {
                ToastUtils.show("举报失败，请稍后再试");
              }
            }

            @Override
            public void onDPClickShare(Map<String, Object> map) {
              super.onDPClickShare(map);
              SystemOutClass.syso("穿山甲刷新", "点击分享");
            }

            // Likes the last video that started, taken from extraData, with no cover images; b
            // true sends status 1 and false sends 2. Nothing is sent until some video has played.
            @Override
            public void onDPClickLike(boolean b, Map<String, Object> map) {
              super.onDPClickLike(b, map);
              if (extraData == null) {
                return;
              }
              List<String> stringList = new ArrayList<>();
              postLike(extraData.get("group_id").toString(), b ? 1 : 2, extraData.get("content_type").toString(),
                  extraData.get("video_duration").toString(), extraData.get("author_name").toString(), extraData.get("title").toString(), stringList);
            }

          }));
    } else {
      widget = DPWidgetFactory.getInstance().buildNewsWidget(DPWidgetNewsParams.obtain()
          .listener(new IDPNewsListener() {
            @Override
            public void onDPNewsFavor(@Nullable Map<String, Object> map, @Nullable IDPNativeData idpNativeData) {
              super.onDPNewsFavor(map, idpNativeData);
              if (idpNativeData == null) {
                return;
              }
              List<String> stringList = new ArrayList<>();
              for (IDPNativeData.Image image : idpNativeData.getCoverImageList()) {
                stringList.add(image.getUrl());
              }
              postFavor(String.valueOf(idpNativeData.getGroupId()), idpNativeData.isFavor() ? 1 : 2, map.get("content_type").toString(),
                  map.get("video_duration").toString(), map.get("author_name").toString(), idpNativeData.getTitle(), stringList);

            }

            @Override
            public void onDPNewsLike(@Nullable Map<String, Object> map, @Nullable IDPNativeData idpNativeData) {
              super.onDPNewsLike(map, idpNativeData);
              if (idpNativeData == null) {
                return;
              }
              List<String> stringList = new ArrayList<>();
              for (IDPNativeData.Image image : idpNativeData.getCoverImageList()) {
                stringList.add(image.getUrl());
              }
              postLike(String.valueOf(idpNativeData.getGroupId()), idpNativeData.isLike() ? 1 : 2, map.get("content_type").toString(),
                  map.get("video_duration").toString(), map.get("author_name").toString(), idpNativeData.getTitle(), stringList);
            }

            @Override
            public void onDPRefreshStart() {
              super.onDPRefreshStart();
            }

            @Override
            public void onDPNewsDetailEnter(Map<String, Object> map) {
              super.onDPNewsDetailEnter(map);
              ApiRequests.reportVideoUpload(map.get("group_id").toString(), PlayEvent.Begin.getType(), map.get("content_type").toString(), Long.valueOf(map.get("video_duration").toString()));
            }

            @Override
            public void onDPNewsDetailExit(Map<String, Object> map) {
              super.onDPNewsDetailExit(map);
              ApiRequests.reportVideoUpload(map.get("group_id").toString(), PlayEvent.End.getType(), map.get("content_type").toString(), Long.valueOf(map.get("video_duration").toString()));
            }
          }));
    }


    // commitAllowingStateLoss is used because this can run late, from the 200 ms retry in
    // initData, possibly after state was saved, where a plain commit would throw.
    if (widget.getFragment() != null) {
      contentFragment = widget.getFragment();
      getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, contentFragment).commitAllowingStateLoss();
    }
  }

  /**
   * Sends through ApiRequests.publishVideo and shows the server's message on success; failures
   * produce no feedback.
   */
  public final void postLike(String groupId, int likeStatus, String contentType, String duration, String authorName, String title, List<String> imgString) {
    ApiRequests.publishVideo(groupId, likeStatus, contentType, duration, authorName, title, imgString, new ResultCallback<String>() {
      @Override
      public void success(String data, String msg) {
        ToastUtils.show(msg);
      }

      @Override
      public void failed(String code, String msg) {

      }
    });
  }


  /**
   * Sends through ApiRequests.uploadVideo; both outcomes are ignored, so a favour gives no
   * on-screen feedback.
   */
  public final void postFavor(String groupId, int likeStatus, String contentType, String duration, String authorName, String title, List<String> imgString) {
    ApiRequests.uploadVideo(groupId, likeStatus, contentType, duration, authorName, title, imgString, new ResultCallback<String>() {
      @Override
      public void success(String data, String msg) {

      }

      @Override
      public void failed(String code, String msg) {

      }
    });
  }

  @Override
  public void initData() {
    // Until the SDK reports it has started, initData re-posts itself on frameLayout every 200 ms,
    // so frameLayout must already be bound; there is no limit on retries.
    if (MyApplication.sdkStarted) {
      initWidget();
    } else {
      frameLayout.postDelayed(new Runnable() {
        @Override
        public void run() {
          initData();
        }
      }, 200L);
    }
  }

  @Override
  public void initListener() {

  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Balances the registration in initView, which checks isRegistered so a recreated view
    // registers again without duplicates.
    EventBus.getDefault().unregister(this);
    if (widget != null) {
      widget.destroy();
    }
  }

  @Subscribe
  public void refreshUser(String code) {
    if (code.equals(EventCodes.REFRESH_CONTENT)) {

      if (widget != null) {
        widget.backRefresh();
      }
    }
  }

  /**
   * 不保存子 Fragment 的状态
   */
  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Nulling this key drops the saved child fragments, so on recreation the widget's fragment is
    // built fresh by initWidget rather than restored without a widget behind it.
    outState.putParcelable("android:support:fragments", null);
  }

  @Override
  public void initView() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Requires arguments to be set; a missing "codeNo" key falls back to the video feed.
    codeNo = getArguments().getString("codeNo", "Draw");
    if (getParentFragment() instanceof FullFragment) {
      fullFragment = (FullFragment) getParentFragment();
    }
  }
}

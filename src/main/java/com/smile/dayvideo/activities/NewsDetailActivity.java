/*
 * Shows one message passed in the "data" extra, filling both the title bar and the body with its
 * name, time and content. After filling them, it calls fetchNewsDetail with the message id and, on
 * success, posts NEWS_CHANGED for other screens.
 */
package com.smile.dayvideo.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.NewsReponse;

import unnamed.ApiRequests;
import unnamed.EventNames;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.EventBus;

public class NewsDetailActivity extends BaseActivity {
    public TextView tvBaseTopTitleMiddle;
    public TextView tvTime;
    public TextView tvContent;
    public TextView tvTitle;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId () {
        return R.layout.x_activity_news_detail;
    }

    @Override
    public void initData () {

    }

    @Override
    public void initView () {
        // NewsActivity puts the tapped row here as a Serializable.
        NewsReponse newsReponse = (NewsReponse) getIntent().getSerializableExtra("data");
        setTitleBar(false, View.VISIBLE, R.string.str_news, 0, View.GONE);
        // A message with an empty name leaves the views unfilled and sends no request.
        if (TextUtils.isEmpty(newsReponse.getName())) return;
        tvBaseTopTitleMiddle.setText(newsReponse.getName());
        tvTime.setText(newsReponse.getCreateTime());
        tvContent.setText(newsReponse.getContent());
        tvTitle.setText(newsReponse.getName());
        markNewsRead(newsReponse.getId());
    }

    private void markNewsRead (String newsId) {
        // An empty id sends nothing; a failed request is ignored and no event is posted.
        if (TextUtils.isEmpty(newsId)) return;
        ApiRequests.fetchNewsDetail(newsId, new ResultCallback<String>() {
            @Override
            public void success (String s, String msg) {
                EventBus.getDefault().post(EventNames.NEWS_CHANGED);
            }

            @Override
            public void failed (String statusCode, String msg) {
            }
        });
    }

    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

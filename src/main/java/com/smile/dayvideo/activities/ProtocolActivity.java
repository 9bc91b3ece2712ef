/*
 * Shows one protocol or information page. initView reads the "code" extra from the launching
 * intent, sets the title from getTitleByCode, and passes the same code to loadProtocol.
 * loadProtocol fetches the page's HTML and renders it into webProtocol, covering the request with
 * a loading dialog that is closed on both success and failure. webProtocol itself is filled by
 * ButterKnife.bind in onCreate.
 */
package com.smile.dayvideo.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.ProtocolResponse;

import unnamed.ApiRequests;
import unnamed.ProtocolType;
import unnamed.ResultCallback;

public class ProtocolActivity extends BaseActivity {

    public WebView webProtocol;

    public String pageCode; //页面编号


    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitleBar(false,View.VISIBLE,R.string.other_app_policy,0,View.GONE);

        // The "code" extra must be present, because getTitleByCode calls equals on it directly.
        pageCode = getIntent().getStringExtra("code");
        titleView.setText(getTitleByCode(pageCode));
        // JavaScript is switched on so that scripts in the fetched protocol HTML run in the page.
        webProtocol.getSettings().setJavaScriptEnabled(true);
        loadProtocol(pageCode);
    }
    
    /*
    *   获取页面对应标题
    *   code 协议编码
    * */
    public String getTitleByCode(String code){
            // Codes are compared against the ProtocolType constants in a fixed order, and the
            // first match supplies the title. A code that matches none of them leaves the title
            // empty rather than failing.
            if (code.equals(ProtocolType.Version.getCode())){
                //版本信息
                return ProtocolType.Version.getTitle();
            }else if (code.equals(ProtocolType.Service.getCode())){
                //服务条款
                return ProtocolType.Service.getTitle();
            }else if (code.equals(ProtocolType.Privacy.getCode())){
                //隐私政策
              return ProtocolType.Privacy.getTitle();
            }else if (code.equals(ProtocolType.LogoutRemark.getCode())){
                //注销说明
              return ProtocolType.Logout.getTitle();
          }else if (code.equals(ProtocolType.TASKINFO.getCode())){
                //任务说明
              return ProtocolType.TASKINFO.getTitle();
            }
     return "";
    }

    @Override
    public void initData() {

    }

    /*
    *   加载公共协议
    *   code 页面协议编号
    * */
    public void loadProtocol(String code){
        showLoadingDialog();
        ApiRequests.fetchProtocol(code, new ResultCallback<ProtocolResponse>() {
            @Override
            public void success(ProtocolResponse data, String msg) {
                dismissLoadingDialog();
                // The HTML string is loaded with no base URL and is read as UTF-8 text/html, so it
                // is shown exactly as the server returned it.
                webProtocol.loadDataWithBaseURL(null,data.getContentHtml(),"text/html","UTF-8",null);
            }
            @Override
            public void failed(String code, String message) {
                // On failure only the dialog is closed, so the WebView stays blank and the message
                // is not shown.
                dismissLoadingDialog();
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
}

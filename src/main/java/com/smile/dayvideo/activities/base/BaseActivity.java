/*
 * Base class for screens. onCreate sets the layout from getLayoutId when it is non-zero, binds
 * ButterKnife views and locks the screen to portrait. It then styles the status bar through
 * ImmersionBar when isStatusBarEnabled allows, and calls initView and initData in that order.
 * setTitleBar reuses the ImmersionBar instance made by initStatusBar, so it belongs in initView or
 * later. Each activity gets one loading dialog, built on first use and reused by showLoadingDialog
 * and dismissLoadingDialog; the dialogs in this package reach these through casts. String events
 * from EventBus reach jumpLogin, and onDestroy releases the view bindings and any EventBus
 * registration.
 */
package com.smile.dayvideo.activities.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.LoginActivity;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView titleView;
    public TextView rightTitleView;
    public ImageView backView;
    /**
     * Set only in initStatusBar. If a subclass turns the status bar off, this stays null and
     * setTitleBar cannot be used.
     */
    public ImmersionBar loadingBarHolder;
    public Unbinder unbinder;
    public AlertDialog loadingDialog;
    public View loadingView;
    public LottieAnimationView loadingAnimation;
    public Boolean loggedIn = false;
    /**
     * This is only ever incremented, so RELOGIN starts a guest login at most once per activity
     * instance.
     */
    public int loginCount = 0;


    /**
     * Override to return false, and onCreate then skips initStatusBar.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }


    /**
     * backVisible and logoVisible only matter when they equal View.VISIBLE. A resource id of 0
     * leaves the title or the right text hidden. For example, setTitleBar(false, View.VISIBLE,
     * titleId, 0, View.GONE) shows only a back button and a title.
     */
    public void setTitleBar(boolean haveTint, int backVisible, int titleRes, int rightRes, int logoVisible) {
        View titleBar = findViewById(R.id.base_layout_title_bar);
        titleBar.setVisibility(View.VISIBLE);
        // Hands the bar to the ImmersionBar instance made by initStatusBar, so that it is laid out
        // with the status bar in mind.
        loadingBarHolder.titleBar(R.id.base_layout_title_bar).init();

        if (backVisible == View.VISIBLE) {
            // This local variable hides the field of the same name; only the logo branch below
            // writes the field.
            ImageView backView = titleBar.findViewById(R.id.btn_back);
            // Finishes, as the screens' own btn_back cases do; WebActivity's case is under another layout's id.
            backView.setOnClickListener(v -> finish());
            if (haveTint) {
                backView.setBackgroundResource(R.drawable.btn_back2);
            }
        }

        if (logoVisible == View.VISIBLE) {
            // The field backView ends up holding the logo, and its clicks go to the subclass's
            // onClick.
            this.backView = titleBar.findViewById(R.id.iv_logo);
            this.backView.setVisibility(logoVisible);
            this.backView.setOnClickListener(this);
        }

        if (titleRes != 0) {
            titleView = titleBar.findViewById(R.id.tv_page_title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleRes);
        }

        if (rightRes != 0) {
            rightTitleView = titleBar.findViewById(R.id.tv_right_title);
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setOnClickListener(this);
            rightTitleView.setText(rightRes);
        }
    }


    /**
     * Return 0 to skip setContentView.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * 跳转页面的类名（全路径）
     */
    public Class getTargetClass(String cls) {
        // Stays null if Class.forName throws, including for the fallback class, so callers must
        // handle null.
        Class c = null;
        try {
            // 类不存在时跳转到 PersonalActivity
            c = ToolUtils.isClassExist(cls) ? Class.forName(cls) : Class.forName(getPackageName() + ".activities.PersonalActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return c;
    }

    /**
     * 创建Fragment
     */
    public BaseFragment createFragment(String fragementName) {
        BaseFragment fragment = null;
        try {
            // A bare name such as "HomeFragment" becomes the app package plus
            // ".fragment.HomeFragment". A name that already contains the package is used as it is.
            String name = fragementName.contains(getPackageName()) ? fragementName : getPackageName() + ".fragment." + fragementName;
            // The class needs a public no-argument constructor. Any failure, including a class
            // that is not a BaseFragment, is printed and null is returned.
            fragment = (BaseFragment) Class.forName(name).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }


    /**
     * JUMP_LOGIN always opens the login screen. RELOGIN acts only the first time and is ignored
     * after that; any other string does nothing.
     */
    @Subscribe
    public void jumpLogin(String code) {
        if (code.equals(EventNames.JUMP_LOGIN)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (code.equals(EventNames.RELOGIN)) {
            if (loginCount == 0) {
                loginCount++;
                requestLogin();
                if (!loggedIn) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Binding runs after setContentView so that ButterKnife can find the views of the layout.
        unbinder = ButterKnife.bind(this);
        //固定为竖屏显示
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The status bar is set up before initView, so subclasses can call setTitleBar from there.
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //view与Butterknife进行解绑
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void dismissLoadingDialog() {
        // loadingAnimation is created together with the dialog, so it is non-null whenever the
        // dialog is.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingAnimation.cancelAnimation();
            loadingDialog.cancel();
        }
    }

    public void requestLogin(){
        ApiRequests.loginGuest(new ResultCallback<LoginResponse>() {
            @Override
            public void success(LoginResponse response, String message) {
                // These are four separate edits, each applied on its own. LOGIN_SUCCESS is posted
                // only after all four have been queued.
                SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, response.getUserId()).apply();
                SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, response.getAccessToken()).apply();
                SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, response.getUserType()).apply();
                SecurePreferences.getInstance().edit().putInt(PrefKeys.LOGIN_USER_TYPE, response.getUserType()).apply();
                EventBus.getDefault().post(EventNames.LOGIN_SUCCESS);
            }

            @Override
            public void failed(String errorMessage, String code) {

            }
        });
    }

    public void initStatusBar() {
        loadingBarHolder = ImmersionBar.with(this);
        loadingBarHolder.statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * The dialog and its view are built once and reused. Later calls only replay the animation and
     * show the dialog again.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingView = View.inflate(this, R.layout.view_loading, null);
            loadingDialog = new AlertDialog.Builder(this, R.style.CustomProgressDialog).create();
            loadingAnimation = loadingView.findViewById(R.id.animation_view_login);
            // getWindow is already usable here because create() has run.
            loadingDialog.getWindow().setGravity(Gravity.CENTER);

            loadingDialog.setCancelable(false);
        }

        // Showing is skipped while the activity is finishing.
        if (loadingDialog != null && !isFinishing()) {
            loadingAnimation.playAnimation();
            loadingDialog.show();
            // This is set after show() so that loadingView replaces the layout the AlertDialog
            // installs when it is first shown.
            loadingDialog.setContentView(loadingView);
        }
    }

    /**
     * The current layout must contain rl_notdata and bt_reload. Reload taps go to onClick.
     */
    public void setErrorViewVisible(Boolean isVisible) {
        // true shows rl_notdata and false hides it with GONE. The reload listener is set again on
        // every call.
        View layout = findViewById(R.id.rl_notdata);
        View tv = findViewById(R.id.bt_reload);
        tv.setOnClickListener(this);
        if (isVisible) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}

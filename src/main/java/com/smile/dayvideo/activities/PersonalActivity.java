/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, phone, and the
 * WeChat and Alipay links. loadProfile fills every row from the server and sets the three bound
 * flags, which decide whether the phone, WeChat and Alipay rows react to taps. Each edit calls an
 * ApiRequests method and, on success, updates its row and posts REFRESH_USER on EventBus. This
 * activity also subscribes to that event and answers it with a full reload. The avatar runs as a
 * chain of activity results: camera (code 1) or gallery (code 2) leads to a crop (code 3) written
 * to headDstPath, which is then uploaded to OSS with temporary credentials before its object key
 * is sent to the server.
 */
package com.smile.dayvideo.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.sdk.app.AuthTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogNick;
import com.smile.dayvideo.dialog.DialogPower;
import com.smile.dayvideo.networds.responses.AlipayResponse;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.OssInfoResponse;
import com.smile.dayvideo.utils.FinishActivityManager;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.OrderInfoUtil2_0;
import com.smile.dayvideo.utils.ProviderHelper;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import butterknife.BindView;
import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ChoicePopup;
import unnamed.AlipayResult;
import unnamed.ResultCallback;
import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TimePickerDialog;

/**
 * Listens for three kinds of dialog: the nickname dialog's confirm, the option clicks of both
 * choice popups, and the permission dialog's grant callback.
 */
public class PersonalActivity extends BaseActivity implements DialogNick.OnNickConfirmListener,
        ChoicePopup.OnChoiceListener,
        DialogPower.OnPermissionGrantedListener {

    //个人信息
    @BindView(R.id.iv_mine_head)
    public RoundedImageView ivMineHead;
    @BindView(R.id.tv_personal_nick)
    public TextView tvPersonalNick;
    @BindView(R.id.tv_personal_sex)
    public TextView tvPersonalSex;
    @BindView(R.id.tv_personal_phone)
    public TextView tvPersonalPhone;
    @BindView(R.id.tv_personal_birthday)
    public TextView tvPersonalBirthday;
    @BindView(R.id.tv_personal_wx)
    public TextView tvPersonalWx;
    @BindView(R.id.tv_personal_zfb)
    public TextView tvPersonalZfb;
    @BindView(R.id.rl_personal)
    public RelativeLayout rlPersonal;
    @BindView(R.id.rl_personal_nick)
    public RelativeLayout rlPersonalNick;
    @BindView(R.id.rl_personal_sex)
    public RelativeLayout rlPersonalSex;
    /**
     * Reacts only while phoneBound is false, opening PhoneActivity with type 1.
     */
    @BindView(R.id.rl_phone)
    public RelativeLayout rlPhone;
    @BindView(R.id.rl_personal_birthday)
    public RelativeLayout rlPersonalBirthday;
    /**
     * Reacts only while wechatBound is false.
     */
    @BindView(R.id.rl_wx)
    public RelativeLayout rlWx;
    @BindView(R.id.rl_zfb)
    public RelativeLayout rlZfb;

    //登出
    @BindView(R.id.rl_logout)
    public RelativeLayout rlLogout;
    /**
     * Checks the token and then replaces the session with a guest login, whereas rl_logout opens
     * LogoutActivity.
     */
    @BindView(R.id.rl_exit)
    public RelativeLayout rlExit;


    //小箭头
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    /**
     * The arrow icons are shown only while the matching account is unbound, and loadProfile
     * toggles them.
     */
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.iv_zfb)
    public ImageView ivZfb;
    /**
     * loadProfile switches this label between the bind prompt and the plain phone label.
     */
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_zfb)
    public TextView tvZfb;

    // entity
    public DialogNick nickDialog;
    /**
     * Both popups are created on first use and then reused. onOption1Clicked and onOption2Clicked
     * tell them apart by avatarAction, not by which instance fired.
     */
    public ChoicePopup photoPopup, sexPopup;
    /**
     * Built once in initView and reused for every birthday edit.
     */
    public TimePickerDialog timePicker;

    // variable
    public String headSrcPath;
    /**
     * The crop writes here and uploadAvatar reads from here. takePhoto sets a timestamped path,
     * pickImageFromGallery sets a fixed one, and one of the two must run before cropImage.
     * headSrcPath, above, is set only by takePhoto and read for result code 1.
     */
    public String headDstPath;
    /**
     * True when the avatar row opened a popup, false when the sex row did. It decides what the
     * shared option callbacks do.
     */
    public Boolean avatarAction = false;
    /**
     * The Alipay and WeChat flags start false, so those rows react to a tap made before the first
     * profile load finishes.
     */
    public Boolean alipayBound = false;
    public Boolean wechatBound = false;
    /**
     * Starts true, so the phone row ignores taps until loadProfile finds no mobile number.
     */
    public Boolean phoneBound = true;


    /**
     * Checked before the avatar popup opens, because the camera and the lgt folder on external
     * storage need these.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Cleared and refilled on every check, so it holds only the permissions still missing at that
     * moment.
     */
    public final List<String> missingPermissions = new ArrayList<>();
    /**
     * A new dialog is created each time permissions are missing. onRequestPermissionsResult calls
     * refreshPermissionState on the latest one.
     */
    public DialogPower powerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * The isRegistered guard is needed because EventBus rejects registering the same subscriber
     * twice.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setTitleBar(false, View.VISIBLE, R.string.personal, 0, View.VISIBLE);
        // Closed by loadProfile's callbacks, on both success and failure.
        showLoadingDialog();
        loadProfile();
        FinishActivityManager.getManager().addActivity(this);
        timePicker = new TimePickerDialog(this, TimePickerDialog.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Lets the picker choose from 1949 up to today's date.
        timePicker.setRange(1949, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));//选择时间范围
        timePicker.setTitle("出生日期");
        // A fixed default start date. onClick replaces it with the birthday shown on the row, if
        // there is one.
        timePicker.setTime(ToolUtils.dateToStamp("1990-10-10"));
        timePicker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The row text changes only after the server accepts the new date, in
                // updateBirthday.
                String str = ToolUtils.DateToString(date);
                updateBirthday(str);
            }
        });
    }

    @Override
    public void initData() {
        // Each row routes to onClick, which switches on the view id.
        rlPersonalNick.setOnClickListener(this);
        rlPersonal.setOnClickListener(this);
        rlPersonalSex.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlZfb.setOnClickListener(this);
        rlPersonalBirthday.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        rlWx.setOnClickListener(this);
    }

    /**
     * On failure the dialog closes with no message and the row keeps its old date.
     */
    public final void updateBirthday(String str) {
        showLoadingDialog();
        ApiRequests.updateBirthday(str, new ResultCallback<String>() {
            @Override
            public void success(String json, String message) {
                dismissLoadingDialog();
                tvPersonalBirthday.setText(str);
                // This activity also receives REFRESH_USER through refreshUser, so a successful
                // edit ends in a full profile reload.
                EventBus.getDefault().post(EventNames.REFRESH_USER);

            }

            @Override
            public void failed(String errCode, String message) {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Request codes chain together: 1 is the camera, 2 is the gallery, and both lead to cropImage,
     * which reports back as 3 and starts the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote its full photo to headSrcPath. ProviderHelper turns that
                    // file into a content URI for the crop, and if no URI comes back nothing
                    // further happens.
                    File srcFile = new File(headSrcPath);
                    Uri contentUri = ProviderHelper.getImageContentUri(PersonalActivity.this, srcFile);
                    if (contentUri != null) {
                        cropImage(contentUri);
                    }
                } else {
                    // Any non-OK result shows this toast, including the user cancelling the
                    // camera.
                    ToastUtils.show("拍照失败");
                }
                break;
            case 2:
                // The gallery returns a content URI directly, and a cancelled pick leaves data
                // null, so nothing happens.
                if (data != null && data.getData() != null) {
                    Uri contentUri = data.getData();
                    cropImage(contentUri);
                }
                break;
            case 3:
                // Only the presence of data is checked, not resultCode. The cropped file at
                // headDstPath is what gets uploaded.
                if (data != null) {
                    uploadAvatar();
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_personal_nick:
                if (nickDialog == null) {
                    nickDialog = new DialogNick(this, "");
                    nickDialog.setOnConfirmListener(this);
                }
                nickDialog.show();

                break;
            case R.id.rl_personal:
                // Set before the popup opens, so the option callbacks take the photo branch.
                avatarAction = true;
                checkPermissionsAndShowPicker();
                break;
            case R.id.rl_personal_sex:
                avatarAction = false;
                if (sexPopup == null) {
                    sexPopup = new ChoicePopup(this, "选择性别", "男", "女");
                    sexPopup.setOnConfirmListener(this);
                }
                // Dims the window behind the popup to half opacity.
                sexPopup.setBackgroundAlpha(this, 0.5f);
                sexPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_personal_birthday:
                // Opens the picker on the current birthday. The placeholder that loadProfile shows
                // when no birthday is stored is skipped, so only real dates are parsed.
                String currentDate = tvPersonalBirthday.getText().toString().trim();
                if (!TextUtils.isEmpty(currentDate) && !currentDate.contains("未填写")) {
                    timePicker.setTime(ToolUtils.dateToStamp(currentDate));
                }
                timePicker.show();
                break;
            case R.id.rl_phone:
                // Once a number is bound, the row does nothing.
                if (!phoneBound) {
                    startActivity(new Intent(this, PhoneActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.rl_zfb:
                if (!alipayBound) {
                    fetchAlipayAuth();
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_exit:
                MobclickAgent.onProfileSignOff();
                showLoadingDialog();
                // requestLogin runs only when the token check succeeds, and the Boolean it returns
                // is not read. On failure the server message is shown and the session is left as
                // it is.
                ApiRequests.checkTokenValid(new ResultCallback<Boolean>() {
                    @Override
                    public void success(Boolean json, String message) {
                        dismissLoadingDialog();
                        requestLogin();
                    }

                    @Override
                    public void failed(String errCode, String message) {
                        dismissLoadingDialog();
                        ToastUtils.show(message);
                    }
                });
                break;
            case R.id.rl_logout:
                startActivity(new Intent(this, LogoutActivity.class));
                break;
            //微信
            case R.id.rl_wx:
                if (!wechatBound) {
                    // Sends a WeChat auth request. The "bind" state travels with the request and
                    // comes back with the reply, so whoever handles the reply can tell a bind from
                    // a sign-in.
                    if (ToolUtils.isWeixinAvilible(this)) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "bind";
                        MyApplication.wxApi.sendReq(req);
                    } else
                        ToastUtils.show("您未安装微信");

                }
                break;

        }
    }

    /**
     * Failures are ignored, so a tap that fails leaves no trace on screen.
     */
    public final void fetchAlipayAuth() {
        ApiRequests.fetchAlipayInfo(new ResultCallback<AlipayResponse>() {
            @Override
            public void success(AlipayResponse response, String message) {
                startAlipayAuth(response);
            }

            @Override
            public void failed(String errCode, String message) {

            }
        });
    }

    /**
     * The auth string is the encoded order parameters, then "&", then the server-made sign. authV2
     * blocks while the Alipay flow runs, so it is called on a new thread. Its result map is passed
     * to alipayHandler as message 2.
     */
    public void startAlipayAuth(AlipayResponse response) {
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(response.getPid(), response.getApp_id(), response.getTarget_id(), true);
        final String strOrderInfo = OrderInfoUtil2_0.buildOrderParam(authInfoMap) + "&" + response.getSign();

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(PersonalActivity.this);
                Map<String, String> result = authTask.authV2(strOrderInfo, true);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created when the activity is constructed, on the main thread, so handleMessage runs on the
     * main thread and can reach the views through bindPhone and loadProfile.
     */
    @SuppressLint("HandlerLeak")
    public final Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                @SuppressWarnings("unchecked")
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj, true);
                // 授权状态码
                String resultStatus = alipayResult.getResultStatus();
                SystemOutClass.syso("支付宝回调", resultStatus);
                // Counts as success only when status is 9000 and the result code is 200. Any other
                // outcome is logged and dropped.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(alipayResult.getResultCode(), "200")) {
                    bindPhone(alipayResult.getAuthCode());
                }
            }
        }
    };

    /**
     * Submits the Alipay auth code through submitAlipayAccount and reloads the profile, so
     * alipayBound and the Alipay row pick up the new link. Failures are ignored.
     */
    public final void bindPhone(String phone) {
        ApiRequests.submitAlipayAccount(phone, new ResultCallback<String>() {
            @Override
            public void success(String json, String message) {
                loadProfile();
            }

            @Override
            public void failed(String errCode, String message) {

            }
        });
    }

    /**
     * Runs on the UNBIND_WECHAT event. It sends the stored mobile (empty if none was saved) to
     * loginWithMobile and then reloads the profile, so the WeChat row reflects the server's state.
     */
    public final void unbindWechat() {
        String phone = SecurePreferences.getInstance().getString(PrefKeys.MOBILE, "");
        ApiRequests.loginWithMobile(phone, new ResultCallback<String>() {
            @Override
            public void success(String json, String message) {
                loadProfile();
            }

            @Override
            public void failed(String errCode, String message) {

            }
        });

    }

    /**
     * The single source for every row and for the three bound flags. It is called at start-up,
     * after each bind and after REFRESH_USER, and closes the loading dialog on both outcomes.
     */
    public final void loadProfile() {
        ApiRequests.fetchMineInfo(new ResultCallback<MineResponse>() {
            @Override
            public void success(MineResponse response, String message) {
                dismissLoadingDialog();

                // The avatar URL is the OSS prefix plus the stored relative key. The key has the
                // same form that submitAvatarUrl sends.
                ImageLoader.loadImage(response.getOss() + response.getAvatar(), ivMineHead, R.drawable.head);
                tvPersonalNick.setText(response.getName());
                // 0 shows the placeholder and 1 shows male. Any other value, including 2 from
                // setSex, shows female.
                tvPersonalSex.setText(response.getSex() == 0 ? "未填写" : response.getSex() == 1 ? "男" : "女");
                if (TextUtils.isEmpty(response.getMobile())) {
                    phoneBound = false;
                    tvPhone.setText("绑定手机");
                    tvPersonalPhone.setText("未绑定");
                    ivPhone.setVisibility(View.VISIBLE);
                } else {
                    phoneBound = true;
                    tvPhone.setText("手机号");
                    ivPhone.setVisibility(View.INVISIBLE);
                    // Keeps the first three and last four characters. For example, 13812345678
                    // becomes 138****5678.
                    tvPersonalPhone.setText(response.getMobile().substring(0, 3) + "****" +
                            response.getMobile().substring(response.getMobile().length() - 4));
                }

                if (TextUtils.isEmpty(response.getBirthday())) {
                    tvPersonalBirthday.setText("未填写");
                } else {
                    tvPersonalBirthday.setText(response.getBirthday());
                }

                if (TextUtils.isEmpty(response.getOpenId())) {
                    wechatBound = false;
                    tvPersonalWx.setText("未绑定");
                    ivWx.setVisibility(View.VISIBLE);
                } else {
                    wechatBound = true;
                    tvPersonalWx.setText("已绑定");
                    ivWx.setVisibility(View.GONE);
                }
                // The OpenId is stored even when it is empty, so the cached value always matches
                // the last server answer.
                SecurePreferences.getInstance().edit().putString(PrefKeys.OPEN_ID, response.getOpenId()).commit();

                if (TextUtils.isEmpty(response.getAlipayAccount())) {
                    alipayBound = false;
                    tvPersonalZfb.setText("未绑定");
                    ivZfb.setVisibility(View.VISIBLE);
                } else {
                    alipayBound = true;
                    tvPersonalZfb.setText("已绑定");
                    ivZfb.setVisibility(View.GONE);
                }

                // The Alipay account is cached the same way, overwritten on every load.
                SecurePreferences.getInstance().edit().putString(PrefKeys.ALIPAY_ACCOUNT, response.getAlipayAccount()).commit();
            }

            @Override
            public void failed(String errCode, String message) {
                dismissLoadingDialog();

            }
        });
    }

    /**
     * Closes the dialog first, then sends the name. The row changes only once the server accepts
     * it.
     */
    @Override
    public void onConfirm(String text) {
        nickDialog.dismiss();
        updateNickname(text);
    }

    /**
     * The server message is toasted on both success and failure.
     */
    public final void updateNickname(String name) {
        showLoadingDialog();
        ApiRequests.updateNickname(name, new ResultCallback<String>() {
            @Override
            public void success(String json, String message) {
                dismissLoadingDialog();
                ToastUtils.show(message);
                tvPersonalNick.setText(name);
                EventBus.getDefault().post(EventNames.REFRESH_USER);
            }

            @Override
            public void failed(String errCode, String message) {
                dismissLoadingDialog();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * The second option is the gallery for the avatar, or sex value 2 for the sex popup.
     */
    @Override
    public void onOption2Clicked() {
        if (avatarAction) {
            photoPopup.dismiss();
            pickImageFromGallery();
        } else {
            sexPopup.dismiss();
            setSex(2);
        }
    }

    /**
     * The first option is the camera for the avatar, or sex value 1 for the sex popup.
     */
    @Override
    public void onOption1Clicked() {
        if (avatarAction) {
            photoPopup.dismiss();
            takePhoto();
        } else {
            sexPopup.dismiss();
            setSex(1);
        }
    }

    /**
     * Receives only 1 or 2 from the option callbacks, and the label mapping matches loadProfile's.
     */
    public final void setSex(final int sex) {
        showLoadingDialog();
        ApiRequests.updateSex(sex, new ResultCallback<String>() {
            @Override
            public void success(String json, String message) {
                dismissLoadingDialog();
                tvPersonalSex.setText(sex == 1 ? "男" : "女");
                EventBus.getDefault().post(EventNames.REFRESH_USER);
            }

            @Override
            public void failed(String errCode, String message) {
                dismissLoadingDialog();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Proceeds only if some app can handle the capture intent. The source and destination files
     * share one millisecond stamp, so each photo gets a fresh pair inside the lgt folder.
     */
    public final void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = new File(Environment.getExternalStorageDirectory().getPath(), "lgt");
            if (!file.exists()) {
                file.mkdirs();
            }
            String stamp = String.valueOf(System.currentTimeMillis());
            File srcFile = new File(file, stamp + "lgt_head_src.jpg");
            File dstFile = new File(file, stamp + "lgt_head_dst.jpg");
            headSrcPath = srcFile.getAbsolutePath();
            headDstPath = dstFile.getAbsolutePath();

            // Below Android N a file URI is passed. From N on, a MediaStore row pointing at the
            // same path is inserted and its content URI is passed, because file URIs handed to
            // other apps are rejected there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(srcFile));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.ImageColumns.DATA, srcFile.getAbsolutePath());
                Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.show("没有找到摄像头");
        }
    }


    /**
     * The gallery path reuses one fixed destination name each time. The empty file is created up
     * front so the crop has a target, and deleteOnExit only marks it for removal when the VM
     * exits.
     */
    public void pickImageFromGallery() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "lgt");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(file, "lgt_head_dst.jpg");
        headDstPath = file1.getAbsolutePath();
        file1.deleteOnExit();
        try {
            file1.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Asks the crop app for a square 1:1 crop scaled to 600 by 600, written as a file URI to
     * headDstPath. The result comes back as request code 3.
     */
    public final void cropImage(Uri uri) {
        Uri outputUri = Uri.fromFile(new File(headDstPath));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, 3);
    }

    public final void uploadAvatar() {
        showLoadingDialog();
        // A random UUID with its dashes removed gives a 32-character hex name, so each upload gets
        // a new object key.
        final String fileName = UUID.randomUUID().toString().replaceAll("-", "");
        // Fresh temporary credentials are fetched for each upload. The loading dialog opened here
        // is dismissed in submitAvatarUrl, or when a step of the upload fails.
        ApiRequests.fetchOssInfo(new ResultCallback<OssInfoResponse>() {
            @Override
            public void success(OssInfoResponse response, String message) {
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                        response.getAccessKeyId(),
                        response.getAccessKeySecret(),
                        response.getSecurityToken());
                ClientConfiguration configuration = new ClientConfiguration();
                OSSClient ossClient = new OSSClient(
                        PersonalActivity.this.getApplicationContext(),
                        Dimens.OSS_ENDPOINT, credentialProvider, configuration);
                PutObjectRequest putObjectRequest = new PutObjectRequest(
                        Dimens.OSS_BUCKET,
                        Dimens.AVATAR_DIR + fileName + ".png",
                        headDstPath);
                // OSS invokes these callbacks off the main thread, so both hop to the UI thread
                // before touching the dialog or toasts.
                ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Sends only the object key, which is the avatar folder plus the
                                // name plus .png. loadProfile adds the OSS prefix when it displays
                                // the image.
                                submitAvatarUrl(request.getObjectKey());
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                ToastUtils.show("头像上传失败");
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(String errCode, String message) {
                dismissLoadingDialog();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Closes the dialog opened by uploadAvatar. On success it both posts REFRESH_USER and calls
     * loadProfile, and this activity's own subscriber also reloads when it receives that event.
     */
    public final void submitAvatarUrl(String url) {
        ApiRequests.updateAvatar(url, new ResultCallback<String>() {
            @Override
            public void success(String json, String message) {
                dismissLoadingDialog();
                ToastUtils.show(message);
                EventBus.getDefault().post(EventNames.REFRESH_USER);
                loadProfile();
            }

            @Override
            public void failed(String errCode, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Receives every String posted on EventBus. The two checks are independent, and any other
     * event is ignored.
     */
    @Subscribe
    public void refreshUser(String event) {
        if (event.equals(EventNames.REFRESH_USER)) {
            loadProfile();
        }
        if (event.equals(EventNames.UNBIND_WECHAT)) {
            unbindWechat();
        }
    }

    /**
     * Replaces the session with a guest login, storing its token, user type and user id. EventBus
     * delivers to subscribers on the posting thread by default, so the REFRESH_USER posted here
     * reaches refreshUser before finish runs. On failure nothing happens and the screen stays
     * open.
     */
    @Override
    public void requestLogin() {
        ApiRequests.loginGuest(new ResultCallback<LoginResponse>() {
            @Override
            public void success(LoginResponse response, String message) {
                SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, response.getAccessToken()).apply();
                SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, response.getUserType()).apply();
                SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, response.getUserId()).apply();
                EventBus.getDefault().post(EventNames.REFRESH_USER);
                EventBus.getDefault().post(EventNames.LOGIN_SUCCESS);
                EventBus.getDefault().post(EventNames.LOGIN_REFRESH);
                EventBus.getDefault().post(EventNames.ACCOUNT_CHANGED);
                EventBus.getDefault().post(EventNames.USER_CHANGED);
                finish();
            }

            @Override
            public void failed(String errCode, String message) {

            }
        });
    }

    /**
     * Collects the permissions not yet granted. If none are missing it shows the avatar popup;
     * otherwise it shows the permission dialog, whose grant callback later opens the same popup.
     */
    public final void checkPermissionsAndShowPicker() {
        missingPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permissions[i]);
            }
        }
        if (missingPermissions.size() == 0) {
            if (photoPopup == null) {
                photoPopup = new ChoicePopup(this, "更换头像", "拍照", "从相册选择");
                photoPopup.setOnConfirmListener(this);
            }
            photoPopup.setBackgroundAlpha(this, 0.5f);
            photoPopup.showAtLocation(rlPersonal, Gravity.BOTTOM, 0, 0);
        } else {
            powerDialog = new DialogPower(this);
            powerDialog.setOnConfirmListener(this);
            powerDialog.show();
        }
    }

    /**
     * Handles only request code 200. A permission counts as refused for good when it is denied and
     * no rationale may be shown, which means "don't ask again". With two or more results only the
     * first two are checked. For example, results denied and granted, with no rationale for the
     * first, open the app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            boolean isAllGranted = true;
            if (grantResults.length > 1) {
                if (((grantResults[1] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])) ||
                        (grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])))) {
                    isAllGranted = false;
                }
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    isAllGranted = false;
                }
            }
            if (!isAllGranted) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 100);
            }
            // Runs whether or not settings was opened, letting the dialog update its view of the
            // grant state.
            powerDialog.refreshPermissionState();
        }
    }

    /**
     * Opens the same avatar popup that checkPermissionsAndShowPicker shows when nothing is
     * missing.
     */
    @Override
    public void onPermissionGranted() {
        if (photoPopup == null) {
            photoPopup = new ChoicePopup(this, "更换头像", "拍照", "从相册选择");
            photoPopup.setOnConfirmListener(this);
        }
        photoPopup.setBackgroundAlpha(this, 0.5f);
        photoPopup.showAtLocation(rlPersonal, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Back closes an open popup first, and leaves the screen only when neither popup is showing.
     */
    @Override
    public void onBackPressed() {
        if (photoPopup != null && photoPopup.isShowing()) {
            photoPopup.dismiss();
        } else if (sexPopup != null && sexPopup.isShowing()) {
            sexPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}

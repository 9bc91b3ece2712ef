/*
 * Opens the screen targeted by a tapped push notification, then closes itself. onMessage reads
 * pageClass, params and type from the activity's intent extras. If pageClass is empty, it instead
 * parses the JSON "body" of the intent it was given into PushResponse and takes the same three
 * values from its extra. Type "1" opens the named class with every param as an extra, "2" or "3"
 * opens MainActivity at the page index given by pageClass, and anything else opens MainActivity at
 * index 0.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.PushResponse;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.HashMap;
import java.util.Map;

/*
* 推送点击
* */
public class PushActivity extends UmengNotifyClickActivity {

    public final Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // These extras come from the activity's own intent, while the fallback body below is read
        // from the intent parameter.
        String params = getIntent().getStringExtra("params");
        String pageClass = getIntent().getStringExtra("pageClass"); //类名
        String type = getIntent().getStringExtra("type");//类型，1：打开指定页面，2、3：首页指定页，其他：首页

        Map<String, String> values = new HashMap<>();
        if (TextUtils.isEmpty(pageClass)) {//判断推送对象是否为空
            String body = intent.getStringExtra("body");
            PushResponse pushResponse = gson.fromJson(body, PushResponse.class);
            pageClass = pushResponse.getExtra().getPageClass();
            values = pushResponse.getExtra().getParams();
             type = pushResponse.getExtra().getType();

        } else {
            // The params JSON is turned into a map whose entries all become extras when type is
            // "1".
            values = gson.fromJson(params, Map.class);
        }
        Intent startIntent;
        Class CLass;
        if ("1".equals(type)) {
            CLass = loadClass(pageClass);
            startIntent = new Intent(this, CLass);
            for (String key : values.keySet()) {
                startIntent.putExtra(key, values.get(key));
            }
        } else if ("2".equals(type) || "3".equals(type)) {
            // Here pageClass holds a number, not a class name. For example, "2" gives pageIndex 2,
            // and non-numeric text makes Integer.valueOf throw NumberFormatException.
            startIntent = new Intent(this, MainActivity.class).putExtra("pageIndex", Integer.valueOf(pageClass));
        } else {
            startIntent = new Intent(this, MainActivity.class).putExtra("pageIndex", 0);
        }

        startActivity(startIntent);
        // The activity finishes right after starting the target, so it does not stay in the back
        // stack.
        finish();
    }

    /**
     * Looks up the class by its fully qualified name. An unknown name prints the stack trace and
     * returns null.
     */
    public Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}

/*
 * buildAuthInfoMap fills the fixed fields of an auth request from the ids passed in.
 * buildOrderParam then flattens any such map into query text.
 */
package com.smile.dayvideo.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Builds the parameter string of an Alipay auth request; the server signs it and its sign is appended. */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> map = new HashMap<>();
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_id", appId);
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("pid", pid);
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", targetId);
        map.put("auth_type", "AUTHACCOUNT");
        // rsa2 only picks the sign_type label; no signing happens here.
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return map;
    }

    /** The map as "key=value" pairs with URL-encoded values, in key order, joined by "&". */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Uses String natural order, which is case-sensitive, so uppercase keys sort before
        // lowercase ones.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = map.get(key);
            try {
                // A null value becomes an empty value, and URLEncoder turns a space into '+'.
                // {"b":"x y","a":"1"} gives "a=1&b=x+y", and an empty map gives an empty string.
                sb.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8 support, so this branch is not reached in practice. If it
                // were, the value would go in unencoded.
                sb.append(key).append('=').append(value);
            }
        }
        return sb.toString();
    }
}

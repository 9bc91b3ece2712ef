/*
 * Declares mh, which takes a result string, an int status and a JSONObject extra, and returns
 * nothing.
 */
package com.ss.android.download.api.config;

import org.json.JSONObject;

public interface w {

    void mh(String result, int status, JSONObject extra);

}

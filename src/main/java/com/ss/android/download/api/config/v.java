/*
 * Declares mh, which takes a uri, a file name, a File and a JSONObject, and may throw the
 * downloader's BaseException.
 */
package com.ss.android.download.api.config;

import com.ss.android.socialbase.downloader.exception.BaseException;

import java.io.File;

import org.json.JSONObject;

public interface v {

    void mh(String uri, String fileName, File file, JSONObject jsonObject) throws BaseException;

}

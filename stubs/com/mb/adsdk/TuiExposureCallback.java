/*
 * Stand-in for the ad-mediation SDK's TuiA exposure report callback; the answer is dropped.
 */
package com.mb.adsdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TuiExposureCallback implements Callback {
    public TuiExposureCallback(TuiApi tuiApi) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}

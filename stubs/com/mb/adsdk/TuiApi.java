/*
 * Stand-in for the ad-mediation SDK's TuiA client. It reaches no network: the ad is the slot
 * entry's own material and link, and no third-party report URL is handed out.
 */
package com.mb.adsdk;

import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class TuiApi {
    public Model model;

    public TuiApi(AdModelResponse.AdvsBean advsBean, MbApiListener listener) {
        model = new Model();
        StandInAd.post(() -> listener.success(advsBean.getMaterial(), advsBean.getUrl()));
    }

    public static class Model {
        private final Data data = new Data();

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        public String getReportExposureUrl() {
            return "";
        }

        public String getReportClickUrl() {
            return "";
        }
    }
}

/*
 * Stand-in for the ad-mediation SDK's app config: app name, ad group and the networks' app ids.
 */
package com.mb.adsdk.networks.response;

import java.util.List;
import java.util.Map;

/**
 * Carries the app name and each network's app id as given to the constructor; adGroup is never
 * assigned here, so getAdGroup returns null.
 */
public class AdPlatResponse {
    private String name;
    private Map adGroup;
    private List<PlatsBean> plats;

    public AdPlatResponse(String name, List<PlatsBean> plats) {
        this.name = name;
        this.plats = plats;
    }

    public String getName() {
        return name;
    }

    public Map getAdGroup() {
        return adGroup;
    }

    public List<PlatsBean> getPlats() {
        return plats;
    }

    public static class PlatsBean {
        private int plat;
        private String adAppId;

        public PlatsBean(int plat, String adAppId) {
            this.plat = plat;
            this.adAppId = adAppId;
        }

        public int getPlat() {
            return plat;
        }

        public String getAdAppId() {
            return adAppId;
        }
    }
}

/*
 * Stand-in for the ad-mediation SDK's slot config: the entries to try in order and the reward
 * rule (rewardType 1 fixed, 2 floating by ecpm; reward 2 means the server confirms it).
 */
package com.mb.adsdk.networks.response;

import java.util.List;

/**
 * Holds a slot's entries and reward rule as given to the constructor; rewardName is never assigned
 * here, so getRewardName returns null. AdvsBean carries one entry's id, code, platform, material
 * and link.
 */
public class AdModelResponse {
    private List<AdvsBean> advs;
    private String rewardName;
    private int rewardType;
    private int reward;
    private int rewardNumber;

    public AdModelResponse(List<AdvsBean> advs, int rewardType, int reward, int rewardNumber) {
        this.advs = advs;
        this.rewardType = rewardType;
        this.reward = reward;
        this.rewardNumber = rewardNumber;
    }

    public List<AdvsBean> getAdvs() {
        return advs;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getReward() {
        return reward;
    }

    public int getRewardNumber() {
        return rewardNumber;
    }

    public static class AdvsBean {
        private String advId;
        private String codeNo;
        private int plat;
        private String material;
        private String url;

        public AdvsBean(String advId, String codeNo, int plat, String material, String url) {
            this.advId = advId;
            this.codeNo = codeNo;
            this.plat = plat;
            this.material = material;
            this.url = url;
        }

        public String getAdvId() {
            return advId;
        }

        public String getCodeNo() {
            return codeNo;
        }

        public int getPlat() {
            return plat;
        }

        public String getMaterial() {
            return material;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Stand-in for the ad-mediation SDK's reward-number answer.
 */
package com.mb.adsdk.networks.response;

public class AdRewardNumberResponse {
    private int rewardNumber;

    public int getRewardNumber() {
        return rewardNumber;
    }
}

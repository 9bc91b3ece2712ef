/*
 * Plain holder for two account counters, a short-video count and a look-times count, both 0 if
 * never set.
 */
package com.smile.dayvideo.networds.responses;

public class AccountTotalResponse {
    private int shortVideoNum;
    private int lookTimes;

    public int getLookTimes() {
        return lookTimes;
    }

    public int getShortVideoNum() {
        return shortVideoNum;
    }

    public void setLookTimes(int lookTimes) {
        this.lookTimes = lookTimes;
    }

    public void setShortVideoNum(int shortVideoNum) {
        this.shortVideoNum = shortVideoNum;
    }
}

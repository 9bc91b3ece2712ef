/*
 * Holds several int counters (luckybag, luckybagLimit, time, second), ad, stop and win flags, a
 * win type string, a String map of pairs, one AutoReceiveBean and two lists, types and speedUps.
 * The three nested classes declare the same ten fields with the same types, yet they are distinct
 * classes, so an item cannot move between autoReceive, types and speedUps without being copied
 * field by field into the other class. Every type here is Serializable and exposes public fields
 * next to accessors that write those same fields. Object fields start null and primitives start at
 * Java defaults.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TreeBeanResponse implements Serializable{

    /**
     * luckybag and luckybagLimit are set independently, and nothing in this class relates one to
     * the other.
     */
    public int luckybag;
    public int luckybagLimit;
    public boolean isAd;
    /**
     * pairs is a String-to-String map that stays null until set and is stored by reference.
     */
    public Map<String, String> pairs;
    /**
     * autoReceive is a single object while types and speedUps are lists, and all three are null
     * until set, so each needs a check before use.
     */
    public AutoReceiveBean autoReceive;
    /**
     * time and second are separate int fields with their own setters, and neither is derived from
     * the other here.
     */
    public int time;
    public boolean isStop;
    public boolean isWin;
    public String winType;
    public int second;
    public List<TypesBean> types;
    public List<SpeedUpsBean> speedUps;

    public int getLuckybag() {
        return luckybag;
    }

    public void setLuckybag(int luckybag) {
        this.luckybag = luckybag;
    }

    public int getLuckybagLimit() {
        return luckybagLimit;
    }

    public void setLuckybagLimit(int luckybagLimit) {
        this.luckybagLimit = luckybagLimit;
    }

    /**
     * isIsAd/setIsAd and isAd/setAd near the end of the class both reach the isAd field, and
     * isIsStop/setIsStop and isStop/setStop both reach isStop, while isWin has a single pair.
     */
    public boolean isIsAd() {
        return isAd;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public Map<String, String> getPairs() {
        return pairs;
    }

    public void setPairs(Map<String, String> pairs) {
        this.pairs = pairs;
    }

    public AutoReceiveBean getAutoReceive() {
        return autoReceive;
    }

    public void setAutoReceive(AutoReceiveBean autoReceive) {
        this.autoReceive = autoReceive;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isIsStop() {
        return isStop;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }

    public boolean isWin() {
        return isWin;
    }

    public void setWin(boolean win) {
        isWin = win;
    }

    public String getWinType() {
        return winType;
    }

    public void setWinType(String winType) {
        this.winType = winType;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public List<SpeedUpsBean> getSpeedUps() {
        return speedUps;
    }

    public void setSpeedUps(List<SpeedUpsBean> speedUps) {
        this.speedUps = speedUps;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * Element type of the autoReceive field: a rate, a String code, a name and icon, two int
     * durations (time, minute), an int type, and end, ad and ingot flags. isEnd and isAd are
     * primitive and default to false, but isIngot is a boxed Boolean, so the three flags behave
     * differently when absent.
     */
    public static class AutoReceiveBean implements Serializable {

        /**
         * addRate is a double that defaults to 0.0 and is not bounded or checked anywhere in this
         * class.
         */
        public double addRate;
        public String code;
        public String name;
        public int time;
        public String icon;
        public boolean isEnd;
        public boolean isAd;
        /**
         * getIngot() returns this Boolean as is, which is null when never set, and using it in a
         * condition unboxes it and throws NullPointerException.
         */
        public Boolean isIngot;
        /**
         * minute and time are independent ints, and the class never converts one into the other.
         */
        public int minute;
        public int type;

        public double getAddRate() {
            return addRate;
        }

        public void setAddRate(double addRate) {
            this.addRate = addRate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * isIsEnd/setIsEnd and isEnd/setEnd share the isEnd field, and isIsAd/setIsAd and
         * isAd/setAd share isAd, so either name can read or write them.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public boolean isIsAd() {
            return isAd;
        }

        public void setIsAd(boolean isAd) {
            this.isAd = isAd;
        }


        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public Boolean getIngot() {
            return isIngot;
        }

        public void setIngot(Boolean ingot) {
            isIngot = ingot;
        }

        public boolean isAd() {
            return isAd;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }
    }

    /**
     * Element type of the types list, with the same ten fields and types as AutoReceiveBean.
     * Because it is a separate class, a TypesBean cannot be assigned where an AutoReceiveBean or
     * SpeedUpsBean is expected.
     */
    public static class TypesBean implements Serializable {

        public double addRate;
        public String code;
        public String name;
        public int time;
        public String icon;
        public boolean isEnd;
        /**
         * isIngot is a Boolean here too, so getIngot() may return null, and unboxing that null
         * throws NullPointerException.
         */
        public Boolean isIngot;
        public int minute;
        public int type;
        public boolean isAd;

        public double getAddRate() {
            return addRate;
        }

        public void setAddRate(double addRate) {
            this.addRate = addRate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * isIsEnd/setIsEnd and isEnd/setEnd share isEnd, and isIsAd/setIsAd and isAd/setAd further
         * down share isAd.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }


        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public Boolean getIngot() {
            return isIngot;
        }

        public void setIngot(Boolean ingot) {
            isIngot = ingot;
        }

        public boolean isIsAd() {
            return isAd;
        }

        public void setIsAd(boolean isAd) {
            this.isAd = isAd;
        }

        public boolean isAd() {
            return isAd;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }

    }

    /**
     * Element type of the speedUps list, again with the same fields and types as AutoReceiveBean
     * and TypesBean but declared in a different order. Field order makes no difference to accessor
     * behaviour.
     */
    public static class SpeedUpsBean implements Serializable {

        public double addRate;
        public String code;
        public String name;
        public int time;
        public String icon;
        /**
         * isIngot is a boxed Boolean, null until set, so callers must check getIngot() before
         * unboxing it.
         */
        public Boolean isIngot;
        public int minute;
        public int type;
        public boolean isEnd;
        public boolean isAd;

        public double getAddRate() {
            return addRate;
        }

        public void setAddRate(double addRate) {
            this.addRate = addRate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }


        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public boolean isAd() {
            return isAd;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }
        public Boolean getIngot() {
            return isIngot;
        }

        public void setIngot(Boolean ingot) {
            isIngot = ingot;
        }

        /**
         * isIsEnd/setIsEnd repeat isEnd/setEnd over the same isEnd field, and isIsAd/setIsAd
         * repeat isAd/setAd over isAd.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public boolean isIsAd() {
            return isAd;
        }

        public void setIsAd(boolean isAd) {
            this.isAd = isAd;
        }


    }
}

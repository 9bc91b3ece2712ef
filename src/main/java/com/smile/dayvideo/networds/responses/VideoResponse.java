/*
 * A read-only video record as received, with three nested parts: the uploader (User), the viewer's
 * own state (VideoInfo) and plain totals (VideoTotal). Only VideoInfo has setters, so a like or
 * collect tap can update the like count and flags in place without fetching the record again. The
 * top-level isApprove flag and VideoTotal have no setters, so they keep the values they arrived
 * with.
 */
package com.smile.dayvideo.networds.responses;

import java.io.Serializable;

/**
 * A video. isOpenOuter: play url as given, else oss + filePath. videoInfo: counts and the viewer's
 * like and collect; videoTotal: counts.
 */
public class VideoResponse implements Serializable {

    private String id;
    private String name;
    private String oss;
    private String url;
    private String filePath;
    private String thumbnail;
    private int type;
    private int status;
    private String createTime;
    /**
     * createTime and duration stay Strings in the form received; nothing here parses or formats
     * them.
     */
    private String duration;
    private boolean isOpenOuter;
    private boolean isApprove;
    private User user;
    private VideoInfo videoInfo;
    private VideoTotal videoTotal;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOss() {
        return oss;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Picks between playing url directly and building the address from oss and filePath.
     */
    public boolean isOpenOuter() {
        return isOpenOuter;
    }

    public boolean isApprove() {
        return isApprove;
    }

    /**
     * Returns the same field as isApprove(); the two accessor names read one value.
     */
    public boolean isIsApprove() {
        return isApprove;
    }

    public User getUser() {
        return user;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public VideoTotal getVideoTotal() {
        return videoTotal;
    }

    /**
     * The uploader's name and avatar, with its own oss value that is separate from the video's
     * oss.
     */
    public static class User implements Serializable {

        private String name;
        private String avatar;
        private String oss;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOss() {
            return oss;
        }
    }

    /**
     * The viewer's state. approve is a count and isApprove is the viewer's own like, so a like
     * toggle has to change both through setApprove and setIsApprove to keep them in agreement.
     */
    public static class VideoInfo implements Serializable {

        private int approve;
        private boolean isApprove;
        private boolean isCollect;
        private int view;

        public int getApprove() {
            return approve;
        }

        public void setApprove(int approve) {
            this.approve = approve;
        }

        public boolean isApprove() {
            return isApprove;
        }

        /**
         * Same value as isApprove(); both names read the one field.
         */
        public boolean isIsApprove() {
            return isApprove;
        }

        public void setIsApprove(boolean isApprove) {
            this.isApprove = isApprove;
        }

        public boolean isCollect() {
            return isCollect;
        }

        public void setCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public int getView() {
            return view;
        }
    }

    /**
     * Counts only. Unlike VideoInfo it has no setters and no flags for the viewer.
     */
    public static class VideoTotal implements Serializable {

        private int view;
        private int approve;

        public int getView() {
            return view;
        }

        public int getApprove() {
            return approve;
        }
    }
}

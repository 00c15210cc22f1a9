/*
 * Models one page of feedback: current and pages give the page position, and each record pairs a
 * UserBean with a FeedbackBean. Every field is read only through getters, with no setters or
 * constructor arguments. The nested classes are static, so a record or feedback item can exist
 * without an enclosing page.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

public class OpinionBean {
    private int current;
    private int pages;
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Either getter returns null if that half of the pair was never filled, so check both before
     * reading through them.
     */
    public static class RecordsBean {
        private UserBean user;
        private FeedbackBean feedback;

        public UserBean getUser() {
            return user;
        }

        public FeedbackBean getFeedback() {
            return feedback;
        }
    }

    public static class FeedbackBean {
        private long id;
        // SUGGEST, HELP or TROUBLE
        private String type;
        private String content;
        private long createdAt;
        // 0: Android 1: iOS
        private int platform;
        private String deviceModel;
        private String osVersion;
        private String appVersion;
        /**
         * Nothing here initializes imageList, so it can be null rather than empty when no images
         * are set; check before iterating.
         */
        private List<String> imageList;

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getPlatform() {
            return platform;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}

/*
 * Read-only tree of menu data: a list of named groups, each with its own list of sub menus.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

/**
 * Workbench menu: groups of sub menus, each opened natively by code or as a web page by url.
 */
public class ConfigBean {
    private List<ReportBean> report;

    public List<ReportBean> getReport() {
        return report;
    }

    /**
     * A named group; its sub menus keep the order of the list received.
     */
    public static class ReportBean {
        private String name;
        private List<SubMenusBean> subMenus;

        public String getName() {
            return name;
        }

        public List<SubMenusBean> getSubMenus() {
            return subMenus;
        }

        /**
         * One entry; code, name, icon and url are all text and any may be null, and nothing here
         * says which of code or url is set.
         */
        public static class SubMenusBean {
            private String code;
            private String name;
            private String icon;
            private String url;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

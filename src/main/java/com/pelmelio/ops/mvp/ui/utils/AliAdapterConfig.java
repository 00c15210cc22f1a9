/*
 * Holds fixed integer view-type codes, 1 to 9, that distinguish the row kinds of a multi-type
 * adapter.
 */
package com.pelmelio.ops.mvp.ui.utils;

public interface AliAdapterConfig {
    /**
     * Each value is distinct, so adapter code can switch on them without any two row kinds
     * colliding.
     */
    interface Config{
        int BANNER_VIEW_TYPE = 1;//轮播图
        int NEWS_VIEW_TYPE = 2;//通知
        int MENU_VIEW_TYPE = 3;//九宫格
        int XINNA_VIEW_TYPE = 4;//介绍
        int HINIT_VIEW_TYPE = 5;//小提示
        int MAIN_VIEW_TYPE = 6;//首页工作台参考值
        int PEOPLE_VIEW_TYPE = 7;//识别人员
        int NEWS2_VIEW_TYPE = 8;
        int FRIEND_VIEW_TYPE = 9;//工种分配人员
    }
}

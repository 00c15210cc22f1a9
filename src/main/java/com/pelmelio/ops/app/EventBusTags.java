package com.pelmelio.ops.app;

/**
 * ================================================
 * 订阅的标记
 * <p>
 * 如果您使用的 Module 被其他项目依赖,请不要在此接口下方添加常量
 * 如果您的 Module 有独立运行的可能性,请复制本类代码粘贴至您的 Module
 * 以防其他项目依赖此 Module 后,此 Module 中的常量与其他 Module 中的常量发生冲突
 * 导致请求或订阅失败
 * <p>
 * 如果您依赖的 Module 均是可独立运行的,请忽略以上警告
 */

public interface EventBusTags {
    /**
     * Also used as AppLifecyclesImpl.FLASH_ and as the message what sent to the home fragments'
     * handlers.
     */
    int HOME_FLASH = 1; //刷新首页
}

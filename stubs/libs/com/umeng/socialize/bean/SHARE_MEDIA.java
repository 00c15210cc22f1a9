// Stand-in for the Umeng share platforms (com.umeng.socialize.bean.SHARE_MEDIA). The share
// service is not rebuilt here: nothing is ever sent.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}

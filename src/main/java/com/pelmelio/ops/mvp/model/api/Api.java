/*
 * Holds shared string constants: for each of three server environments a base form without scheme
 * and a full https form, plus an image base URL, the success code "0" and an app name.
 */
package com.pelmelio.ops.mvp.model.api;

public interface Api {

    //外网
    String BASE_APP_URL = "app.ops.example/api/app";
    String PELMELIO_APP_URL = "https://app.ops.example/api/app";

    //预生产
    String BASE_PPE_APP_URL = "app-ppe.ops.example/api/app";
    String PELMELIO_PPE_URL = "https://app-ppe.ops.example/api/app";

    //测试库
    String TEST_BASE_APP_URL = "apptest.ops.example/api/app";
    String TEST_PELMELIO_APP_URL = "https://apptest.ops.example/api/app";

    String NEW_TEST_BASE_APP_URL = "203.0.113.10/api/app";
    String NEW_TEST_APP_URL = "https://203.0.113.10/api/app";


    String APP_IMG_URL = "https://oss.ops.example:8443/oms_img/";  // app图片

    String RequestSuccess = "0";


    String PELMELIO_APP_NAME = "pelmelio_app";
}

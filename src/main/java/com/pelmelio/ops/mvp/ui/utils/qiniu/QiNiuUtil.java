/*
 * Uploads an image to Qiniu cloud storage through one shared UploadManager, built once with a
 * fixed configuration. Both upload methods start a new thread, name the object with a random UUID
 * plus ".png", and report through QiNiuCallback. The callback gets the generated name on success
 * or no argument on failure.
 */
package com.pelmelio.ops.mvp.ui.utils.qiniu;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.UUID;

/**
 * Eager singleton, so the configuration and UploadManager are built once when the class loads.
 */
public class QiNiuUtil {
    private Configuration config;
    private UploadManager uploadManager;
    private static QiNiuUtil instance = new QiNiuUtil();

    private QiNiuUtil() {
        // Uploads larger than the 1 MiB threshold are sent in 512 KiB chunks. A null recorder
        // keeps no resume record, so an interrupted upload starts over.
        config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，分片大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时，单位秒
                .recorder(null)               // 记录上传断点文件
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();

        uploadManager = new UploadManager(config);
    }

    public static QiNiuUtil getInstance() {
        return instance;
    }

    /**
     * A null path returns at once without calling either callback method, so the caller gets no
     * result at all in that case.
     */
    public void uploadFileByFile(String picPath, String token, QiNiuCallback callback) {
        if (picPath == null)
            return;

        new Thread(() -> {
            File picfile = new File(picPath);
            // The key is random per call, so uploading the same file twice stores two objects, and
            // the ".png" suffix is added whatever the real file type.
            final String expectKey = UUID.randomUUID().toString();
            final String cloudFileName = expectKey + ".png";
            uploadManager.put(picfile, cloudFileName, token,
                    (key, info, res) -> {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {
                            // The callback receives the locally generated name, not the key or
                            // hash from the server response.
                            callback.success(cloudFileName);
                        } else {
                            callback.fail();
                        }
                    }, new UploadOptions(null, "test-type", true,
                            null, null));
        }).start();
    }

    /**
     * Same flow as uploadFileByFile, but it sends the byte array directly; despite its name,
     * picPath holds the image bytes.
     */
    public void uploadFileByByte(byte[] picPath, String token, QiNiuCallback callback) {
        if (picPath == null)
            return;
        new Thread(() -> {
            final String expectKey = UUID.randomUUID().toString();
            final String cloudFileName = expectKey + ".png";
            uploadManager.put(picPath, cloudFileName, token,
                    (key, info, res) -> {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if (info.isOK()) {
                            callback.success(cloudFileName);
                        } else {
                            callback.fail();
                        }
                    }, new UploadOptions(null, "test-type", true,
                            null, null));
        }).start();
    }

    /**
     * Completion contract for both upload methods: exactly one of success or fail is called once
     * the upload finishes.
     */
    public interface QiNiuCallback {
        void success(String key);

        void fail();
    }


}

/*
 * Uploads images to Qiniu cloud storage on background threads and reports each result through the
 * default EventBus. Each uploadPic entry point checks its input (except the two that take a
 * TaskImageBean), starts a new thread, makes a random UUID name ending in .png, and calls the
 * matching upLoadQiNiu method. That method builds an upload configuration, starts the upload, and
 * in the completion handler posts a success event carrying the stored name or a failure event. The
 * variants differ in their source (a file path, a byte array, or a TaskImageBean whose image is
 * re-encoded) and in the event type they post. The instance field key and the static cloudPicUrl
 * are overwritten by every upload, so with uploads running at once they hold whichever value was
 * written last.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.pelmelio.ops.mvp.model.OfflineTaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean2;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean3;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean4;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventSignatureImgUrlBean;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class QiNiuUpload {

    /**
     * Set to the upload name at the start of every upLoadQiNiu method. The completion handlers
     * have their own key parameter, which hides this field, and that parameter is what they log.
     */
    String key = "";
    String timeinfo;
    long timeinfo2 = 0;

    /**
     * Returns at once for a null or empty path. Otherwise the upload runs on a new thread so the
     * caller is not blocked, and the result arrives later as an EventBusImgUrlBean4 event.
     */
    public void uploadPicCus(final String picLocalUrl, final String token) {
        if (StringUtils.isEmpty(picLocalUrl)) {
            return;
        }
        new Thread(() -> {
            // UUID.toString gives 36 characters, so each name is 40 characters with the suffix and
            // uploads do not collide in storage.
            String expectKey = UUID.randomUUID().toString();
            // The name is kept in a local variable, so a second upload starting in between
            // cannot change which name this thread passes on.
            String fileName = expectKey + ".png";
            upLoadQiNiuCus(picLocalUrl, fileName, token);
        }).start();
    }

    /**
     * Static, so every instance shares it. Each successful upload writes to it whatever createUrl
     * returns.
     */
    static String cloudPicUrl = "";

    /**
     * Uploads the file at picPath under cloudFileName, authorised by the given token. Files above
     * the 1 MiB put threshold are sent in 512 KiB pieces; for example, a 1.5 MiB file is chunked
     * while a 700 KiB file goes in one request. No recorder is set, so chunks already sent are not
     * recorded between attempts.
     */
    public void upLoadQiNiuCus(String picPath, final String cloudFileName, final String token) {
        File picfile = new File(picPath);
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        // A new UploadManager is built on every call, so each upload has its own manager with the
        // settings above.
        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        // The result is handled in the completion handler below, and success is judged only by
        // info.isOK().
        uploadManager.put(picfile, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    // On success the event carries status 1 and the stored name; on failure it
                    // carries status 0 and an empty string. Listeners must check the status before
                    // they use the name.
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        EventBus.getDefault().post(new EventBusImgUrlBean4(1, cloudPicUrl));
                    } else {
                        EventBus.getDefault().post(new EventBusImgUrlBean4(0, ""));
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }

    String cloudFileName = "";

    /**
     * Same flow as uploadPicCus, but the result arrives as an EventBusImgUrlBean event.
     */
    public void uploadPic(final int type, final String picLocalUrl, final String token) {
        if (StringUtils.isEmpty(picLocalUrl))
            return;
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu(picLocalUrl, fileName, token);
        }).start();
    }


    /**
     * Same file upload and settings as upLoadQiNiuCus. It posts EventBusImgUrlBean with status 1
     * and the name, or with status 0 and an empty string.
     */
    public void upLoadQiNiu(String picPath, final String cloudFileName, final String token) {
        File picfile = new File(picPath);
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(picfile, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        EventBus.getDefault().post(new EventBusImgUrlBean(1, cloudPicUrl));
                    } else {
                        EventBus.getDefault().post(new EventBusImgUrlBean(0, ""));
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }


    /**
     * Byte-array variant: only a null array is rejected, so an empty array still starts an upload.
     * Results arrive as EventBusImgUrlBean, the same event type uploadPic posts, so listeners
     * cannot tell the two apart by type.
     */
    public void uploadPic2(final int type, final byte[] picLocalUrl, final String token) {
        if (picLocalUrl == null)
            return;
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu2(picLocalUrl, fileName, token);
        }).start();
    }


    /**
     * Uploads the bytes held in memory directly, with the same settings as the file variants.
     */
    public void upLoadQiNiu2(byte[] picPath, final String cloudFileName, final String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(picPath, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        EventBus.getDefault().post(new EventBusImgUrlBean(1, cloudPicUrl));
                    } else {
                        EventBus.getDefault().post(new EventBusImgUrlBean(0, ""));
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }


    /**
     * Unlike the other entry points, this one checks nothing before starting the thread.
     */
    public void uploadPic3(final TaskImageBean imageBean, final String token) {
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu3(imageBean, fileName, token);
        }).start();
    }

    /**
     * Chooses the image bytes in order of preference and posts the same imageBean back whatever
     * the outcome. Only a successful upload sets its url, so listeners tell the outcomes apart by
     * that field.
     */
    public void upLoadQiNiu3(final TaskImageBean imageBean, final String cloudFileName, final String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();

        // The compressed copy is preferred. If it cannot be decoded into a bitmap, the original
        // path is tried.
        Bitmap bitmap = ImageUtils.getBitmap(imageBean.getCompressPath());
        if(bitmap == null){
            bitmap = ImageUtils.getBitmap(imageBean.getMPath());
        }
        // The chosen bitmap is re-encoded as JPEG. If that yields null, for example when neither
        // path decoded, the bytes already held by the bean are used instead.
        byte[] bt = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
        if (bt == null)
            bt = imageBean.getImageByte();

        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(bt, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        imageBean.setUrl(cloudPicUrl);
                        // The bean itself is the event, so subscribers to TaskImageBean receive it
                        // on both branches.
                        EventBus.getDefault().post(imageBean);
                    } else {
                        EventBus.getDefault().post(imageBean);
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }


    /**
     * Byte-array upload whose result is posted as EventSignatureImgUrlBean. A null array returns
     * at once.
     */
    public void uploadPic4(final byte[] picLocalUrl, final String token) {
        if (picLocalUrl == null)
            return;
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu4(picLocalUrl, fileName, token);
        }).start();
    }


    /**
     * Same byte upload as upLoadQiNiu2. It posts EventSignatureImgUrlBean with status 1 and the
     * name, or with status 0 and an empty string.
     */
    public void upLoadQiNiu4(byte[] picPath, final String cloudFileName, final String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(picPath, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        EventBus.getDefault().post(new EventSignatureImgUrlBean(1, cloudPicUrl));
                    } else {
                        EventBus.getDefault().post(new EventSignatureImgUrlBean(0, ""));
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }


    /**
     * File-path variant whose result is posted as EventBusImgUrlBean2. A null or empty path
     * returns at once.
     */
    public void uploadPic5(final String picLocalUrl, final String token) {
        if (StringUtils.isEmpty(picLocalUrl))
            return;
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu5(picLocalUrl, fileName, token);
        }).start();
    }


    /**
     * Same file upload as upLoadQiNiu, but it reports through EventBusImgUrlBean2.
     */
    public void upLoadQiNiu5(String picPath, final String cloudFileName, final String token) {
        File picfile = new File(picPath);
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(picfile, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        EventBus.getDefault().post(new EventBusImgUrlBean2(1, cloudPicUrl));
                    } else {
                        EventBus.getDefault().post(new EventBusImgUrlBean2(0, ""));
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }


    /**
     * Byte-array variant whose result is posted as EventBusImgUrlBean3. A null array returns at
     * once.
     */
    public void uploadPic6(final int type, final byte[] picLocalUrl, final String token) {
        if (picLocalUrl == null)
            return;
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu6(picLocalUrl, fileName, token);
        }).start();
    }


    public void upLoadQiNiu6(byte[] picPath, final String cloudFileName, final String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(picPath, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        EventBus.getDefault().post(new EventBusImgUrlBean3(1, cloudPicUrl));
                    } else {
                        EventBus.getDefault().post(new EventBusImgUrlBean3(0, ""));
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }


    /**
     * Byte-array variant that posts EventBusImgUrlBean2, the same event type upLoadQiNiu5 uses. A
     * listener for that type therefore receives both file and byte uploads.
     */
    public void uploadPic7(final int type, final byte[] picLocalUrl, final String token) {
        if (picLocalUrl == null)
            return;
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu7(picLocalUrl, fileName, token);
        }).start();
    }


    public void upLoadQiNiu7(byte[] picPath, final String cloudFileName, final String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(picPath, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        EventBus.getDefault().post(new EventBusImgUrlBean2(1, cloudPicUrl));
                    } else {
                        EventBus.getDefault().post(new EventBusImgUrlBean2(0, ""));
                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }


    /**
     * Same as uploadPic3, with no check before the thread starts, but the result is posted wrapped
     * in an OfflineTaskImageBean.
     */
    public void uploadPic8(final TaskImageBean imageBean, final String token) {
        new Thread(() -> {
            String expectKey = UUID.randomUUID().toString();
            String fileName = expectKey + ".png";
            upLoadQiNiu8(imageBean, fileName, token);
        }).start();
    }

    /**
     * Picks bytes exactly as upLoadQiNiu3 does: the compressed path, then the original path, then
     * the bean's own bytes.
     */
    public void upLoadQiNiu8(final TaskImageBean imageBean, final String cloudFileName, final String token) {

        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)        // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();

        Bitmap bitmap = ImageUtils.getBitmap(imageBean.getCompressPath());
        if(bitmap == null){
            bitmap = ImageUtils.getBitmap(imageBean.getMPath());
        }
        byte[] bt = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
        if (bt == null)
            bt = imageBean.getImageByte();

        UploadManager uploadManager = new UploadManager(config);
        key = cloudFileName;
        uploadManager.put(bt, cloudFileName, token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    if (info.isOK()) {
                        cloudPicUrl = createUrl("appimg.example", cloudFileName);
                        imageBean.setUrl(cloudPicUrl);
                        // The wrapper goes to subscribers of OfflineTaskImageBean, apart from
                        // those that receive the bare TaskImageBean from upLoadQiNiu3. Only
                        // success has set the url beforehand.
                        OfflineTaskImageBean taskImageBean = new OfflineTaskImageBean();
                        taskImageBean.setImageBean(imageBean);
                        EventBus.getDefault().post(taskImageBean);
                    } else {
                        OfflineTaskImageBean taskImageBean = new OfflineTaskImageBean();
                        taskImageBean.setImageBean(imageBean);
                        EventBus.getDefault().post(taskImageBean);

                    }
                },
                new UploadOptions(null, "test-type", true, null, null));

    }

    /**
     * Returns fileName unchanged, so every cloudPicUrl is just the uploaded name, such as a UUID
     * followed by .png.
     */
    public String createUrl(String YuMing, String fileName) {
        return fileName;
    }


}

/*
 * Full-screen camera screen that takes a photo, crops it to an on-screen frame and returns the
 * path of the cropped JPEG to the caller. Callers start it with openCertificateCamera and read the
 * path with getResult when the result code equals RESULT_CODE. A capture hides the option bar and
 * writes the raw bytes to a cache file on a worker thread. It then decodes the file, rotating it
 * 90 degrees for one manufacturer, and bitmapCompress crops by the frame's position relative to
 * the preview before writing a second cache file. The cropBitmap field is shared by the worker
 * thread, the rotate button and the crop step, and a null cropBitmap after cropping restores the
 * live preview.
 */
package com.pelmelio.ops.mvp.ui.activity.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.pelmelio.ops.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult, which callers match in onActivityResult.
     */
    public static final int REQUEST_CODE = 19;
    /**
     * Sent through setResult only when the user confirms, and it is not Activity.RESULT_OK, so
     * callers must compare against this value.
     */
    public static final int RESULT_CODE = 20;
    @BindView(R.id.camera_preview)
    CameraPreview cameraPreview;
    @BindView(R.id.camera_container)
    LinearLayout containerView;
    @BindView(R.id.camera_crop_view)
    ImageView cropView;
    @BindView(R.id.camera_option_layout)
    LinearLayout optionView;
    @BindView(R.id.camera_result_layout)
    LinearLayout resultView;
    @BindView(R.id.camera_flash)
    ImageView flashImageView;
    @BindView(R.id.camera_take)
    ImageView cameraTake;

    /**
     * Latest cropped and possibly rotated image, written from the worker thread and read by the
     * rotate button; it is null until a crop succeeds and is reset to null when a crop fails.
     */
    private Bitmap cropBitmap;
    /**
     * Manufacturer string, compared exactly to choose special rotation and crop-offset handling.
     */
    private String device;

    public static void openCertificateCamera(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_camera);
        ButterKnife.bind(this);
        device = DeviceUtils.getManufacturer();
        initMyView();
    }

    private void initMyView() {
        float minSize = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // The preview gets a 9:16 portrait box based on the short screen side, so a 1080x1920
        // screen gives a 1080 wide by 1920 tall preview.
        float maxSize = minSize / 9 * 16;
        RelativeLayout.LayoutParams cameraParams = new RelativeLayout.LayoutParams((int) minSize, (int) maxSize);
        cameraParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraPreview.setLayoutParams(cameraParams);

        float cropHeight = (int) (minSize * 0.80);//裁剪框高度为屏幕短边的 0.8
        float cropWidth = (int) (minSize * 0.96);//裁剪框宽度为屏幕短边的 0.96
        // The container spans the full width but only the crop height, so its top and bottom later
        // mark the crop band; a 1080 short side gives an 864px band and a 1036px wide frame.
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) cropHeight);
        LinearLayout.LayoutParams cropParams = new LinearLayout.LayoutParams((int) cropWidth, (int) cropHeight);
        containerView.setLayoutParams(parentParams);
        cropView.setLayoutParams(cropParams);
        cropView.setImageResource(R.drawable.shape_red_line);
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.camera_surface, R.id.camera_flash, R.id.camera_take,
            R.id.camera_degree, R.id.camera_result_cancel, R.id.camera_result_ok, R.id.camera_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_surface:
                //聚焦
                cameraPreview.focus();
                break;
            case R.id.camera_flash:
                //闪光灯
                cameraPreview.switchFlashLight();
                break;
            case R.id.camera_take:
                //拍照
                takePhoto();
                break;
            case R.id.camera_degree:
                //旋转按钮
                Bitmap bit = rotateImage(cropBitmap, -90);
                cropView.setImageBitmap(bit);
                cropBitmap = bit;
                bitmapCompress(bit, false);
                break;
            case R.id.camera_result_cancel:
                // Retake: brings back the option bar, re-enables tapping, restarts the preview and
                // clears the shown crop, while the cached files stay until the next capture
                // overwrites them.
                optionView.setVisibility(View.VISIBLE);
                cameraPreview.setEnabled(true);
                resultView.setVisibility(View.GONE);
                cameraPreview.startPreview();
                cropView.setImageBitmap(null);
                break;
            case R.id.camera_result_ok:
                //确定按钮
                goBack();
                break;
            case R.id.camera_close:
                //关闭页面
                finish();
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // Hides the options and disables the preview so that no second capture or focus starts
        // while the picture is processed.
        optionView.setVisibility(View.GONE);
        cameraPreview.setEnabled(false);
        cameraPreview.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                // Freezes the preview on the captured frame until the user confirms or retakes.
                camera.stopPreview();
                //分线程处理数据
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final File file = getOriginalFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            fos.write(data);
                            fos.close();
                            Bitmap bitmap;
                            // Exact match on the manufacturer string; every other device uses the
                            // decoded bitmap as it is.
                            if (device.equals("Xiaomi")) {
                                //小米手机旋转处理
                                Bitmap bit = BitmapFactory.decodeFile(file.getPath());
                                bitmap = rotateImage(bit, 90);
                            } else {
                                bitmap = BitmapFactory.decodeFile(file.getPath());
                            }
                            // With crop=true, bitmapCompress sets cropBitmap, or sets it to null
                            // on any failure, and that null is checked next.
                            bitmapCompress(bitmap, true);
                            if (cropBitmap == null) {
                                // Sends a failed crop down the same path as an IO error, so the
                                // preview is restored.
                                throw new IOException("crop failed");
                            }
                            runOnUiThread(new Runnable() {//显示结果操作栏
                                @Override
                                public void run() {
                                    resultView.setVisibility(View.VISIBLE);
                                }
                            });
                            // Returning here skips the recovery block below, which runs only after
                            // an IO or crop failure.
                            return;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //处理数据失败，恢复拍照
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                optionView.setVisibility(View.VISIBLE);
                                cameraPreview.setEnabled(true);
                                cameraPreview.startPreview();
                            }
                        });
                    }
                }).start();
            }
        });
    }

    //裁剪并压缩图片
    private void bitmapCompress(Bitmap bitmap, boolean crop) {
        BufferedOutputStream os;
        // Always writes to the same crop file and overwrites its previous content; with crop=false
        // it only re-encodes the current cropBitmap.
        File file = getCropFile();
        try {
            //裁剪并压缩图片
            if (crop) {
                float leftPer = (float) cropView.getLeft() / cameraPreview.getWidth();//裁剪框左边在预览图中的占比
                float topPer;
                if (device.equals("HUAWEI")){
                    topPer = 0.02f;//华为手机使用固定的上边占比
                }else {
                    topPer = ((float) cameraPreview.getTop() - containerView.getTop()) / cameraPreview.getHeight();//裁剪框上边在预览图中的占比
                }
                float rightPer = (float) cropView.getRight() / cameraPreview.getWidth();//裁剪框右边在预览图中的占比
                // Example: with a 1080x1920 preview and a container bottom of 1400, bottomPer is
                // about 0.73, so a 3000-pixel-tall bitmap is cut at about row 2187.
                float bottomPer = (float) containerView.getBottom() / cameraPreview.getHeight();//裁剪框下边在预览图中的占比

                // Width and height come from the fraction differences; a negative or out-of-range
                // fraction makes createBitmap throw, which the catch below turns into a null cropBitmap.
                cropBitmap = Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() * leftPer),
                        (int) (bitmap.getHeight() * topPer),
                        (int) ((rightPer - leftPer) * bitmap.getWidth()),
                        (int) ((bottomPer - topPer) * bitmap.getHeight()));
            }

            //清空该文件
            os = new BufferedOutputStream(new FileOutputStream(file));
            //压缩裁剪好的图片并保存到file，质量100%
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (crop) {
                cropBitmap = null;
            }
        }
    }

    //旋转图片
    public Bitmap rotateImage(Bitmap bitmap, float angle) {
        // Returns a new bitmap with filtering on, and a 90-degree turn swaps the dimensions, so
        // 4000x3000 becomes 3000x4000.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return resultBitmap;
    }

    //源文件
    private File getOriginalFile() {
        // Fixed name in the external cache directory, so each capture overwrites the last one.
        return new File(getExternalCacheDir(), "companyInfo.jpg");
    }

    //裁剪好，压缩之后的文件
    private File getCropFile() {
        return new File(getExternalCacheDir(), "companyInfoCrop.jpg");
    }

    private void goBack() {
        Intent outData = new Intent();
        // Returns the file path, not the bitmap, and that file holds whichever crop or rotation
        // was written last.
        outData.putExtra("result", getCropFile().getPath());
        setResult(RESULT_CODE, outData);
        this.finish();
    }

    public static String getResult(Intent data) {
        // A null intent gives an empty string, while an intent without the extra gives null from
        // getStringExtra.
        if (data != null) {
            return data.getStringExtra("result");
        }
        return "";
    }
}

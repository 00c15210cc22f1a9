// Stand-in for PictureSelector 2.x: com.luck.picture.lib.PictureSelector. The chooser is the
// system picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE); obtainMultipleResult turns
// its answer into LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    private static final int MAX_SIDE = 1280;

    final Activity activity;
    final Fragment fragment;
    /** The last request started, read back by obtainMultipleResult. */
    static PictureSelectionModel pending;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * The media picked for the last request: the uri(s) of the result (clip data first), or the
     * camera's bitmap saved to the cache. Keeps the earlier selection and at most maxSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads back the list that its own activity put into the result intent.
        // This stub instead rebuilds the list from the system picker's uris and from the last
        // request in pending. It adds the earlier selection itself and stops at maxSelectNum, or
        // at 1 in single mode.
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = pending;
        if (request != null && request.selectionMedia != null) {
            result.addAll(request.selectionMedia);
        }
        if (data == null) {
            return result;
        }
        Context context = request == null ? null : request.context;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        } else if (context != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // Given no output uri, the system camera returns only a small thumbnail Bitmap in the
            // data extra, so the file saved here holds that thumbnail and not a full-size photo as
            // the library's camera gives.
            File file = cacheFile(context);
            if (save((Bitmap) data.getExtras().get("data"), file)) {
                uris.add(Uri.fromFile(file));
            }
        }
        int max = request == null || request.maxSelectNum <= 0 ? Integer.MAX_VALUE : request.maxSelectNum;
        if (request != null && request.selectionMode == PictureConfig.SINGLE) {
            max = 1;
        }
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(pathOf(context, uri));
            if (request != null && request.compress && context != null) {
                File out = cacheFile(context);
                if (compress(context, uri, out)) {
                    media.setCompressPath(out.getAbsolutePath());
                }
            }
            result.add(media);
        }
        return result;
    }

    /** A file uri gives its file path; a content uri its MediaStore file if any, else the uri. */
    private static String pathOf(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null
                        && new File(c.getString(0)).canRead()) {
                    return c.getString(0);
                }
            } catch (Exception e) {
                Log.w(TAG, "no file for " + uri, e);
            }
        }
        return uri.toString();
    }

    private static File cacheFile(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    /** Decodes the picture scaled so its longer side is at most MAX_SIDE and writes it as JPEG. */
    private static boolean compress(Context context, Uri uri, File out) {
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            return bitmap != null && save(bitmap, out);
        } catch (Exception e) {
            Log.w(TAG, "compress failed for " + uri, e);
            return false;
        }
    }

    private static boolean save(Bitmap bitmap, File out) {
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (Exception e) {
            Log.w(TAG, "save failed " + out, e);
            return false;
        }
    }
}

// Stand-in for MVPArms' ImageLoader (com.jess.arms.http.imageloader), written from the app's callers.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads images into views with Glide.
 */
@Singleton
public final class ImageLoader {
    @Inject
    public ImageLoader() {
    }

    /**
     * Loads the config's url into its ImageView.
     */
    public void loadImage(Context context, ImageConfigImpl config) {
        if (config.getImageView() == null) {
            throw new IllegalArgumentException("ImageConfigImpl needs an imageView");
        }
        // This stub loads with Glide directly; MVPArms hands the config to its configured loading
        // strategy.
        Glide.with(context).load(config.getUrl()).into(config.getImageView());
    }
}

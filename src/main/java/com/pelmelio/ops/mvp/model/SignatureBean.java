/*
 * Holds a picture in three separate fields: a String, a Bitmap and a File. Each setter writes only
 * its own field, so nothing keeps the three consistent, and any getter returns null until its
 * setter is called.
 */
package com.pelmelio.ops.mvp.model;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

public class SignatureBean implements Serializable {
    private String sImg;
    private Bitmap bImg;
    private File fImg;

    public String getsImg() {
        return sImg;
    }

    public void setsImg(String sImg) {
        this.sImg = sImg;
    }

    public Bitmap getbImg() {
        return bImg;
    }

    public void setbImg(Bitmap bImg) {
        this.bImg = bImg;
    }

    public File getfImg() {
        return fImg;
    }

    public void setfImg(File fImg) {
        this.fImg = fImg;
    }
}

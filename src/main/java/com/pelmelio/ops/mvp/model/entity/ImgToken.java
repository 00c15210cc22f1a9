package com.pelmelio.ops.mvp.model.entity;

/**
 * Upload token for the image store.
 */
public class ImgToken {
    /**
     * token is null until filled.
     */
    private String token;

    public String getToken() {
        return token;
    }
}

/*
 * A greenDAO entity for a user. The ten fields from id to token are stored columns, while
 * isSelected, illegal and refreshAt are @Transient and live only in memory. The ten-argument
 * constructor takes exactly the stored columns and leaves the three transient fields at 0, false
 * and 0. Every stored field has a getter and a setter. illegal and refreshAt have getters only, so
 * nothing in this class assigns them.
 */
package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * The signed-in user (kept as the single row of its table) or a user shown in a list.
 */
@Entity
public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    private Long id;
    private String uuid;
    private String name;
    private String mobile;
    private String avatar;
    // male / female
    private String gender;
    // yyyy-MM-dd
    private String birth;
    private int points;
    // 签名图片的路径
    private String signature;
    /**
     * The token is a stored column, so it is written to the database with the rest of the row.
     */
    private String token;
    @Transient
    private int isSelected;
    // 账号已禁用
    @Transient
    private boolean illegal;
    // 上次使用时间
    @Transient
    private long refreshAt;

    /**
     * Most parameters are Strings in a fixed order, so swapping two of them, such as name and
     * mobile, compiles but fills the wrong fields.
     */
    public UserBean(Long id, String uuid, String name, String mobile, String avatar, String gender,
            String birth, int points, String signature, String token) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.mobile = mobile;
        this.avatar = avatar;
        this.gender = gender;
        this.birth = birth;
        this.points = points;
        this.signature = signature;
        this.token = token;
    }

    public UserBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return this.birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getPoints() {
        return this.points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIllegal() {
        return this.illegal;
    }

    public long getRefreshAt() {
        return this.refreshAt;
    }
}

package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The server time (currentTime) and the device's elapsed time (period) when it was read, kept as
 * the single row with id 1.
 */
@Entity
public class ServiceTimeBean {
    @Id
    private Long id;
    private long currentTime;
    /**
     * period is text; parse it before comparing it with elapsed time.
     */
    private String period;

    public ServiceTimeBean(Long id, long currentTime, String period) {
        this.id = id;
        this.currentTime = currentTime;
        this.period = period;
    }

    public ServiceTimeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getPeriod() {
        return this.period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}

package com.pelmelio.ops.mvp.model.entity;

/**
 * MVPArms demo daily list; the models only pass it through.
 */
public class DailyListBean {
}

package com.pelmelio.ops.mvp.model.entity;

/**
 * MVPArms demo detail; the demo contract only passes it through.
 */
public class ZhihuDetailBean {
}

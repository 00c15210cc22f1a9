package com.pelmelio.ops.mvp.model.entity;

/**
 * MVPArms demo user; the demo cache and service only pass it through.
 */
public class User {
}

/*
 * Declares an empty service interface with no endpoints.
 */
package com.pelmelio.ops.mvp.model.api.service;

public interface CommonService {
}

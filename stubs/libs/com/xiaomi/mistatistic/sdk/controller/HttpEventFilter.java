// Stand-in for the Xiaomi statistics SDK's event filter (com.xiaomi.mistatistic.sdk.controller).
// The statistics service is not rebuilt here.
package com.xiaomi.mistatistic.sdk.controller;

import com.xiaomi.mistatistic.sdk.data.HttpEvent;

/** Rewrites (or drops, with null) each recorded HTTP event before upload. */
public interface HttpEventFilter {
    HttpEvent onEvent(HttpEvent event);
}

// Stand-in for the Xiaomi statistics SDK's HTTP event (com.xiaomi.mistatistic.sdk.data.HttpEvent).
// The statistics service is not rebuilt here: no event is ever recorded.
package com.xiaomi.mistatistic.sdk.data;

public class HttpEvent {
}

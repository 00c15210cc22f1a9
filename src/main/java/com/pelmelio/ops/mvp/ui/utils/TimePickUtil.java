/*
 * Holds a single static method whose body is empty, so calling it has no effect.
 */
package com.pelmelio.ops.mvp.ui.utils;

public class TimePickUtil {

    public static void getTime() {
    }
}

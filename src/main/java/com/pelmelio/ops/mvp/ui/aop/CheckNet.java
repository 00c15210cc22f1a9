package com.pelmelio.ops.mvp.ui.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method by the network state it is meant for: value 1 (the default) with a network, 0
 * without one. A plain runtime marker: no aspect is woven in, so the marked methods run whatever
 * the network state.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckNet {
    /**
     * 1 is network present and 0 is no network. No other value has a meaning.
     */
    int value() default 1;
}

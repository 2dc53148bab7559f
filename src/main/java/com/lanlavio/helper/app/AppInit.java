package com.lanlavio.helper.app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Settings of an {@link AppApplication}, read in its onCreate.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AppInit {
    /**
     * Write the report of an uncaught exception to the files dir, under name/crash.
     */
    public boolean crash();

    /**
     * Log each request and its answer.
     */
    public boolean log();

    /**
     * Factor applied on top of the screen scaling.
     */
    public float scale();

    public String name();
}

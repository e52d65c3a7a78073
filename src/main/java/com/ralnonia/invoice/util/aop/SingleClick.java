/*
 * Declares a method annotation kept at runtime, holding a long value that defaults to 1000, for
 * guarding against repeated clicks.
 */
package com.ralnonia.invoice.util.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  防止重复点击的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    long value() default 1000L;
}

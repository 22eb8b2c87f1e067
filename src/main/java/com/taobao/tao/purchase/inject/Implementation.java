package com.taobao.tao.purchase.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A class the registry creates and injects: c() how, d() into which class's static fields. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Implementation {
    boolean b() default false;

    InjectType c() default InjectType.INSTANCE;

    Class d() default Object.class;
}

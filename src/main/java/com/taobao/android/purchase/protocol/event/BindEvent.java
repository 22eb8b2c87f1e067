package com.taobao.android.purchase.protocol.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A view field that posts event a() on b() (a click); c() skips the field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindEvent {
    enum EventType {
        CLICK
    }

    int a();

    EventType b() default EventType.CLICK;

    boolean c() default false;
}

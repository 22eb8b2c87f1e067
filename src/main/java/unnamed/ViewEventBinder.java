/*
 * Binds views held in a panel's public fields to component events by reflection. bindEvents scans
 * the public fields of a class marked ScanEvent and passes the value of each field carrying
 * BindEvent to the binder. bindClickEvents uses this to give CLICK fields a listener that posts a
 * ComponentEvent through the context's EventCenter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

import java.lang.reflect.Field;

/**
 *事件的绑定器
 *通过注解，抽象 Panel 组件View的点击事件。
 */
public class ViewEventBinder {

    public static void bindEvents(Object holder, EventBinder binder) {
        Class clazz = holder.getClass();
        if (clazz.isAnnotationPresent(ScanEvent.class)) {
            Field[] fields = clazz.getFields();
            for (Field field : fields) {
                BindEvent bindEvent = field.getAnnotation(BindEvent.class);
                // Fields whose c() is true are skipped, as is every field when the binder is null;
                // an IllegalAccessException skips just that field.
                if (bindEvent != null && !bindEvent.c() && binder != null) {
                    try {
                        binder.onBind(bindEvent, field.get(holder));
                    } catch (IllegalAccessException e) {
                    }
                }
            }
        }
    }

    public static void bindClickEvents(final Context context, final BaseComponentPanel source) {
        bindEvents(source, new EventBinder<View>() {
            @Override
            public void onBind(final BindEvent event, final View view) {
                switch (event.b()) {
                    case CLICK:
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventCenter eventCenter = EventCenterFactory.getEventCenter(context);
                                // source.component is read at click time, so the event carries
                                // whatever component bind has stored by then, even though this
                                // binding happens in attachView before bind.
                                eventCenter.post(new ComponentEvent(context, source.component, event.a()));
                            }
                        });
                        break;

                }
            }
        });
    }
}

/*
 * Checks EventCenter delivery for one activity: subscribers added to an event id through register,
 * subscribe or registerHandler are called in the order they were added until one returns CONSUMED.
 * The factory keeps one center per activity until it is removed. Assertions follow post without
 * idling the looper, so delivery to these main-thread subscribers must finish before post returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.taobao.android.trade.event.ThreadMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {

    private final List<String> calls = new ArrayList<String>();

    /**
     * Records "name:param" for each call and returns the given result, so the calls list shows
     * both who was reached and in what order.
     */
    private EventSubscriber subscriber(final String name, final EventResult result) {
        return new EventSubscriber() {
            @Override
            public EventResult handleEvent(Event event) {
                calls.add(name + ":" + event.getParam());
                return result;
            }

            @Override
            public ThreadMode getThreadMode() {
                return ThreadMode.MainThread;
            }
        };
    }

    private static Event event(final int id, final Object param) {
        return new Event() {
            @Override
            public int getEventId() {
                return id;
            }

            @Override
            public Object getParam() {
                return param;
            }
        };
    }

    @Test
    public void eventGoesToSubscribersOfItsIdUntilOneConsumes() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        EventCenter center = EventCenterFactory.getEventCenter(screen);
        // get returns the same center that getEventCenter created for this activity.
        assertSame(center, EventCenterFactory.get(screen));
        center.register(1002, subscriber("a", EventResult.UNHANDLED));
        // A null result, like UNHANDLED before it, does not stop delivery; c's CONSUMED does,
        // which is why d never appears.
        center.subscribe(1002, subscriber("b", null));
        center.registerHandler(1002, subscriber("c", EventResult.CONSUMED));
        center.register(1002, subscriber("d", EventResult.SUCCESS));
        center.register(1003, subscriber("e", EventResult.SUCCESS));

        center.post(event(1002, "x"));
        assertEquals("[a:x, b:x, c:x]", calls.toString());

        calls.clear();
        // Unregistering the id drops all four of its subscribers, so "y" reaches nobody while
        // 1003's subscriber still gets "z".
        center.unregister(1002);
        center.dispatch(event(1002, "y"));
        center.postEvent(event(1003, "z"));
        assertEquals("[e:z]", calls.toString());

        EventCenterFactory.removeEventCenter(screen);
        // After removal the factory creates a new center for the same activity.
        assertNotSame(center, EventCenterFactory.getEventCenter(screen));
    }
}

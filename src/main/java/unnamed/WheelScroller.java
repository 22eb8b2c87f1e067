/*
 * Turns touch drags, flings and programmatic scrolls into vertical distance steps for a
 * ScrollListener. Drags report each move directly. Flings and startScroll run an android Scroller
 * that a Handler polls by reposting its own message until the scroll finishes. The listener hears
 * onStart once when scrolling begins and onEnd when a drag or fling settles. It hears onStop after
 * the follow-up STOP pass ends, which also clears the scrolling flag.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {

    public interface ScrollListener {
        void onStart();
        void onScroll2(int distance);
        void onStop();
        void onEnd();
    }
    
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning true consumes scrolls; the actual drag distance is reported by
            // onTouchEvent.
            return true;
        }
        
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            currentY = 0;
            // Positions start at 0, and y velocity is negated so that deltas computed as previous
            // minus current carry the same sign as finger movement. The y range is practically
            // unlimited.
            scroller.fling(0, currentY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            sendScrollMessage(MESSAGE_FLING);
            return true;
        }
    };
    
    // Scrolling
    private GestureDetector gestureDetector;
    public ScrollListener listener;
    
    public Scroller scroller;
    public int currentY;
    private float lastTouchY;

    private Context context;

    private boolean scrolling;

    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    //添加加入的慢慢悠悠的样式
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // The running scroll is stopped and the Scroller is replaced, because the interpolator is
        // given only at construction.
        scroller = new Scroller(context, interpolator);
    }

    /*
    distance:移动的距离
    time:移动时间
     */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);

        currentY = 0;
        // A time of 0 means the 400 ms default.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);

        sendScrollMessage(MESSAGE_FLING);
        beginScrolling();
    }

    public void stopScroll() {
        scroller.forceFinished(true);
    }

    final static int MESSAGE_FLING = 0;
    final static int MESSAGE_STOP = 1;

    // Handler
    public  Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // delta is the step since the last poll. Going from 0 to 30 gives the listener -30.
            int delta = currentY - currY;
            currentY = currY;
            
            // Do scrolling
            if (delta != 0) {
                listener.onScroll2(delta);
            }
            
            // Scrolling is not finished when it comes to final Y
            // so, finish it manually 
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            // While unfinished, the same message kind is posted again. A finished fling leads to
            // finishScrolling and its STOP pass; a finished STOP pass calls endScrolling.
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == MESSAGE_FLING) {
                finishScrolling();
            } else {
                endScrolling();
            }
        }
    };
    
    /**
     * Processes touch event
     * @param event the motion event
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Touch down halts any fling or programmatic scroll and drops pending poll
                // messages.
                scroller.forceFinished(true);
                removeScrollMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // do scrolling manually
                int distanceY = (int)(event.getY() - lastTouchY);
                if (distanceY != 0) {
                    beginScrolling();
                    listener.onScroll2(distanceY);
                    lastTouchY = event.getY();
                }
                break;
            default:
                break;
        }
        
        // When the detector does not handle the release, which includes when no fling was
        // detected, the drag ends here. A fling ends later through the handler.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishScrolling();
        }
        return true;
    }
    
    /**
     * Sends the given scroll message
     */
    public void sendScrollMessage(int message) {
        // Clearing both message kinds first keeps a single poll chain running.
        removeScrollMessages();
        handler.sendEmptyMessage(message);
    }
    
    /**
     * Removes scroll finished messages
     */
    private void removeScrollMessages() {
        handler.removeMessages(MESSAGE_FLING);
        handler.removeMessages(MESSAGE_STOP);
    }

    /**
     * Justify wheel just when fling action has finished
     */
    public void finishScrolling() {
        listener.onEnd();
        sendScrollMessage(MESSAGE_STOP);
    }

    private void beginScrolling() {
        if (!scrolling) {
            scrolling = true;
            listener.onStart();
        }
    }

    /**
     * onStop fires only after a scroll has begun, so repeated calls do nothing.
     */
    void endScrolling() {
        if (scrolling) {
            listener.onStop();
            scrolling = false;
        }
    }
}

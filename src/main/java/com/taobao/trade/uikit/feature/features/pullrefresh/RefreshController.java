/*
 * Turns touch events on a scrollable view into pull-to-refresh and load-more behavior, showing a
 * header or footer by changing its padding. onTouchEvent tracks the driving finger and keeps the
 * pull distance continuous. handleMove steps the mode between idle, pulling and past-threshold and
 * moves the padding with the finger. On release the view either settles open and the listeners are
 * asked to refresh, or it scrolls hidden. Settling is animated by the shared Scroller, and touch
 * input is dropped until the host reports the end through onScrollProgress; finishRefresh returns
 * to idle once the refresh work is done.
 */
package com.taobao.trade.uikit.feature.features.pullrefresh;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.taobao.trade.uikit.feature.features.DragToRefreshFeature;
import com.taobao.trade.uikit.feature.features.PullToRefreshFeature;

import java.util.Date;

import unnamed.RefreshView;

/**
 * Works on one axis per instance: orientation 1 uses vertical coordinates and top/bottom padding,
 * and any other value uses horizontal coordinates and left/right padding.
 */
public class RefreshController {

    /**
     * Answers whether the content is at its top or bottom edge, and a pull can only begin there;
     * it also gets keepTop/keepBottom calls during a pull and trigger when a settle animation
     * starts.
     */
    private IViewEdgeJudge edgeJudge;
    /**
     * Set once per gesture, when the finger is down or moving while the content sits at an edge;
     * handleMove runs only while it is true, and every release clears it.
     */
    private boolean edgeTouched;

    /**
     * Id of the finger whose movement drives the pull, or -1 when none has been chosen yet.
     */
    protected int activePointerId = -1;

    /**
     * True while a settle animation runs; onTouchEvent drops every event until onScrollProgress
     * sees the animation end.
     */
    private boolean scrolling = false;
    private Scroller scroller;

    private boolean loading = false;
    private boolean headerLocked = false;
    /**
     * When false the footer is not dragged: reaching the bottom calls startLoadMore directly
     * instead.
     */
    private boolean footerEnabled = true;
    /**
     * Guards startLoadMore against re-entry until finishRefresh clears it.
     */
    private boolean loadingMore = false;
    /**
     * Chooses whether the header threshold and its open position use the whole header height or
     * only getRefreshingHeight.
     */
    private boolean headerFullScroll = true;

    /**
     * Position of the active finger when it became active; during multi-touch its travel is
     * measured from here.
     */
    private float downY;
    private float downX;
    /**
     * Set when a second finger goes down; ACTION_MOVE then switches to the offset bookkeeping that
     * keeps the distance continuous across finger changes.
     */
    private boolean multiTouch = false;

    // 0 past threshold, 1 pulling, 2 refreshing, 3 idle
    private int mode;
    /**
     * Values at the moment the current finger took over: the virtual finger position here, the
     * pull distance in startOffset; new travel is added on top of them.
     */
    private int baseOffsetY = 0;
    private int baseOffsetX = 0;
    /**
     * Latest virtual finger position and the pointer id last seen by ACTION_MOVE; when pointerId
     * differs from activePointerId, the next move rebases onto pointerY/pointerX and lastDistance.
     */
    private int pointerY = 0;
    private int pointerX = 0;
    private int pointerId = -1;
    /**
     * Pull distance of the previous move, carried over when the driving finger changes.
     */
    private int lastDistance = 0;

    private RefreshView headView;
    private RefreshView footerView;

    private Context context;
    /**
     * Coordinate where the pull started at the edge; handleMove compares the finger against it to
     * tell whether the finger has moved back past the start.
     */
    private int touchStartY;
    private int touchStartX;
    /**
     * Set when a move crosses the threshold; updateHeadState/updateFooterState clears it when the
     * pull falls back to mode 1.
     */
    private boolean reachedThreshold;
    // 4 top header, 5 bottom footer, 6 left header, 7 right footer
    private int refreshState;

    /**
     * When false, onTouchEvent ignores all input.
     */
    private boolean enabled;

    private PullToRefreshFeature.OnPullToRefreshListener pullToRefreshListener;
    private DragToRefreshFeature.OnDragToRefreshListener dragToRefreshListener;

    //orientation, 1 is vertical
    private int orientation = 1;

    private int startOffset;
    private int lastOffset;

    /**
     * Told when a header pull is released in mode 1, before reaching the threshold.
     */
    private OnPullDownRefreshCancle cancelListener;

    /**
     * Starts idle (mode 3) and enabled; orientation keeps its default of 1, vertical.
     */
    public RefreshController(IViewEdgeJudge edgeJudger, Context ctx, Scroller scroller){
        this.edgeJudge = edgeJudger;
        this.scroller = scroller;
        this.context = ctx;

        this.mode = 3;
        this.enabled = true;
    }
    
    /**
     * Same as the other constructor, with an explicit orientation.
     */
    public RefreshController(IViewEdgeJudge edgeJudger, Context ctx, Scroller scroller, int orientation){
        this.edgeJudge = edgeJudger;
        this.scroller = scroller;
        this.context = ctx;

        this.mode = 3;
        this.enabled = true;
        this.orientation = orientation;
    }

    /**
     * Hands the header's view to the edge judge; does nothing while no header is set.
     */
    public void updateHeadView() {
        if (headView != null) {
            this.edgeJudge.setHeadView(headView.getView());
        }
    }

    public void updateFooterView() {
        if (footerView != null) {
            this.edgeJudge.setFooterView(footerView.getView());
        }
    }

    /**
     * Automatic load-more for when footerEnabled is false. It runs only if neither loadingMore nor
     * loading is set, and sets loadingMore so repeat calls are ignored until finishRefresh. It
     * then puts the footer in state 2, notifies both listeners and marks the footer refreshing.
     */
    public void startLoadMore() {
        if (!this.footerEnabled && !this.loadingMore && !this.loading) {
            this.loadingMore = true;
            // Records the footer side so that finishRefresh later resets that view.
            this.refreshState = orientation == 1 ? 5 : 7;
            if (footerView != null) {
                footerView.setState(2);
            }
            if (pullToRefreshListener != null) {
                pullToRefreshListener.onPullUpToRefresh();
            }
            if (dragToRefreshListener != null) {
                dragToRefreshListener.onDragNegative();
            }
            if (footerView != null) {
                footerView.setRefreshing(true);
            }
        }
    }

    public boolean isScrollFinished() {
        return scroller.isFinished();
    }

    /**
     * Damps finger travel for the header: the factor is screen height / (screen height + visible
     * header), divided by 1.3. With the header hidden (top padding equal to minus its height) the
     * factor is about 0.77. On a 1920 px screen with 480 px showing it is 1920/2400/1.3 ≈ 0.62, so
     * 200 px of travel becomes 123, and the pull gets stiffer as the header opens. Without a
     * header the distance is returned unchanged.
     */
    private int scaleVerticalDistance(int distance) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (headView != null) {
            int headerHeight = headView.getPaddingTop() + headView.getViewHeight();
            float ratio = (float) dm.heightPixels / (dm.heightPixels + headerHeight);
            float scaleRatio = (float) (ratio / 1.3);
            return (int) (distance * scaleRatio);
        }
        return distance;
    }
    
    /**
     * Horizontal counterpart of scaleVerticalDistance, using the screen width and the header's
     * left padding plus its width.
     */
    private int scaleHorizontalDistance(int distance) {
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
    	if (headView != null) {
    		int headerWidth = headView.getPaddingLeft() + headView.getViewWidth();
    		float ratio = (float) dm.widthPixels / (dm.widthPixels + headerWidth);
    		float scaleRatio = (float) (ratio / 1.3);
    		return (int) (distance * scaleRatio);
    	}
    	return distance;
    }

    /**
     * Records the start of a pull the first time in a gesture that the content is at its top or
     * bottom edge. It saves the start coordinates, and if no finger is active yet it adopts this
     * event's finger and position as the reference. The returned flag is ignored by the callers.
     */
    private boolean checkEdgeTouch(MotionEvent event) {
    	if (this.edgeJudge != null) {
	        if (this.edgeJudge.hasArrivedTopEdge() && !edgeTouched) {
                this.edgeTouched = true;
                touchStartY = (int) event.getY();
                touchStartX = (int) event.getX();
                int pointerIndex = MotionEventCompat.getActionIndex(event);
                if (activePointerId == -1) {
                    this.activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                    downY = event.getY();
                    downX = event.getX();
                    pointerId = activePointerId;
                }
                return true;
            } else if (this.edgeJudge.hasArrivedBottomEdge() && !edgeTouched) {
                this.edgeTouched = true;
                touchStartY = (int) event.getY();
                touchStartX = (int) event.getX();
                int pointerIndex = MotionEventCompat.getActionIndex(event);
                if (activePointerId == -1) {
                    this.activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                    downY = event.getY();
                    downX = event.getX();
                    pointerId = activePointerId;
                }
                return true;
            }
    	}
        return false;
    }

    /**
     * Advances the pull for one move. distance is the signed pull (positive pulls the header,
     * negative the footer) and tempXOrY is the virtual finger coordinate on the pull axis. Mode 0
     * drops back to 1 below the threshold; mode 1 goes to 0 at the threshold, or to 3 when the
     * finger returns past its start; mode 3 begins a header or footer pull at a matching edge.
     * While pulling, the padding then follows the finger.
     */
    private void handleMove(int distance, int tempXOrY) {
    	if (mode == 0) {
    		if (refreshState == 4 && this.headView != null) {
	            this.edgeJudge.keepTop();
	            int paddingToRefresh = 0;
	            if (this.headerFullScroll) {
	                paddingToRefresh = headView.getViewHeight();
	            } else {
	                paddingToRefresh = headView.getRefreshingHeight();
	            }
	            // Back below the threshold but still pulled down: mode 1 again, and
	            // updateHeadState clears reachedThreshold.
	            if (scaleVerticalDistance(distance) < paddingToRefresh && tempXOrY - touchStartY > 0) {
	                mode = 1;
	                updateHeadState();
	            }
	        } else if (refreshState == 5 && this.footerView != null) {
	            this.edgeJudge.keepBottom();
	            // Footer travel is damped by a fixed third, so a 120 px footer stays below the
	            // threshold until distance reaches -360.
	            if (Math.abs(distance / 3) < footerView.getViewHeight() && tempXOrY - touchStartY < 0) {
	            	mode = 1;
	                if (footerEnabled) {
	                    updateFooterState();
	                }
	            }
	        }  else if (refreshState == 6 && this.headView != null) {
	            this.edgeJudge.keepTop();
	            int paddingToRefresh = 0;
	            paddingToRefresh = headView.getViewWidth();
	            if (scaleHorizontalDistance(distance) < paddingToRefresh && tempXOrY - touchStartX > 0) {
	                mode = 1;
	                updateHeadState();
	            }
	        } else if (refreshState == 7 && this.footerView != null) {
	            this.edgeJudge.keepBottom();
	            if (Math.abs(distance / 1) < footerView.getViewWidth() && tempXOrY - touchStartX < 0) {
	            	mode = 1;
	                if (footerEnabled) {
	                    updateFooterState();
	                }
	            }
	        } 
    	} else if (mode == 1) {
    		if (refreshState == 4 && this.headView != null) {
	            this.edgeJudge.keepTop();
	            int paddingToRefresh = 0;
	            if (this.headerFullScroll) {
	                paddingToRefresh = headView.getViewHeight();
	            } else {
	                paddingToRefresh = headView.getRefreshingHeight();
	            }
	            // At or past the threshold, mode becomes 0, which a release turns into a refresh.
	            // If the finger is instead back at or above its start, mode 3 makes
	            // updateHeadState scroll the header hidden and set scrolling, so touches are
	            // ignored until that animation ends.
	            if (scaleVerticalDistance(distance) >= paddingToRefresh) {
	                mode = 0;
	                reachedThreshold = true;
	            } else if (tempXOrY - touchStartY <= 0) {
	            	mode = 3;
	            }
	            updateHeadState();
	            setHeadOffset(scaleVerticalDistance(distance));
	        } else if (refreshState == 5 && this.footerView != null) {
	            this.edgeJudge.keepBottom();
	            // distance is negative here; dividing by 3 and comparing with minus the footer
	            // height puts the threshold at three footer heights of travel.
	            if (distance / 3 <= footerView.getViewHeight() * -1) {
	                mode = 0;
	                reachedThreshold = true;
	            } else if (tempXOrY - touchStartY >= 0) {
	            	mode = 3;
	            }
	            if (this.footerEnabled) {
	                updateFooterState();
	                // The footer view is given a positive pull distance.
	                setFooterOffset(-distance / 3);
	            }
	        } else if (refreshState == 6 && this.headView != null) {
	            this.edgeJudge.keepTop();
	            int paddingToRefresh = 0;
	            paddingToRefresh = headView.getViewWidth();
	            if (scaleHorizontalDistance(distance) >= paddingToRefresh) {
	                mode = 0;
	                reachedThreshold = true;
	            } else if (tempXOrY - touchStartX <= 0) {
	            	mode = 3;
	            }
	            updateHeadState();
	            setHeadOffset(scaleHorizontalDistance(distance));
	        } else if (refreshState == 7 && this.footerView != null) {
	            this.edgeJudge.keepBottom();
	            if (distance / 1 <= footerView.getViewWidth() * -1) {
	                mode = 0;
	                reachedThreshold = true;
	            } else if (tempXOrY - touchStartX >= 0) {
	            	mode = 3;
	            }
	            if (this.footerEnabled) {
	                updateFooterState();
	                setFooterOffset(-distance / 1);
	            }
	        } 
    	} else if (mode == 3) {
	        // Only a positive pull at the top edge or a negative pull at the bottom edge starts
	        // anything; other moves stay idle.
	        if (distance > 0 && this.edgeJudge.hasArrivedTopEdge()) {
	        	refreshState = orientation == 1 ? 4 : 6;
	            mode = 1;
	            updateHeadState();
	        } else if (distance < 0 && this.edgeJudge.hasArrivedBottomEdge()) {
	        	refreshState = orientation == 1 ? 5 : 7;
	            if (this.footerEnabled) {
	            	mode = 1;
	                updateFooterState();
	            } else {
	                // With the footer not draggable, reaching the bottom starts load-more at once
	                // and mode stays 3.
	                startLoadMore();
	            }
	        }
	    }
    	// Header top padding = damped distance - height, so it is -height (hidden) at 0 and 0
    	// (fully shown) once the damped pull equals the height. Footer bottom padding = -height -
    	// distance/3; for a 120 px footer and distance -300 that gives -20.
    	if (mode == 1 || mode == 0) {
	        if (refreshState == 4 && this.headView != null) {
	            headView.setPadding(0, scaleVerticalDistance(distance) - headView.getViewHeight(), 0, 0);
	        } else if (refreshState == 5 && this.footerView != null && !loading) {
	            if (footerEnabled) {
	                footerView.setPadding(0, 0, 0, -footerView.getViewHeight() - distance / 3);
	            }
	        } else if (refreshState == 6 && this.headView != null) {
	            headView.setPadding((-headView.getViewWidth()) + scaleHorizontalDistance(distance), 0, 0, 0);
	        } else if (refreshState == 7 && this.footerView != null && this.footerEnabled) {
	            footerView.setPadding(0, 0, -footerView.getViewWidth() - distance / 1, 0);
	        } 
	    }
    }

    /**
     * Entry point for the host view's touch events. DOWN and each MOVE look for an edge at which
     * to start a pull, and MOVE computes a continuous pull distance even as fingers are added or
     * lifted. UP/CANCEL/OUTSIDE choose between cancel and refresh, then reset the per-gesture
     * state. Events are dropped while disabled or while a settle animation runs.
     */
    public void onTouchEvent(MotionEvent event) {
        if (!enabled || scrolling) {
            return;
        }
        // Masking strips the pointer-index bits, so secondary fingers reach the POINTER_DOWN and
        // POINTER_UP cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                 checkEdgeTouch(event);
                break;
            // A new finger takes over as the driver; its position becomes the new reference, so
            // its travel is added to the existing pull.
            case MotionEvent.ACTION_POINTER_DOWN:
                int downPointerIndex = MotionEventCompat.getActionIndex(event);
                this.downY = MotionEventCompat.getY(event, downPointerIndex);
                this.downX = MotionEventCompat.getX(event, downPointerIndex);
                this.activePointerId = MotionEventCompat.getPointerId(event, downPointerIndex);
                this.multiTouch = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // If no finger has been adopted yet (the gesture did not start at an edge), the
                // current one becomes the driver.
                if (this.activePointerId == -1) {
                    int pointerIndex = MotionEventCompat.getActionIndex(event);
                    activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                    this.downY = event.getY();
                    this.downX = event.getX();
                    pointerId = activePointerId;
                }
                int tempY;
                int tempX;
                // If the coordinate lookup throws, the move is skipped; when the id was not found,
                // findPointerIndex has already reset activePointerId, so the next move adopts a
                // finger.
                try {
                    int pointerIndex = findPointerIndex(event, activePointerId);
                    tempY = (int) MotionEventCompat.getY(event, pointerIndex);
                    tempX = (int) MotionEventCompat.getX(event, pointerIndex);
                } catch (IllegalArgumentException e) {
                    break;
                }
                // Lets a pull start mid-gesture when the content reaches its edge; the start point
                // is then this position.
                checkEdgeTouch(event);
                int distance = 0;
                // While the same finger drives, distance = startOffset + its travel since downY;
                // after a change of driver it continues from lastDistance and the bases are
                // rebased. Example: one finger pulls to 150 at y 450, then a second touches at 900
                // and moves to 960. The distance becomes 150 + 60 = 210 and the virtual y 450 + 60
                // = 510, so the pull does not jump.
                if (this.multiTouch) {
                    if (pointerId == activePointerId) {
                    	if (1 == orientation) {
                            distance = (int) (startOffset + (tempY - this.downY));
                            tempY = (int) (baseOffsetY + (tempY - this.downY));
                            lastDistance = distance;
                            pointerY = tempY;
                        } else {
                            distance = (int) (startOffset + (tempX - this.downX));
                            tempX = (int) (baseOffsetX + (tempX - this.downX));
                            lastDistance = distance;
                            pointerX = tempX;
                        }
                    }else {
                    	if (1 == orientation) {
                            distance = (int) (lastDistance + (tempY - this.downY));
                            tempY = (int) (pointerY + (tempY - this.downY));
                            pointerId = activePointerId;
                            startOffset = lastDistance;
                            baseOffsetY = pointerY;
                        } else {
                            distance = (int) (lastDistance + (tempX - this.downX));
                            tempX = (int) (pointerX + (tempX - this.downX));
                            pointerId = activePointerId;
                            startOffset = lastDistance;
                            baseOffsetX = pointerX;
                        }
                    }
                } else {
                	// With one finger, distance is plain travel from the pull start, and the bases
                	// are kept current in case a second finger arrives.
                	if (1 == orientation) {
                        distance = tempY - touchStartY;
                        startOffset = distance;
                        lastDistance = distance;
                        baseOffsetY = tempY;
                        pointerY = tempY;
                    } else {
                        distance = tempX - touchStartX;
                        startOffset = distance;
                        lastDistance = distance;
                        baseOffsetX = tempX;
                        pointerX = tempX;
                    }
                }
                // No dragging during a refresh; for horizontal pulls tempY carries the x
                // coordinate into handleMove.
                if (mode != 2 && edgeTouched) {
                	if (orientation != 1) {
                		tempY = tempX;
                	}
                    handleMove(distance, tempY);
                    lastOffset = distance;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // On release, a pull in mode 1 is cancelled and scrolls hidden, while one in mode
                // 0 becomes mode 2, scrolls open and notifies the listeners. Nothing changes
                // during a refresh.
                if (mode != 2) {
	            	if (refreshState == 4) {
	                    if (this.mode == 1) {
	                    	this.mode = 3;
	                        updateHeadState();
	                        // Only header pulls notify the cancel listener.
	                        if (this.cancelListener != null) {
	                        	this.cancelListener.onRefreshCancle();
	                        }
	                    }
	                    if (this.mode == 0) {
	                    	this.mode = 2;
	                        updateHeadState();
	                        this.notifyRefreshListeners();
	                    }
	                } else if (this.refreshState == 5) {
	                    if (this.mode == 1) {
	                    	this.mode = 3;
	                        if (this.footerEnabled) {
	                            updateFooterState();
	                        }
	                    }
	                    if (this.mode == 0) {
	                    	this.mode = 2;
	                        if (this.footerEnabled) {
	                            updateFooterState();
	                        }
	                        this.notifyRefreshListeners();
	                    }
	                } else if (refreshState == 6) {
	                    if (this.mode == 1) {
	                    	this.mode = 3;
	                        updateHeadState();
	                        if (this.cancelListener != null) {
	                        	this.cancelListener.onRefreshCancle();
	                        }
	                    }
	                    if (this.mode == 0) {
	                    	this.mode = 2;
	                        updateHeadState();
	                        this.notifyRefreshListeners();
	                    }
	                } else if (this.refreshState == 7) {
	                    if (this.mode == 1) {
	                    	this.mode = 3;
	                        if (this.footerEnabled) {
	                            updateFooterState();
	                        }
	                    }
	                    if (this.mode == 0) {
	                    	this.mode = 2;
	                        if (this.footerEnabled) {
	                            updateFooterState();
	                        }
	                        this.notifyRefreshListeners();
	                    }
	                }
            }
            // These resets run on every release, refreshing or not; mode and refreshState are
            // kept.
            this.edgeTouched = false;
            this.reachedThreshold = false;
            this.multiTouch = false;
            this.startOffset = 0;
            this.baseOffsetY = 0;
            this.baseOffsetX = 0;
            this.activePointerId = -1;
            break;
            // When the driving finger lifts, the other of the first two fingers takes over as the
            // reference. pointerId here is a local that shadows the field.
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = MotionEventCompat.getActionIndex(event);
                int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                if (pointerId == activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.downY = MotionEventCompat.getY(event, newPointerIndex);
                    this.downX = MotionEventCompat.getX(event, newPointerIndex);
                    this.activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
                }
                // Re-reads the reference from the active finger; if that finger is no longer in
                // the event, findPointerIndex has set activePointerId to -1 and the read is
                // skipped.
                int tempPointerIndex = findPointerIndex(event, activePointerId);
                if (activePointerId != -1) {
                    this.downY = MotionEventCompat.getY(event, tempPointerIndex);
                    this.downX = MotionEventCompat.getX(event, tempPointerIndex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a pointer id to its index in the event; when the event lacks that pointer it returns -1
     * and also clears activePointerId.
     */
    private int findPointerIndex(MotionEvent ev, int index) {
        int pointerIndex = MotionEventCompat.findPointerIndex(ev, index);
        if (pointerIndex == -1) {
            this.activePointerId = -1;
        }
        return pointerIndex;
    }

    private void setHeadOffset(int distance) {
        if (headView != null) {
            headView.setPullDistance(distance);
        }
    }

    private void setFooterOffset(int distance) {
        if (footerView != null) {
            footerView.setPullDistance(distance);
        }
    }

    /**
     * Host callback carrying the Scroller's current position during a settle. While scrolling,
     * that position becomes the padding on the side being settled. A call with isScrolling false
     * ends the animation phase and lets touches through again, and calls made while not scrolling
     * have no effect.
     */
    public void onScrollProgress(int curPosition, boolean isScrolling) {
        if (refreshState == 4) {
            if (this.scrolling) {
                if (isScrolling && headView != null) {
                    headView.setPadding(0, curPosition, 0, 0);
                } else {
                    this.scrolling = false;
                }
            }
        } else if (refreshState == 5) {
            if (this.scrolling) {
                if (isScrolling && footerView != null) {
                    footerView.setPadding(0, 0, 0, curPosition);
                } else {
                    this.scrolling = false;
                }
            }
        } else if (refreshState == 6) {
            if (this.scrolling) {
                if (isScrolling && headView != null) {
                    headView.setPadding(curPosition, 0, 0, 0);
                } else {
                    this.scrolling = false;
                }
            }
        } else if (refreshState == 7) {
            if (this.scrolling) {
                if (isScrolling && footerView != null) {
                    footerView.setPadding(0, 0, curPosition, 0);
                } else {
                    this.scrolling = false;
                }
            }
        } 
    }

    /**
     * Pushes the current mode to the header view, and in modes 2 and 3 starts the animation to the
     * open or hidden position. In mode 1 after a threshold crossing it only clears
     * reachedThreshold.
     */
    private void updateHeadState() {
        if (headView != null) {
            headView.setState(this.mode);
            if (this.mode == 1 && reachedThreshold) {
                reachedThreshold = false;
            } else if (this.mode == 2) {
                startHeadScroll(this.mode);
            } else if (this.mode == 3) {
                startHeadScroll(this.mode);
            }
        }
    }

    /**
     * Footer counterpart of updateHeadState.
     */
    private void updateFooterState() {
        if (footerView != null) {
            footerView.setState(this.mode);
            if (this.mode == 1 && reachedThreshold) {
                reachedThreshold = false;
            } else if (this.mode == 2) {
                startFooterScroll(this.mode);
            } else if (this.mode == 3) {
                startFooterScroll(this.mode);
            }
        }
    }

    /**
     * Animates the footer's bottom (or right) padding over 350 ms from its current value to 0 in
     * mode 2, to -size in mode 3, and to 0 in any other mode. Before the footer has a measured
     * size it does nothing, so scrolling stays unset.
     */
    public void startFooterScroll(int mode) {
        if (footerView != null) {
            int height = 0;
            if (orientation == 1) {
                height = footerView.getViewHeight();
            } else {
                height = footerView.getViewWidth();
            }
            if (height != 0) {
                int endPadding = 0;
                if (mode == 2) {
                    endPadding = 0;
                } else if (mode == 3) {
                    endPadding = -height;
                }
                this.scrolling = true;
                if (orientation == 1) {
                    scroller.startScroll(0, footerView.getPaddingBottom(), 0, endPadding - footerView.getPaddingBottom(), 350);
                } else {
                    scroller.startScroll(footerView.getPaddingRight(), 0, endPadding - footerView.getPaddingRight(), 0, 350);
                }
                this.edgeJudge.trigger();
            }
        }
    }

    /**
     * Header counterpart of startFooterScroll. When headerFullScroll is false in vertical mode, a
     * refresh settles with only getRefreshingHeight visible. With height 200, refreshing height 80
     * and top padding 30, the delta is 80 - 30 - 200 = -150, ending at -120. Horizontal pulls
     * ignore headerFullScroll.
     */
    private void startHeadScroll(int mode) {
        if (headView != null) {
            int height = 0;
            if (orientation == 1) {
                height = headView.getViewHeight();
            } else {
                height = headView.getViewWidth();
            }
            if (height != 0) {
                int endPadding = 0;
                if (mode == 2) {
                    endPadding = 0;
                } else if (mode == 3) {
                    endPadding = -height;
                }
                this.scrolling = true;
                if (orientation == 1) {
                    if (headerFullScroll) {
                        scroller.startScroll(0, headView.getPaddingTop(), 0, endPadding - headView.getPaddingTop(), 350);
                    } else {
                        if (mode == 2) {
                            scroller.startScroll(0, headView.getPaddingTop(), 0, headView.getRefreshingHeight() - headView.getPaddingTop() - headView.getViewHeight(), 350);
                        } else if (mode == 3) {
                            scroller.startScroll(0, headView.getPaddingTop(), 0, endPadding - headView.getPaddingTop(), 350);
                        }
                    }
                } else {
                    scroller.startScroll(headView.getPaddingLeft(), 0, endPadding - headView.getPaddingLeft(), 0, 350);
                }
                this.edgeJudge.trigger();
            }
        }
    }

    /**
     * Runs on release past the threshold. A header pull finishes at once when headerLocked is set
     * and otherwise asks the listeners to refresh. A footer pull finishes at once when loading is
     * set, and otherwise notifies the listeners only if footerEnabled.
     */
    private void notifyRefreshListeners() {
    	if (refreshState == 4
    			|| refreshState == 6) {
            if (this.headerLocked) {
                finishRefresh();
            } else {
                if (pullToRefreshListener != null) {
                    pullToRefreshListener.onPullDownToRefresh();
                }
                if (dragToRefreshListener != null) {
                	dragToRefreshListener.onDragPositive();
                }
            }
        } else if (refreshState == 5
        		|| refreshState == 7) {
            if (loading) {
                finishRefresh();
            } else if (this.footerEnabled) {
            	if (pullToRefreshListener != null) {
                    pullToRefreshListener.onPullUpToRefresh();
                }
            	if (dragToRefreshListener != null) {
                	dragToRefreshListener.onDragNegative();
                }
            }
        }
    }

    /**
     * Called when the refresh work is done: returns to idle and scrolls the header or footer of
     * the last pull hidden. For a non-draggable footer it also clears loadingMore and, unless
     * loading is set, sets the footer to state 3 and scrolls it hidden, because updateFooterState
     * is skipped on that path.
     */
    public void finishRefresh() {
    	mode = 3;
        if (this.refreshState == 4
        		|| this.refreshState == 6) {
            if (headView != null) {
                String lastUpdateText = "最近更新:" + new Date().toLocaleString();
                updateHeadState();
            }
        } else if (this.refreshState == 5
        		|| this.refreshState == 7) {
            if (footerView != null) {
                String lastUpdateText = "最近更新:" + new Date().toLocaleString();
                if (this.footerEnabled) {
                    updateFooterState();
                } else {
                    this.loadingMore = false;
                    if (!this.loading) {
                        footerView.setState(3);
                        startFooterScroll(3);
                    }
                }
            }
        }
    }

   /**
    * Receives a notice when a header pull is released before reaching the refresh threshold.
    */
   public interface OnPullDownRefreshCancle {
        void onRefreshCancle();
    }

	/**
	 * Exposes the pull mode, with the values listed at the mode field.
	 */
	public int getMode() {
		return mode;
	}
    
}

/*
 * A RelativeLayout that inflates a mask and a content container, and slides the container out
 * through close. close hides the mask, clears the cancelable flag and animates the container down
 * by its own height over 500 ms, hiding it when the animation ends. Clicking the mask always calls
 * close; the back key calls it only while cancelable is true.
 */
package com.tmall.wireless.trade.ui.widget.ActionLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import unnamed.R;

public class ActionDrawer extends RelativeLayout {
    private long animDuration = 500;
    private MaskView maskView;
    private FrameLayout container;

    /**
     * Starts false and close resets it to false, so the back key acts only while something else
     * has set it true.
     */
    private boolean cancelable = false;

    public ActionDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public ActionDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        if (isInEditMode())
            return;

        LayoutInflater.from(getContext()).inflate(R.layout.tm_trade_action_drawer, this, true);
        maskView = (MaskView) findViewById(R.id.ad_masker);
        container = (FrameLayout) findViewById(R.id.ad_container);

        maskView.setCanCancel(true);
        // The mask animates over the same 500 ms as the container slide.
        maskView.setDurationMillis(animDuration);
        maskView.setOnMaskListener(new MaskView.OnMaskListener() {
            @Override
            public void onMaskClick() {
                close();
            }
        });
        // The container starts hidden until something makes it visible.
        container.setVisibility(View.GONE);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (cancelable && KeyEvent.KEYCODE_BACK == keyCode) {
                    // Only ACTION_DOWN closes and consumes the key; the matching ACTION_UP returns
                    // false.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        ActionDrawer.this.close();
                        return true;
                    }
                }
                return false;
            }
        });

        // The layout must be focusable to receive key events, since Android delivers them to the
        // focused view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        clearFocus();
    }

    public void close() {
        cancelable = false;
        clearFocus();
        maskView.hide();
        // Any running animation on the container is cancelled so the closing slide starts from its
        // current state.
        container.clearAnimation();
        // Y moves from 0 to 1 times the view's own height, so a 400 px tall container slides 400
        // px down.
        TranslateAnimation an = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        an.setDuration(animDuration);
        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits for the animation's end so the container stays visible while it
                // slides.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        container.startAnimation(an);
    }
}

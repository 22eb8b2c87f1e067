/*
 * A TextView that counts from a start value up to a target with a ValueAnimator, redrawing its
 * text on every frame. setTarget stores the target, switches to decimal mode and derives a nearby
 * start value. startAnimation then runs the decimal or integer animation for the current mode. The
 * animating flag shares state between startAnimation and the update callbacks, and the finish
 * listener is called on the last frame.
 */
package com.tmall.wireless.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class TMAnimatableTextView extends TextView {

    private float startValue;

    private float targetValue;

    /**
     * 0 runs animateInteger, 1 runs animateDecimal; setTarget always sets 1.
     */
    private int mode = 0;

    /**
     * Animation length in milliseconds.
     */
    private long duration = 1500;

    private boolean animating = false;

    private OnFinishListener finishListener;

    /**
     * Always two decimals and no grouping, e.g. 1234.5 becomes "1234.50".
     */
    private DecimalFormat format = new DecimalFormat("##0.00");

    /**
     * Entry i is the largest value with i+1 digits; digitCount returns the index of the first
     * entry not below the value, plus one.
     */
    static final int[] digitLimits = new int[] {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    public TMAnimatableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TMAnimatableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void animateDecimal() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, targetValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(format.format(Float.parseFloat(animation.getAnimatedValue().toString())));
                // The last frame clears animating so startAnimation can run again, then notifies
                // the listener.
                if (animation.getAnimatedFraction() >= 1) {
                    animating = false;
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    private void animateInteger() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) startValue, (int) targetValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = Integer.parseInt(animation.getAnimatedValue().toString());
                setText(value + "");

                if (animation.getAnimatedFraction() >= 1) {
                    animating = false;
                    // Commas go into the reversed digits every three places. For 1234567 the
                    // reversed text "7654321" becomes "765,432,1", which reads "1,234,567" once
                    // reversed back. The i != 3 check stops a comma from leading a six-digit
                    // number.
                    StringBuilder integerPart = new StringBuilder(value + "").reverse();
                    int add = -1;
                    for (int i = integerPart.length(); i / 3 > 0 && i != 3; i -= 3) {
                        integerPart.insert(add += 4, ",");
                    }
                    setText(integerPart.reverse());

                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    public void startAnimation() {
        // Calls made while an animation is running are ignored, so two animators never write to
        // the text at once.
        if (animating) return;
        animating = true;
        if (mode == 0) {
            animateInteger();
        } else if (mode == 1) {
            animateDecimal();
        }
    }

    public TMAnimatableTextView setTarget(float value) {
        this.targetValue = value;
        this.mode = 1;//decimal

        // Large targets start one unit below their second-highest digit, e.g. 12345.6 has 5
        // digits, so it starts at 12345.6 - 10^3 = 11345.6. Targets up to 1000 start from half
        // their value.
        if (value > 1000) {
            startValue = value - (float) Math.pow(10, digitCount((int) value) - 2);
        } else {
            startValue = value / 2;
        }

        return this;
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * For example, 12345 passes 9, 99, 999 and 9999, stops at 99999 with i = 4, and returns 5.
     */
    private int digitCount(int value) {
        int i = 0;
        while (value > digitLimits[i]) {
            i++;
        }
        return i + 1;
    }

    public static interface OnFinishListener {
        public void onFinish();
    }

}

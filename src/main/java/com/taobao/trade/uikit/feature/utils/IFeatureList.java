/*
 * Contract for a view's feature list: features typed to the view or a supertype are added, removed
 * or found by class, or cleared.
 */
package com.taobao.trade.uikit.feature.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Feature;

public interface IFeatureList<T extends View> {
    void init(Context ctx, AttributeSet attrs, int i);

    boolean addFeature(Feature<? super T> feature);

    boolean removeFeature(Class<? extends Feature<? super T>> cls);

    void clearFeatures();

    Feature<? super T> findFeature(Class<? extends Feature<? super T>> cls);
}

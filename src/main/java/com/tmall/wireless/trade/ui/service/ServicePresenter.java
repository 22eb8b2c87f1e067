/*
 * A FrameLayout that shows a list of service strings as small text tags inside one
 * EllipsizableView. Construction reads the text size unit attribute, then creates the container
 * and a ServiceTagBinder that uses that unit. setServices and clearServices pass the current list
 * to the binder, which removes the container's children and adds one tag per non-empty string,
 * reusing TextViews by list position. The container and binder exist only outside edit mode, and
 * both methods need them.
 */
package com.tmall.wireless.trade.ui.service;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tmall.wireless.trade.ui.widget.EllipsizableView;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.UiUtils;

public class ServicePresenter extends FrameLayout {
    private List<String> services;
    private EllipsizableView servicesContainer;
    private ServiceTagBinder tagBinder;
    /**
     * sp is the unit when no attributes are given.
     */
    private TextSizeUnit textSizeUnit = TextSizeUnit.sp;

    public ServicePresenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public ServicePresenter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(AttributeSet attrs) {
        // In the layout editor this returns before the container and binder are created, so both
        // stay null.
        if (isInEditMode()) {
            return;
        }
        if (attrs != null) {
            TypedArray attributes = null;
            try {
                attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ServicePresenter);
                // Attribute 0 of the ServicePresenter styleable picks the unit: 0 or absent gives
                // sp, any other value gives dip.
                textSizeUnit = TextSizeUnit.fromValue(attributes.getInt(0, 0));
            } finally {
                if (attributes != null)
                    attributes.recycle();
            }
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        servicesContainer = new EllipsizableView(getContext());
        addView(servicesContainer);
        tagBinder = new ServiceTagBinder(getContext());
        // The unit must be set before any tag view exists, because createTagView reads it once
        // when building each view.
        tagBinder.setTextSizeUnit(textSizeUnit);
    }

    public void setServices(List<String> services) {
        // A different previous list is emptied in place, so any caller still holding it sees it empty.
        if (this.services != null && this.services != services) {
            this.services.clear();
        }
        this.services = services;
        tagBinder.bindServices(services, servicesContainer);
    }

    /**
     * Only a non-empty list is cleared and released; an empty list stays referenced. Either way
     * the binder rebinds, which hides the container for null or empty.
     */
    public void clearServices() {
        if (services != null && services.size() > 0) {
            services.clear();
            services = null;
        }
        tagBinder.bindServices(services, servicesContainer);
    }

    enum TextSizeUnit {
        sp(TypedValue.COMPLEX_UNIT_SP), dip(TypedValue.COMPLEX_UNIT_DIP);

        public int code;

        TextSizeUnit(int unit) {
            code = unit;
        }

        /**
         * 0 maps to sp; 1 and every other value, for example 7, map to dip.
         */
        public static TextSizeUnit fromValue(int value) {
            switch (value) {
                case 0:
                    return sp;
                case 1:
                default:
                    return dip;
            }
        }
    }

    static class ServiceTagBinder {
        private Context context;
        /**
         * Pool of tag views that only grows; the view at index i always shows the service at list
         * index i.
         */
        private List<TextView> tagViews;
        private TextSizeUnit textSizeUnit = TextSizeUnit.sp;

        public ServiceTagBinder(Context context) {
            this.context = context;
            tagViews = new ArrayList<>();
        }

        public void bindServices(List<String> services, EllipsizableView servicesContainer) {
            // All children are removed first so each bind rebuilds the container from scratch.
            servicesContainer.clearChildren();
            if (services == null || services.size() <= 0 || servicesContainer == null) {
                servicesContainer.setVisibility(View.GONE);
                return;
            }

            // Tops up the pool to the list size; with 3 views and 5 services, 2 new views are
            // created.
            ensureTagViews(services.size());

            servicesContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < services.size(); i++) {
                String service = services.get(i);
                // An empty string is skipped but its slot keeps its index, so later services still
                // use their matching pool views.
                if (TextUtils.isEmpty(service)) {
                    continue;
                }
                tagViews.get(i).setText(service);
                servicesContainer.addChild(tagViews.get(i));
            }
        }

        private void ensureTagViews(int size) {
            int originSize = tagViews.size();
            if (size > originSize) {
                for (int i = 0; i < size - originSize; i++) {
                    tagViews.add(createTagView());
                }
            }
        }

        private TextView createTagView() {
            // Tags get 2 dp left and right and 1 dp top and bottom padding, with text size 10 in
            // the chosen unit.
            int rlpadding = UiUtils.dpToPx(context, 2f);
            int tbpadding = UiUtils.dpToPx(context, 1f);
            TextView tv = new TextView(context);
            tv.setTextSize(textSizeUnit.code, 10);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.tm_trade_service_tag);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setSingleLine();
            tv.setPadding(rlpadding, tbpadding, rlpadding, tbpadding);
            return tv;
        }

        public void setTextSizeUnit(TextSizeUnit textSizeUnit) {
            this.textSizeUnit = textSizeUnit;
        }
    }
}

/*
 * Maps cart component classes to view factories and to integer view types, and builds row views
 * for components. Types are numbered from zero in registration order. createView first tries a
 * RenderedComponentView when the component's id is in the cart's renderable list and that view
 * reports ready; otherwise it falls back to the registered factory. The ComponentView is stored as
 * a tag on the returned view so adapters can rebind it later.
 */
package com.tmall.wireless.cart.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ComponentJsonHelper2;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.ComponentViewFactory2;
import unnamed.R;
import unnamed.RenderManager;
import unnamed.RenderedComponentView;

public enum CartViewTypeIndexer implements ComponentViewFactory2 {
	INSTANCE;

	private Map<Class<? extends CartComponent>, Pair<ComponentViewFactory, Integer>> types;
	private int counter;

	private CartViewTypeIndexer() {
		types = new HashMap<>();
		counter = 0;
	}

	/**
	 * Registering a class again replaces its factory but keeps its earlier type number. For
	 * example, adding A, then B, then A again leaves A=0, B=1 and counter=2.
	 */
	public synchronized final void add(Class<? extends CartComponent> compClass,
			ComponentViewFactory factory) {
		int type = 0;
		if (types.containsKey(compClass)) {
			type = types.get(compClass).second;
		} else {
			type = counter++;
		}
		types.put(compClass, new Pair<>(factory, type));
	}

	@Override
	public synchronized int size() {
		// counter rises only when a new class is added, so it always equals the map size. The
		// result is therefore counter plus one, which exceeds every type number add has handed
		// out.
		return types.size() + 1;
	}

	@Override
	public synchronized int type(Class<? extends CartComponent> componentClass) {
		return types.containsKey(componentClass) ? types.get(componentClass).second : -1;
	}

	@Override
	public synchronized View createView(CartComponent component, Context context) {
		ComponentView componentView = null;
		String componentId = ComponentJsonHelper2.getComponentId(component);
		if (!TextUtils.isEmpty(componentId)) {
			List<String> renderableCells = RenderManager.getInstance().getRenderableCells(context, "cart");
			if (renderableCells != null && renderableCells.contains(componentId)) {
				RenderedComponentView v = new RenderedComponentView(context, componentId);
				if (v.isReady()) {
					componentView = v;
				}
			}
		}

		if (componentView == null) {
			Class<? extends CartComponent> clazz = component.getClass();
			if (types.containsKey(clazz)) {
				componentView = types.get(clazz).first.create(context);
			}
		}

		if (componentView != null) {
			View view = componentView.getView();
			view.setTag(R.id.TM_CART_KEY_ITEM_DATA, componentView);
			return view;
		}
		// Reached when neither path produced a view, for example for an unregistered class that
		// has no renderable id.
		throw new IllegalArgumentException(
				String.format("no view type for the component: %s, with tag: %s",
				component.getClass().getSimpleName(),
				component.getTag()));
	}
}

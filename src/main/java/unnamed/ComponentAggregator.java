/*
 * Merges the components of all registered providers in registration order. The merged list passes
 * through the selected-address marker and then the optional decorator. The result is cached in
 * components for the presenter to read and change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentAggregator {

    public ComponentDecorator<BaseComponent> decorator;

    private SelectedAddressMarker marker;

    public List<BaseComponent> components;

    private List<ComponentProvider> providers = new ArrayList<>();

    public ComponentAggregator(String selectedAddressId) {
        marker = new SelectedAddressMarker(null, selectedAddressId);
    }

    public List<BaseComponent> getComponents() {
        this.components = decorator == null ? marker.decorate(collectComponents())
                : decorator.decorate(marker.decorate(collectComponents()));
        return components;
    }

    private List<BaseComponent> collectComponents() {
        // Stays null when no provider is registered. Providers that return null or nothing add
        // nothing, so the result can be an empty list.
        List<BaseComponent> data = null;

        if (providers != null && providers.size() > 0) {
            data = new ArrayList<>();
            for (ComponentProvider provider : providers) {
                List<BaseComponent> components = provider.provide();
                if (components != null && components.size() > 0) {
                    data.addAll(components);
                }
            }
        }
        return data;
    }

    public void addProviders(List<ComponentProvider> providers) {
        this.providers.addAll(providers);
    }

}

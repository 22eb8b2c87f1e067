/*
 * Base for list-row holders. The constructor checks the context, builds the root view through
 * createView and then calls bindView, failing fast if no root view is made.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ComponentViewHolder {

    public View rootView;
    protected LayoutInflater inflater;
    protected Context context;
    protected Resources resources;

    public ComponentViewHolder(Context context) {
        this(context, null);
    }

    /**
     * createView and bindView run inside this constructor, before subclass field initializers.
     * Subclass fields assigned there must therefore have no initializer, or the initializer would
     * overwrite them.
     */
    public ComponentViewHolder(Context context, ViewGroup vg) {
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null.");
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();

        rootView = createView(vg);
        if (rootView == null) {
            throw new NullPointerException("Root view should not be null.");
        }

        bindView(rootView);
    }

    public abstract View createView(@Nullable ViewGroup parent);

    public abstract void bindView(@NonNull View view);

    public abstract void bindData(BaseComponent co);
}

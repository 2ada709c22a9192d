package androidx.databinding;

import android.view.View;

/** Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): a binding holds its layout's root. */
public abstract class ViewDataBinding {
    private final View root;

    /**
     * Takes only the root; the library's constructor also takes a component and a count of
     * observed fields.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}

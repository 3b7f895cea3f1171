package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

/**
 * Stand-in for the view-tree look-ups of ViewTreeViewModelStoreOwner: g gives a view's parent view
 * (or null), h the ViewModelStoreOwner tagged on a view (or null).
 */
public final class X_2 {
    public static final s1.c_2 g = view -> {
        ViewParent parent = ((View) view).getParent();
        return parent instanceof View ? parent : null;
    };
    public static final s1.c_2 h = view -> {
        Object owner = ((View) view).getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
        return owner instanceof ViewModelStoreOwner ? owner : null;
    };
}

package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the view-tree look-ups of ViewTreeViewModelStoreOwner: g gives a view's parent view
 * (or null), h the ViewModelStoreOwner tagged on a view (or null).
 */
public final class X_2 {
    public static final Function1<Object, Object> g = view -> {
        ViewParent parent = ((View) view).getParent();
        return parent instanceof View ? parent : null;
    };
    public static final Function1<Object, Object> h = view -> {
        Object owner = ((View) view).getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
        return owner instanceof ViewModelStoreOwner ? owner : null;
    };
}

package W0;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the view-tree look-ups of ViewTreeSavedStateRegistryOwner: e gives a view's parent
 * view (or null), f the SavedStateRegistryOwner tagged on a view (or null).
 */
public final class g_2 {
    public static final Function1<Object, Object> e = androidx.lifecycle.X_2.g;
    public static final Function1<Object, Object> f = view -> {
        Object owner = ((View) view).getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        return owner instanceof SavedStateRegistryOwner ? owner : null;
    };
}

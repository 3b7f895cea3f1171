package androidx.lifecycle;

import android.view.View;

/** Stand-in for ViewTreeLifecycleOwner: b() is get(view), the owner or null. */
public final class O_2 {
    public static LifecycleOwner b(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}

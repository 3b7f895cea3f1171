package c;

import android.view.ViewGroup;

/** Stand-in for activity-compose's setContent layout params: {@code a} wraps content. */
public final class e_2 {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}

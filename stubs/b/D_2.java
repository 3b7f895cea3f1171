package b;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Stand-in for SystemBarStyle's default dark-mode test: e tells whether Resources are in night mode. */
public final class D_2 {
    public static final s1.c_2 e = resources -> (((Resources) resources).getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}

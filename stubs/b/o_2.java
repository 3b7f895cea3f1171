package b;

import android.view.Window;
import android.view.WindowManager;

/** Stand-in for the API 28 edge-to-edge setup: content also reaches into short-edge cutouts. */
public class o_2 extends n_2 {
    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}

package t0;

import androidx.compose.ui.text.font.FontWeight;

/** Stand-in for Compose's FontWeight constants: h Medium, i SemiBold, j Bold. */
public final class l_2 {
    public static final FontWeight h = FontWeight.Companion.getMedium();
    public static final FontWeight i = FontWeight.Companion.getSemiBold();
    public static final FontWeight j = FontWeight.Companion.getBold();
}

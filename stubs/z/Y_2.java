package z;

import androidx.compose.runtime.MutableIntState;

/** Stand-in for Compose's MutableIntState: g() reads it, h() writes it. */
public final class Y_2 {
    public final MutableIntState a;

    public Y_2(MutableIntState state) {
        a = state;
    }

    public int g() {
        return a.getIntValue();
    }

    public void h(int value) {
        a.setIntValue(value);
    }
}

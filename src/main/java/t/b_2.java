package t;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.g_2;
import androidx.constraintlayout.core.widgets.analyzer.m_2;
import androidx.constraintlayout.core.widgets.d_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * L0 holds the widgets in a growable array, and M0 counts them. Slots at index M0 and above are
 * unused.
 */
public class b_2 extends ConstraintWidget implements a_2 {
    public ConstraintWidget[] L0 = new ConstraintWidget[4];
    public int M0 = 0;

    public b_2() {
    }

    @Override
    public void b() {
        // Resets the count and nulls the slots. Capacity is kept.
        M0 = 0;
        Arrays.fill(L0, null);
    }

    @Override
    public void c(ConstraintWidget widget) {
        // Self and null are ignored. Duplicates are not checked.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // Full arrays double in size: 4, 8, 16.
        if (M0 + 1 > L0.length) {
            L0 = Arrays.copyOf(L0, L0.length * 2);
        }
        L0[M0] = widget;
        M0 = M0 + 1;
    }

    public void o1(ArrayList<m_2> graph, int orientation,
                   m_2 measurer) {
        // Every widget is passed to measurer.a before any is passed to g_2.a.
        for (int i = 0; i < M0; i++) {
            measurer.a(L0[i]);
        }
        for (int i = 0; i < M0; i++) {
            g_2.a(L0[i], orientation, graph, measurer);
        }
    }

    /**
     * Returns the first I0 (orientation 0) or J0 (orientation 1) that is not -1, else -1.
     */
    public int p1(int orientation) {
        for (int i = 0; i < M0; i++) {
            ConstraintWidget widget = L0[i];
            if (orientation == 0) {
                if (widget.I0 != -1) {
                    return widget.I0;
                }
            }
            if (orientation == 1) {
                if (widget.J0 != -1) {
                    return widget.J0;
                }
            }
        }
        return -1;
    }

    @Override
    public void a(d_2 system) {
    }
}

/*
 * Keeps an ordered, growable array of child widgets and exposes it to the constraint layout engine
 * as a Helper. add appends to L0 and doubles its capacity when full, while M0 counts the filled
 * slots, and removeAllIds empties both. o1 hands the widgets to a WidgetGroup and collects their
 * dependents into a group list, and p1 reports a group id already assigned.
 */
package t;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class b_2 extends ConstraintWidget implements Helper {
    public ConstraintWidget[] L0 = new ConstraintWidget[4];
    /**
     * Number of filled slots in L0; the loops read only indices below M0.
     */
    public int M0 = 0;

    public b_2() {
    }

    @Override
    public void removeAllIds() {
        M0 = 0;
        Arrays.fill(L0, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // Growth example: with 4 slots filled, adding a fifth copies L0 into 8 slots, and earlier
        // entries keep their indices.
        if (M0 + 1 > L0.length) {
            L0 = Arrays.copyOf(L0, L0.length * 2);
        }
        L0[M0] = widget;
        M0 = M0 + 1;
    }

    public void o1(ArrayList<WidgetGroup> graph, int orientation,
                   WidgetGroup measurer) {
        // Every widget is passed to measurer.add before any is passed to Grouping.findDependents.
        for (int i = 0; i < M0; i++) {
            measurer.add(L0[i]);
        }
        for (int i = 0; i < M0; i++) {
            Grouping.findDependents(L0[i], orientation, graph, measurer);
        }
    }

    /**
     * Returns the first horizontalGroup (orientation 0) or verticalGroup (orientation 1) that is not -1, else -1.
     */
    public int p1(int orientation) {
        for (int i = 0; i < M0; i++) {
            ConstraintWidget widget = L0[i];
            if (orientation == 0) {
                if (widget.horizontalGroup != -1) {
                    return widget.horizontalGroup;
                }
            }
            if (orientation == 1) {
                if (widget.verticalGroup != -1) {
                    return widget.verticalGroup;
                }
            }
        }
        return -1;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer system) {
    }
}

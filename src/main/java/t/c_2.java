package t;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Container widget whose children are kept in L0.
 */
public class c_2 extends ConstraintWidget {

    public c_2() {
        super();
    }

    public ArrayList<ConstraintWidget> L0 = new ArrayList<ConstraintWidget>();

    /**
     * The widget is added here, removed from its previous parent (which must be a c_2 or the cast
     * fails) and reset, then reparented via Z0.
     */
    public void c(ConstraintWidget widget) {
        L0.add(widget);
        if (widget.I() != null) {
            c_2 container = (c_2) widget.I();
            container.q1(widget);
        }
        widget.Z0(this);
    }

    /**
     * Walks nested c_2 children depth-first. Other children are skipped.
     */
    public void p1() {
        if (L0 == null) {
            return;
        }
        int size = L0.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = L0.get(i);
            if (widget instanceof c_2) {
                c_2 container = (c_2) widget;
                container.p1();
            }
        }
    }

    public void q1(ConstraintWidget widget) {
        L0.remove(widget);
        // The removed widget is reset with r0.
        widget.r0();
    }

    @Override
    public void r0() {
        // Children are dropped without their own r0.
        L0.clear();
        super.r0();
    }

    @Override
    public void t0(androidx.constraintlayout.core.c_2 system) {
        // The system is passed to this widget first, then to every child in list order.
        super.t0(system);
        int count = L0.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = L0.get(i);
            widget.t0(system);
        }
    }

    public ArrayList<ConstraintWidget> o1() {
        // Returns the live list, so changes to it affect this container.
        return L0;
    }

    public void r1() {
        // Unlike r0, this clears the children without resetting this widget.
        L0.clear();
    }

}

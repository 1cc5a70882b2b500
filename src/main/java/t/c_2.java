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
     * fails) and reset, then reparented via setParent.
     */
    public void c(ConstraintWidget widget) {
        L0.add(widget);
        if (widget.getParent() != null) {
            c_2 container = (c_2) widget.getParent();
            container.q1(widget);
        }
        widget.setParent(this);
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
        // The removed widget is reset with reset().
        widget.reset();
    }

    @Override
    public void reset() {
        // Children are dropped without their own reset().
        L0.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(androidx.constraintlayout.core.Cache system) {
        // The system is passed to this widget first, then to every child in list order.
        super.resetSolverVariables(system);
        int count = L0.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = L0.get(i);
            widget.resetSolverVariables(system);
        }
    }

    public ArrayList<ConstraintWidget> o1() {
        // Returns the live list, so changes to it affect this container.
        return L0;
    }

    public void r1() {
        // Unlike reset(), this clears the children without resetting this widget.
        L0.clear();
    }

}

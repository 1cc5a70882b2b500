package ticket.print;

/**
 * Aliases of the generated R.id view identifiers for the icon, label and button.
 */
public final class LayoutIds {
    public static final int ICON_RES = R.id.icon;
    public static final int LABEL_RES = R.id.label;
    public static final int BUTTON_RES = R.id.button;
}

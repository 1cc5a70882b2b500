/*
 * Maps a game's id and display name to a ticket logo file name by running substring tests in a
 * fixed order and returning the first match, or an empty string when none applies. buildLogoName
 * instead appends a fixed suffix to the id.
 */
package ticket.print;

public class LogoResolver {

    private static final String KENO_LOGO = "keno_ticket_logo.jpg";
    private static final String RAFFLE_LOGO = "raffle_ticket_logo.jpg";
    private static final String PICK3_NY = "pick_3_ny.png";
    private static final String PICK3_LOGO = "pick_3_ticket_logo.jpg";
    private static final String PICK4_NY = "pick_4_ny.png";
    private static final String PICK4_LOGO = "pick_4_ticket_logo.jpg";
    private static final String POWER_MILLION = "gg_m_ticket_logo.jpg";
    private static final String POWERX = "gg_x_ticket_logo.jpg";
    private static final String KENO_NY = "keno_ny.png";
    private static final String NAP2_LOGO = "nap_2_ticket_logo.jpg";
    private static final String CHANCE5_LOGO = "chance_5_ticket_logo.jpg";
    private static final String BORLETTE_NY = "borlette_ny.jpg";
    private static final String BORLETTE_GA = "borlette_ga.png";
    private static final String BORLETTE_FL = "borlette_fl.png";
    private static final String MEGA_JACKPOT = "mega_jackpot.png";

    /**
     * A null id always throws, and a null name throws unless the id contains "raffle" but not
     * "keno".
     */
    public static String resolveLogo(final String id, final String name) {
        // A keno id gets the generic keno logo unless the name says Keno NY; that case falls
        // through to the name tests and reaches KENO_NY unless an earlier name rule matches first.
        if (id.contains("keno") && !name.contains("Keno NY")) {
            return KENO_LOGO;
        }
        if (id.contains("raffle")) {
            return RAFFLE_LOGO;
        }
        // Each NY variant is tested before its broader name, since "Pick 3 NY" also contains "Pick
        // 3" and would otherwise get the generic logo.
        if (name.contains("Pick 3 NY")) {
            return PICK3_NY;
        }
        if (name.contains("Pick 3")) {
            return PICK3_LOGO;
        }
        if (name.contains("Pick 4 NY")) {
            return PICK4_NY;
        }
        if (name.contains("Pick 4")) {
            return PICK4_LOGO;
        }
        if (name.contains("GG World Million")) {
            return POWER_MILLION;
        }
        if (name.contains("GG World X")) {
            return POWERX;
        }
        if (name.contains("Keno NY")) {
            return KENO_NY;
        }
        if (name.contains("GG 5/90 NAP2")) {
            return NAP2_LOGO;
        }
        if (name.contains("GG 5/90 Chance 5")) {
            return CHANCE5_LOGO;
        }
        // A Borlette name holding more than one of NY, GA and FL gets the first in this order.
        if (name.contains("Borlette") && name.contains("NY")) {
            return BORLETTE_NY;
        }
        if (name.contains("Borlette") && name.contains("GA")) {
            return BORLETTE_GA;
        }
        if (name.contains("Borlette") && name.contains("FL")) {
            return BORLETTE_FL;
        }
        if (name.contains("GG World Mega Jackpot")) {
            return MEGA_JACKPOT;
        }
        return "";
    }

    public static String buildLogoName(final String id) {
        return id + "_ticket_logo.jpg";
    }
}

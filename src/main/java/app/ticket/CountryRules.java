/*
 * Collects shared date formats, string keys for pages and countries, and boolean checks on those
 * keys. Every country check goes through isCountry, which compares its argument with the current
 * value of zambiaCountry. The etap checks go through isEtapVersion, which compares with the
 * literal "etap67". The keys are public static and not final, so reassigning one changes every
 * check that reads it.
 */
package app.ticket;

import java.text.DateFormat;
import java.util.Locale;

public class CountryRules {
    /**
     * The default locale is read once, when the class is initialized, so a later locale change
     * does not reach these three formats.
     */
    public static DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
    public static DateFormat mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    public static DateFormat shortDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());

    public static String rulesTopPage = "rules-top";
    public static String rulesBottomPage = "rules-bottom";

    public static String termsAndConditionsPage = "terms-and-conditions";
    public static String privacyPolicyPage = "privacy-policy";
    public static String aboutPage = "about";
    public static String contactPage = "contact";

    public static String worldCountry = "world";
    public static String nigeriaCountry = "nigeria";
    public static String nigeriaOldCountry = "nigeriaOld";
    public static String zambiaCountry = "zambia";
    public static String premierZambiaCountry = "premierZambia";
    public static String caribouCountry = "caribo";
    public static String peruCountry = "peru";
    public static String curacaoCountry = "korsou";
    public static String chinaCountry = "china";
    public static String haitiCountry = "haiti";

    /**
     * With the default keys, isZambia passes "zambia" and gets true, while isPeru passes "peru"
     * and gets false.
     */
    private boolean isCountry(String name) {
        return zambiaCountry.equals(name);
    }

    /**
     * isEtap67 passes "etap67" and gets true; isEtap5 passes "etap5" and gets false.
     */
    private  boolean isEtapVersion(String name) {
        return "etap67".equals(name);
    }

    public boolean isCaribou() {
        return isCountry(caribouCountry);
    }

    public boolean isChina() {
        return isCountry(chinaCountry);
    }

    public boolean isEtap5() {
        return isEtapVersion("etap5");
    }

    public boolean isEtap67() {
        return isEtapVersion("etap67");
    }

    public boolean isHaiti() {
        return isCountry(haitiCountry);
    }

    public boolean isNigeria() {
        // True if either of the two keys passes isCountry.
        return isCountry(nigeriaCountry) || isCountry(nigeriaOldCountry);
    }

    public boolean isNigeriaOld() {
        return isCountry(nigeriaOldCountry);
    }

    public boolean isPeru() {
        return isCountry(peruCountry);
    }

    public boolean isWorld() {
        return isCountry(worldCountry);
    }

    public boolean isZambia() {
        return isCountry(zambiaCountry);
    }

    /**
     * Curaçao writes amounts the Dutch way ("1.250,50"), with dots between the thousands.
     */
    public boolean usesDotThousandsSeparator() {
        // Passes curacaoCountry through isCountry like the other checks.
        return isCountry(curacaoCountry);
    }
}

package international.gg.lottozambia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "international.gg.lottozambia";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 125;
    public static final String VERSION_NAME = "3.1.1";
}

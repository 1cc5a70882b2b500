/*
 * Singleton whose defaultConfig builds a new ShadowConfig from fixed values on each call.
 */
package util;

final class ConfigFactory {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    private ConfigFactory() {
    }

    public static final ShadowConfig defaultConfig() {
        return new ShadowConfig(1, 7, 20);
    }
}

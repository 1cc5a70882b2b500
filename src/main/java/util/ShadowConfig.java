package util;

/**
 * The shadow settings that ConfigFactory builds from three values. Nothing reads the values, so
 * none are kept.
 */
final class ShadowConfig {

    ShadowConfig(int first, int second, int third) {
    }
}

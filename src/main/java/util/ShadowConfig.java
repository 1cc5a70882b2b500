package util;

/**
 * Three values that ConfigFactory fixes for a shadow. Nothing reads them back yet.
 */
final class ShadowConfig {
    private final int first;
    private final int second;
    private final int third;

    ShadowConfig(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

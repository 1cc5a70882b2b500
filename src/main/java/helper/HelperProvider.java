package helper;

/**
 * The object the component injects into every BaseHelper.
 */
public class HelperProvider {
}

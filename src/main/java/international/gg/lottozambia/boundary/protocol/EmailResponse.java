/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package international.gg.lottozambia.boundary.protocol;

public class EmailResponse {
}

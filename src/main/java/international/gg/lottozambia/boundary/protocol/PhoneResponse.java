/*
 * Empty response type with no fields, so it carries no data.
 */
package international.gg.lottozambia.boundary.protocol;

public class PhoneResponse {
}

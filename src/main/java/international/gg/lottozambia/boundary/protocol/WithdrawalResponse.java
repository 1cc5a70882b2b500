/*
 * Declares an empty response type with no fields, so an instance carries no data.
 */
package international.gg.lottozambia.boundary.protocol;

public class WithdrawalResponse {
}

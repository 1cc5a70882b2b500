/*
 * Package-private integer codes naming two reseller system kinds.
 */
package international.gg.lottozambia.boundary.protocol;

/** @noinspection WeakerAccess*/
interface ResellerSystemTypes
{
    int DISABLED = 0;
    int MONTHLY = 2;
}

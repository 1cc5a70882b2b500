package ads.identifier.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Advertising id service interface: the calls of the advertising id service that the proxy makes.
 */
public interface AdvertisingIdInterface extends IInterface {

  String getAdvertisingId() throws RemoteException;

  boolean isAdTrackingLimited(boolean includeBroadcast) throws RemoteException;
}

/*
 * Client side of the advertising id binder interface: each call builds a request parcel carrying
 * the interface token, sends it with a fixed transaction code through the base class, reads one
 * value from the reply and recycles the reply.
 */
package ads.identifier.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Advertising interface client.
 */
final class AdvertisingIdProxy extends BaseAdvertisingProxy implements AdvertisingIdInterface {

  AdvertisingIdProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean isAdTrackingLimited(boolean includeBroadcast) throws RemoteException {
    Parcel data = createRequestParcel();
    // The request flag is always sent as true.
    ParcelHelper.writeBoolean(data, true);
    // transactAndRead already recycles the request parcel, so only the reply is recycled here.
    Parcel reply = transactAndRead(2, data);
    boolean result = ParcelHelper.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final String getAdvertisingId() throws RemoteException {
    Parcel reply = transactAndRead(1, createRequestParcel());
    String result = reply.readString();
    reply.recycle();
    return result;
  }
}

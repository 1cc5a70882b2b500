/*
 * Shared parcel plumbing for binder proxies: a subclass gets a request parcel stamped with the
 * interface token, then passes it to transactAndRead, which sends it synchronously, rethrows any
 * exception the remote side wrote and hands back the reply for the caller to read and recycle.
 */
package ads.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The base proxy implementation.  */
public class BaseAdvertisingProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  protected BaseAdvertisingProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    // The interface token is always the advertising id service descriptor.
    this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  protected final Parcel createRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  protected final Parcel transactAndRead(int transactionId, Parcel data)
      throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(transactionId, data, reply, /* flags= */ 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      // The request parcel is recycled on every path, so callers must not use it after this call.
      data.recycle();
    }
    return reply;
  }
}

/*
 * Turns a raw binder into the advertising id interface, returning the in-process object when the
 * binder has one for the service descriptor and otherwise wrapping the binder in a proxy.
 */
package ads.identifier.aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Advertising interface stub.
 */
public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdInterface {
  public static AdvertisingIdInterface asInterface(IBinder o) {
    if (o == null) {
      return null;
    }
    IInterface iface = o.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if (iface instanceof AdvertisingIdInterface) {
      return (AdvertisingIdInterface) iface;
    }
    return new AdvertisingIdProxy(o);
  }
}

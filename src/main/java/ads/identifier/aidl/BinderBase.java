package ads.identifier.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The base stub implementation: a local binder that is its own interface. */
public class BinderBase extends Binder implements IInterface {

  @Override
  public IBinder asBinder() {
    return this;
  }
}

package ads.identifier.aidl;

import android.os.Parcel;

/** Writes and reads a boolean as the int 1 or 0, as AIDL parcels carry it. */
public final class ParcelHelper {

  private ParcelHelper() {}

  public static void writeBoolean(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  public static boolean readBoolean(Parcel parcel) {
    return parcel.readInt() != 0;
  }
}

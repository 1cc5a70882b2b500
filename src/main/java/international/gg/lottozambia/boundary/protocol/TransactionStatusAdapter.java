/*
 * Converts status text into TransactionStatus by comparing it with the constant names and is used
 * only for reading.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class TransactionStatusAdapter extends TypeAdapter<TransactionStatus> {

	/**
	 * Writes nothing, so the status is not serialised back to JSON through this adapter.
	 */
	@Override
	public void write(final JsonWriter out, final TransactionStatus value) {
	}

	@Override
	public TransactionStatus read(final JsonReader in) throws IOException {
		// Removes spaces before a case-insensitive name match, so " Confirmed " becomes CONFIRMED
		// and "CANCELED" becomes CANCELED.
		final String val = in.nextString().replaceAll(" ", "");
		for (final TransactionStatus v : TransactionStatus.values()) {
			if (v.name().equalsIgnoreCase(val)) {
				return v;
			}
		}
		// Any text that matches no constant name becomes UNKNOWN.
		return TransactionStatus.UNKNOWN;
	}
}

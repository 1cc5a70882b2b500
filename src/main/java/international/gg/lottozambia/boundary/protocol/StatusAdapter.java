package international.gg.lottozambia.boundary.protocol;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class StatusAdapter extends TypeAdapter<Status> {
    @Override
    public Status read(JsonReader in) throws IOException {
        String readableString = in.nextString();
        // We need to remove white spaces to match the constant
        readableString = readableString.replaceAll(" ", "");

        // Iterate through all constants
        for (Status constant : Status.values()) {
            // If we find a match
            if (constant.name().equalsIgnoreCase(readableString)) {
                // return that constant
                return constant;
            }
        }
        // Any unrecognised status maps to UNKNOWN rather than failing the whole parse.
        return Status.UNKNOWN;
    }

    @Override
    public void write(JsonWriter out, Status value) throws IOException {
        // Writing is not supported; nothing is emitted
    }
}

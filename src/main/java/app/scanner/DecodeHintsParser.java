/*
 * Builds a ZXing decode-hint map from Intent extras whose keys are DecodeHintType names. It
 * returns null when there are no extras, and otherwise an EnumMap that may be empty. Three hint
 * types are never read from extras. Flag-style hints become TRUE when their key is present. Other
 * hints are kept only if the extra's value is an instance of the hint's value type; mismatches are
 * logged and dropped.
 */
package app.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class DecodeHintsParser {
    private static final String TAG = "d";

    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    public static Map<DecodeHintType, Object> parseHints(Intent intent) {
        Bundle extras = intent.getExtras();

        // Callers get null rather than an empty map when the Intent carries no extras at all.
        if (extras == null || extras.isEmpty()) {
            return null;
        }

        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

        for (DecodeHintType hintType : DecodeHintType.values()) {

            // These three types are skipped outright, so an extra under one of their names never
            // reaches the map.
            if (hintType == DecodeHintType.CHARACTER_SET ||
                    hintType == DecodeHintType.NEED_RESULT_POINT_CALLBACK ||
                    hintType == DecodeHintType.POSSIBLE_FORMATS) {
                continue;
            }

            String hintName = hintType.name();

            if (extras.containsKey(hintName)) {
                // When getValueType() is Void.class, the key's presence alone sets the hint to TRUE and its
                // value is ignored.
                if (hintType.getValueType().equals(Void.class)) {
                    hints.put(hintType, Boolean.TRUE);
                } else {
                    Object hintData = extras.get(hintName);
                    // isInstance is false for null, so a key mapped to null is dropped. For
                    // example, a String stored under a hint whose value type is int[] is logged
                    // and left out.
                    if (hintType.getValueType().isInstance(hintData)) {
                        hints.put(hintType, hintData);
                    } else {
                        Log.w(TAG, "Ignoring hint " + hintType + " because it is not assignable from " + hintData);
                    }
                }
            }
        }

        Log.i(TAG, "Hints from the Intent: " + hints);
        return hints;
    }
}

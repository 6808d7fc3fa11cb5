/*
 * Builds one shared schema object at class load from a string type tag, a message type tag and
 * PreferenceValue's default instance.
 */
package datastore;

import androidx.datastore.preferences.protobuf.M_2;
import androidx.datastore.preferences.protobuf.s0_2;
import androidx.datastore.preferences.protobuf.u0_2;
import androidx.datastore.preferences.protobuf.w0_2;

public abstract class PreferenceSchemas {
    // Default map entry: string keys, message values
    public static final M_2 schema;

    static {
        s0_2 strType = w0_2.STRING;
        u0_2 messageType = w0_2.MESSAGE;
        PreferenceValue defaultValue = PreferenceValue.getDefaultInstance();
        // Assigned once in the static initializer, so the final field is set before any code reads
        // it.
        schema = new M_2(strType, messageType, defaultValue);
    }
}

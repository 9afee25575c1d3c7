/*
 * Streams objects as JSON through android.util.JsonWriter, serving as both the object context and
 * the value context that encoders write into. encodeValue picks a form by runtime type: null,
 * numbers, byte arrays as Base64 strings, other arrays and collections as JSON arrays, maps with
 * String keys as objects, then registered object encoders, registered value encoders, enums, and
 * finally the fallback encoder. Object encoders get this instance back and call the add overloads,
 * which write a name and then a value; the Object overload goes through putField, which recurses
 * into encodeValue. All nested calls share the one writer, so names and values must alternate in
 * the order JsonWriter expects.
 */
package app.json;

import com.google.firebase.encoders.Encoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter
implements ObjectEncoderContext,
ValueEncoderContext {
    /**
     * Looked up by exact runtime class through getClass(), so a subclass of a registered class
     * gets no match.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * Receives every non-enum object that no map matches, wrapped in a begin and end object pair.
     */
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, putField drops both the name and the value of a null; when false, it writes the
     * name with JSON null.
     */
    public final boolean ignoreNulls;
    public final JsonWriter writer;
    /**
     * Fixed at true; checkOpen tests it before writes.
     */
    public final boolean open = true;

    /**
     * The two maps are stored as given, not copied, so later changes to them affect this writer.
     */
    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double d) throws IOException {
        String string = field.name;
        this.checkOpen();
        this.writer.name(string);
        this.checkOpen();
        this.writer.value(d);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String string) throws IOException {
        this.checkOpen();
        this.writer.value(string);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int n) throws IOException {
        String string = field.name;
        this.checkOpen();
        this.writer.name(string);
        this.checkOpen();
        this.writer.value(n);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long l) throws IOException {
        String string = field.name;
        this.checkOpen();
        this.writer.name(string);
        this.checkOpen();
        this.writer.value(l);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object object) throws IOException {
        return this.putField(field.name, object);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        String string = field.name;
        this.checkOpen();
        this.writer.name(string);
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Returns this for chaining; any throwable from the writer or an encoder leaves through
     * sneakyThrow unchanged, even though no checked exception is declared.
     */
    public final JsonValueWriter encodeValue(Object object) {
        try {
            JsonWriter writer = this.writer;
            // A top-level or element null is written as JSON null even when ignoreNulls is set;
            // only putField checks that flag.
            if (object == null) {
                writer.nullValue();
                return this;
            }
            // Covers every boxed number, such as Integer, Long and Double, through one JsonWriter
            // call.
            if (object instanceof Number) {
                writer.value((Number)object);
                return this;
            }
            if (object.getClass().isArray()) {
                // Tested before beginArray so byte arrays become a single string rather than a
                // JSON array.
                if (object instanceof byte[]) {
                    byte[] bytes = (byte[])object;
                    checkOpen();
                    // NO_WRAP means the output holds no line breaks. Bytes {1,2,3} become the single
                    // string "AQID", not a number array.
                    writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    return this;
                }
                // The array is opened once here and closed after whichever element branch runs, so
                // each branch writes only values.
                writer.beginArray();
                if (object instanceof int[]) {
                    for (int n : (int[])object) {
                        writer.value(n);
                    }
                } else if (object instanceof long[]) {
                    long[] longs = (long[])object;
                    for (int i = 0; i < longs.length; ++i) {
                        checkOpen();
                        writer.value(longs[i]);
                    }
                } else if (object instanceof double[]) {
                    double[] doubles = (double[])object;
                    for (int i = 0; i < doubles.length; ++i) {
                        writer.value(doubles[i]);
                    }
                } else if (object instanceof boolean[]) {
                    boolean[] booleans = (boolean[])object;
                    for (int i = 0; i < booleans.length; ++i) {
                        writer.value(booleans[i]);
                    }
                } else if (object instanceof Number[]) {
                    // Each element recurses, so a null element in a Number[] is written as JSON
                    // null.
                    for (Number number : (Number[])object) {
                        encodeValue(number);
                    }
                } else {
                    // Elements recurse, so nested arrays, lists or maps nest in the output.
                    for (Object element : (Object[])object) {
                        encodeValue(element);
                    }
                }
                writer.endArray();
                return this;
            }
            if (object instanceof Collection) {
                // Elements appear in the collection's iteration order.
                writer.beginArray();
                for (Object element : (Collection)object) {
                    encodeValue(element);
                }
                writer.endArray();
                return this;
            }
            if (object instanceof Map) {
                writer.beginObject();
                // Entries appear in the map's iteration order, so a HashMap gives no fixed key
                // order.
                for (Map.Entry entry : (Set<Map.Entry>)((Map)object).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        putField((String)key, entry.getValue());
                    } catch (ClassCastException e) {
                        // A non-String key makes the cast in putField fail, and the error names
                        // that key and its class; a null key would fail on getClass while building
                        // the message.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                writer.endObject();
                return this;
            }
            // Checked before the value encoders, so a class present in both maps is written as an
            // object; the encoder writes only fields between the braces.
            Encoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(object.getClass());
            if (objectEncoder != null) {
                writer.beginObject();
                objectEncoder.encode(object, this);
                writer.endObject();
                return this;
            }
            // A value encoder writes one value itself, for example through add(String) or
            // add(boolean), with no braces around it.
            Encoder valueEncoder = (ValueEncoder)this.valueEncoders.get(object.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(object, this);
                return this;
            }
            if (!(object instanceof Enum)) {
                // Any non-enum type with no registered encoder is handed to the fallback inside
                // braces.
                writer.beginObject();
                this.fallbackEncoder.encode(object, this);
                writer.endObject();
                return this;
            }
            // NumberedEnum constants are written by their number, other enums by name, so a
            // constant RED becomes the string RED.
            if (object instanceof NumberedEnum) {
                int number = ((NumberedEnum)object).getNumber();
                checkOpen();
                writer.value(number);
            } else {
                String name = ((Enum)object).name();
                checkOpen();
                writer.value(name);
            }
            return this;
        } catch (Throwable thrown) {
            // The catch wraps the whole method, including nested recursive calls, so an exception
            // deep in a structure surfaces from the outermost call.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes one named member; with ignoreNulls set, putField of a key a and null writes nothing,
     * while without it the output gets a member a with value null.
     */
    public final JsonValueWriter putField(String string, Object object) throws IOException {
        if (this.ignoreNulls) {
            if (object != null) {
                this.checkOpen();
                this.writer.name(string);
                this.encodeValue(object);
            }
            return this;
        }
        this.checkOpen();
        this.writer.name(string);
        if (object == null) {
            this.writer.nullValue();
            return this;
        }
        this.encodeValue(object);
        return this;
    }

    public final void checkOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}

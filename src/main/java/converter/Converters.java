package converter;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Room type converters: values without a column type of their own are stored as JSON text.
 */
public final class Converters {
    private final JsonAdapter<Map<String, String>> stringMapAdapter = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, String.class));
    private final JsonAdapter<List<String>> stringListAdapter = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, String.class));

    @TypeConverter
    public String stringMapToString(Map<String, String> value) {
        return value == null ? null : stringMapAdapter.toJson(value);
    }

    @TypeConverter
    public Map<String, String> toStringMap(String json) {
        if (json == null) {
            return null;
        }
        try {
            return stringMapAdapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException("Stored map is not JSON: " + json, e);
        }
    }

    @TypeConverter
    public String stringListToString(List<String> value) {
        return value == null ? null : stringListAdapter.toJson(value);
    }

    @TypeConverter
    public List<String> toStringList(String json) {
        if (json == null) {
            return null;
        }
        try {
            return stringListAdapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException("Stored list is not JSON: " + json, e);
        }
    }
}

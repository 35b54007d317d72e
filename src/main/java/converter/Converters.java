package converter;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse;
import com.quaranix.messenger.android.io.persistence.data.Page;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;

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
    private final Moshi kotlinMoshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    public final JsonColumn<TimelineData> gson = new JsonColumn<>(kotlinMoshi.adapter(TimelineData.class));
    public final JsonColumn<RelevantShareResponse> relevantShareAdapter = new JsonColumn<>(kotlinMoshi.adapter(RelevantShareResponse.class));
    private final JsonColumn<SenderItemResponse> senderAdapter = new JsonColumn<>(kotlinMoshi.adapter(SenderItemResponse.class));
    private final JsonColumn<LikeCountResponse> likeCountAdapter = new JsonColumn<>(kotlinMoshi.adapter(LikeCountResponse.class));
    private final JsonColumn<PermissionsResponse> permissionsAdapter = new JsonColumn<>(kotlinMoshi.adapter(PermissionsResponse.class));
    private final JsonColumn<StoryTargetItemResponse> storyTargetAdapter = new JsonColumn<>(kotlinMoshi.adapter(StoryTargetItemResponse.class));
    private final JsonColumn<Page.Images> pageImagesAdapter = new JsonColumn<>(kotlinMoshi.adapter(Page.Images.class));
    private final JsonColumn<Page.Permissions> pagePermissionsAdapter = new JsonColumn<>(kotlinMoshi.adapter(Page.Permissions.class));
    private final JsonColumn<List<Page.Category>> pageCategoriesAdapter = new JsonColumn<>(kotlinMoshi.adapter(Types.newParameterizedType(List.class, Page.Category.class)));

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

    @TypeConverter
    public String timelineDataToString(TimelineData value) {
        return value == null ? null : gson.toJson(value);
    }

    @TypeConverter
    public TimelineData toTimelineData(String json) {
        return json == null ? null : gson.fromJson(json);
    }

    @TypeConverter
    public String relevantShareToString(RelevantShareResponse value) {
        return value == null ? null : relevantShareAdapter.toJson(value);
    }

    @TypeConverter
    public RelevantShareResponse toRelevantShare(String json) {
        return json == null ? null : relevantShareAdapter.fromJson(json);
    }

    @TypeConverter
    public String senderItemResponseToString(SenderItemResponse value) {
        return value == null ? null : senderAdapter.toJson(value);
    }

    @TypeConverter
    public SenderItemResponse toSenderItemResponse(String json) {
        return json == null ? null : senderAdapter.fromJson(json);
    }

    @TypeConverter
    public String likeCountToString(LikeCountResponse value) {
        return value == null ? null : likeCountAdapter.toJson(value);
    }

    @TypeConverter
    public LikeCountResponse toLikeCountResponse(String json) {
        return json == null ? null : likeCountAdapter.fromJson(json);
    }

    @TypeConverter
    public String permissionsToString(PermissionsResponse value) {
        return value == null ? null : permissionsAdapter.toJson(value);
    }

    @TypeConverter
    public PermissionsResponse toPermissions(String json) {
        return json == null ? null : permissionsAdapter.fromJson(json);
    }

    @TypeConverter
    public String storyTargetToString(StoryTargetItemResponse value) {
        return value == null ? null : storyTargetAdapter.toJson(value);
    }

    @TypeConverter
    public StoryTargetItemResponse toStoryTarget(String json) {
        return json == null ? null : storyTargetAdapter.fromJson(json);
    }

    @TypeConverter
    public String pageImagesToString(Page.Images value) {
        return value == null ? null : pageImagesAdapter.toJson(value);
    }

    @TypeConverter
    public Page.Images toPageImages(String json) {
        return json == null ? null : pageImagesAdapter.fromJson(json);
    }

    @TypeConverter
    public String pagePermissionsToString(Page.Permissions value) {
        return value == null ? null : pagePermissionsAdapter.toJson(value);
    }

    @TypeConverter
    public Page.Permissions toPagePermissions(String json) {
        return json == null ? null : pagePermissionsAdapter.fromJson(json);
    }

    @TypeConverter
    public String pageCategoriesToString(List<Page.Category> value) {
        return value == null ? null : pageCategoriesAdapter.toJson(value);
    }

    @TypeConverter
    public List<Page.Category> toPageCategories(String json) {
        return json == null ? null : pageCategoriesAdapter.fromJson(json);
    }

    /** Link preview urls, stored like any string list. */
    public List<String> toLinkPreviews(String json) {
        return toStringList(json);
    }

    /** Video preview urls, stored like any string list. */
    public List<String> toVideoPreviews(String json) {
        return toStringList(json);
    }

    /** Ids of the senders who praised an item, stored like any string list. */
    public List<String> toPraisedSenders(String json) {
        return toStringList(json);
    }
}

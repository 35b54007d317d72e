package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.squareup.moshi.Json;

import java.util.List;

import app.search.Identifiable;
import converter.Converters;

/**
 * A page the user can subscribe to, stored once per list it was loaded for.
 */
@Entity(tableName = "page", primaryKeys = {"id", "localType"})
@TypeConverters(Converters.class)
public final class Page implements Identifiable {
    @NonNull
    public String id = "";
    @NonNull
    public Companion.PageLocalType localType = Companion.PageLocalType.ALL;
    public String title;
    public String description;
    public String avatarUrl;
    public boolean isSubscribed;
    /** A mandatory page is subscribed for everyone and can't be unsubscribed. */
    public boolean isMandatory;
    /** The page's short name, as its feeds name their sender. */
    public String name;
    /** The name with which the page is shown beside its avatar. */
    public String displayName;
    /** The colour key of the avatar's background shown while there is no avatar. */
    @Json(name = "color")
    public String colorKey;
    /** The page's avatar and cover; null when it has neither. */
    public Images imageUrls;
    /** How many users are subscribed; null when the backend did not count them. */
    public Long memberCount;
    /** Everyone may see a public page; a private one only its members. */
    @Json(name = "public")
    public boolean isPublic;
    /** Subscribed automatically, e.g. for the user's department; null when not told. */
    public Boolean autosubscribed;
    public Permissions permissions;
    public List<Category> categories;
    /** The ids of the user groups the page is offered to; blank entries name no group. */
    public List<String> groupIds;

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    public static final class Images {
        public String avatar;
        public String cover;
    }

    /**
     * What the signed-in user may do with the page.
     */
    public static final class Permissions {
        /** May change the page's settings. */
        public boolean manage;
    }

    public static final class Category {
        public String id;
        public String name;
    }

    public static final class Companion {
        private Companion() {
        }

        public enum PageLocalType {
            ALL,
            SUBSCRIBED
        }
    }
}

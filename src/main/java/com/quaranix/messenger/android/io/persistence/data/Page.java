package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A page the user can subscribe to, stored once per list it was loaded for.
 */
@Entity(tableName = "page", primaryKeys = {"id", "localType"})
public final class Page {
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

    public static final class Companion {
        private Companion() {
        }

        public enum PageLocalType {
            ALL,
            SUBSCRIBED
        }
    }
}

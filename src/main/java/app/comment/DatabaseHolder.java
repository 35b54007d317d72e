/*
 * Base type that keeps one CoyoDatabase, checked non-null in the constructor, in a public final
 * field for subclasses.
 */
package app.comment;

import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class DatabaseHolder {
    public final CoyoDatabase database;

    public DatabaseHolder(CoyoDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
    }
}

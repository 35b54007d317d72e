package app.data

import storage.SharedPrefsStorage

/**
 * Where the channel sync stands, kept in the settings so a restart carries on from there.
 */
class SyncStateStore(
    val sharedPrefsStorage: SharedPrefsStorage
)

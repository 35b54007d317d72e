package sync

/**
 * What the sync of the stored messages with the backend is doing; ModelSyncer.syncState holds the
 * states that apply at the moment, none when the messages are up to date.
 */
enum class SyncState {
    SYNCING,
    FAILED
}

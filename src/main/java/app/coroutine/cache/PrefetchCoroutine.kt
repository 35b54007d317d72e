/*
 * Wraps an owner's prefetch call so it can run as a suspendable job.
 */
package app.coroutine.cache

public class PrefetchCoroutine(private val owner: PrefetchOwner) {
    public suspend fun run(): Unit = this.owner.prefetch()
}

/*
 * Suspend lambda that, when invoked, takes the contact DAO from the host's view model and runs a
 * DaoTask for the item's contact id.
 */
package app.ui.listeners

import daotasks.DaoTask
import entities.ContactItem
import kotlinx.coroutines.CoroutineScope

class SuspendTaskLambda(
    val host: HomeSearchHost,
    val item: ContactItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = host.viewModel()
        val contactId = item.contact.id
        val dao = viewModel.contactDao
        // Runs the contact's DAO task against the database
        hh.l_2.h(dao.database, DaoTask(12, dao, contactId))
    }
}

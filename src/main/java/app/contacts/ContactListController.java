/*
 * Builds the paging source for the selected-contacts list each time one is requested, tearing down
 * the previous source first. The previous source is read back from resultLiveData, its
 * subscriptions are cleared and its invalidation listener is removed. A SelectedContactsSource is
 * then built from the controller's error handler, the two schedulers and the selectedContacts
 * list, handed to resultLiveData and returned.
 */
package app.contacts;

import androidx.annotation.NonNull;
import androidx.lifecycle.t0_2;

import androidx.paging.DataSource;

import unnamed.TaskDispatcher;

import errors.ViewModelErrorHandler;

import paging.InvalidationListener;
import androidx.paging.DataSource;

import picker.ContactsController;
import picker.SelectedContactsSource;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class ContactListController extends DataSource.Factory {

    public final t0_2 resultLiveData = new t0_2();

    @Override
    @NonNull
    public final DataSource create() {
        t0_2 liveData = this.resultLiveData;
        ContactPagingSource contactPagingSource = (ContactPagingSource) liveData.d();
        if (contactPagingSource != null) {
            // Clearing disposables cancels the old source's change subscription and any range load
            // it still has running.
            contactPagingSource.disposables.clear();
            TaskDispatcher taskDispatcher = contactPagingSource.retryAction;
            // Wraps the same retryAction that observeChanges registered, mirroring that
            // registration.
            contactPagingSource.removeInvalidationListener(new InvalidationListener(taskDispatcher));
        }
        // Works only when the concrete subclass is a ContactsController; any other subclass fails
        // here with a ClassCastException.
        ContactsController contactsController = (ContactsController) this;
        ObservableContactList observableContactList = contactsController.selectedContacts;
        if (observableContactList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedContacts");
            observableContactList = null;
        }
        ViewModelErrorHandler viewModelErrorHandler = contactsController.errorHandler;
        Intrinsics.checkNotNullParameter(viewModelErrorHandler, "errorHandler");
        Scheduler mainScheduler = contactsController.mainScheduler;
        Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
        Scheduler backgroundScheduler = contactsController.backgroundScheduler;
        Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
        Intrinsics.checkNotNullParameter(observableContactList, "items");
        ContactPagingSource source = new SelectedContactsSource(viewModelErrorHandler, mainScheduler, backgroundScheduler, observableContactList);
        liveData.j(source);
        return source;
    }
}

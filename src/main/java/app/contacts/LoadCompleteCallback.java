/*
 * One-argument callback tied to a paging source, with index picking the action: 0 gives FALSE to
 * the source's loading holder, and any other index pushes the source onto the static eventBus. The
 * argument is cast to Unit and otherwise ignored, and Unit is always returned.
 */
package app.contacts;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class LoadCompleteCallback implements Function1 {

    public final int index;
    public final ContactPagingSource viewModel;

    public LoadCompleteCallback(ContactPagingSource viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override // functions.Predicate2
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        ContactPagingSource contactPagingSource = this.viewModel;
        switch (i) {
            case 0: {

                Unit unit1 = (Unit) obj;
                contactPagingSource.loading.j(Boolean.FALSE);
                return unit;
            }

            default: { // case 1
                Unit unit2 = (Unit) obj;
                PublishSubject eventBus = ContactPagingSource.eventBus;
                eventBus.onNext(contactPagingSource);
                return unit;
            }
        }
    }
}

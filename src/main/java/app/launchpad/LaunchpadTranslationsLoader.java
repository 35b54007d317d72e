/*
 * Coroutine body that refreshes the launchpad list labels held in the view model's mutableBanner
 * state flow. It reads three strings from the view model's translations repository, used as a
 * TranslationsStringProvider. It then builds a new LaunchpadListTranslationsUiModel and stores it
 * with a compare-and-set retry loop. Nothing in the body suspends, so one invokeSuspend call runs
 * to completion and returns Unit.
 */
package app.launchpad;

import kotlin.ResultKt;
import kotlin.Unit;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel;

import translations.TranslationsRepository;
import gg.TranslationsStringProvider;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchpadTranslationsLoader extends SuspendLambda implements Function2 {
    public final LaunchpadViewModel viewModel;

    public LaunchpadTranslationsLoader(LaunchpadViewModel launchpadViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = launchpadViewModel;
    }

    @Override // ir.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance around the same view model, which is the only captured
        // state.
        return new LaunchpadTranslationsLoader(this.viewModel, continuation);
    }

    @Override // pr.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchpadTranslationsLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // ir.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        LaunchpadViewModel launchpadViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = launchpadViewModel.mutableBanner;
        Object value;
        LaunchpadListTranslationsUiModel updatedModel;
        // The loop repeats until the flow still holds the value read at the top. If another writer
        // changed it in between, the strings are read again and the model is rebuilt.
        do {
            value = mutableStateFlow.getValue();
            LaunchpadListTranslationsUiModel launchpadListTranslationsUiModel = (LaunchpadListTranslationsUiModel) value;
            TranslationsRepository translationsRepository = launchpadViewModel.translationsRepository;
            // The cast requires the repository to be a TranslationsStringProvider; any other
            // implementation throws ClassCastException here.
            TranslationsStringProvider translationsStringProvider = (TranslationsStringProvider) translationsRepository;
            String launchpad = translationsStringProvider.getString(R.string.shared_launchpad, new Object[0]);
            String seeAll = translationsStringProvider.getString(R.string.shared_see_all, new Object[0]);
            String myFavourites = translationsStringProvider.getString(R.string.launchpad_favorites, new Object[0]);
            // The old model is only null-checked and none of its contents are reused, so the
            // result depends solely on the current translations.
            launchpadListTranslationsUiModel.getClass();
            Intrinsics.checkNotNullParameter(launchpad, "launchpad");
            Intrinsics.checkNotNullParameter(seeAll, "seeAll");
            Intrinsics.checkNotNullParameter(myFavourites, "myFavourites");
            // Arguments follow the constructor order launchpad, seeAll, myFavourites.
            updatedModel = new LaunchpadListTranslationsUiModel(launchpad, seeAll, myFavourites);
        } while (!mutableStateFlow.compareAndSet(value, updatedModel));
        return Unit.INSTANCE;
    }
}

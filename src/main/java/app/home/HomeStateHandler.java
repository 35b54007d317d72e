package app.home;

import androidx.lifecycle.t0_2;

import api.ApiResult;

import app.comment.MappingAdapter;

import kotlin.Unit;

import callbacks.Callback;
import callbacks.Defaults;

import com.quaranix.messenger.android.feature.home.HomeViewModel;
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse;

import errors.ErrorType;

import kotlin.jvm.functions.Function1;

import app.listing.MessagingLambda;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceDefaults;

import rx.Stream;

import storage.SharedPrefsStorage;

import streams.PeekOperator;

public final class HomeStateHandler implements Function1 {
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeStateHandler(HomeViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    // The variant selects which home screen state update is handled
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        boolean result = true;
        HomeViewModel homeViewModel = this.viewModel;
        switch (variant) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    homeViewModel.selectedTab.j(SelectedTab.ACCEPT_TERMS);
                }
                return unit;
            case 1: {
                ErrorType errorType = (ErrorType) obj;
                if (errorType != null) {
                    switch (ErrorTypeSwitchMap.$SwitchMap$errors$ErrorType[errorType.ordinal()]) {
                        case 1: {
                            Stream<ApiResult<MaintenanceResponse>> maintenanceStatus = homeViewModel.maintenanceInteractor.api.maintenanceStatus();
                            HomeStateHandler responseHandler = new HomeStateHandler(homeViewModel, 5);
                            MappingAdapter onResponse = new MappingAdapter(18, responseHandler);
                            Callback noOp = Defaults.NO_OP;
                            maintenanceStatus.getClass();
                            Stream peeked = new PeekOperator(maintenanceStatus, onResponse, noOp);
                            MessagingLambda messagingLambda = new MessagingLambda(5);
                            MappingAdapter onNext = new MappingAdapter(19, messagingLambda);
                            ErrorForwarder errorForwarder = new ErrorForwarder(homeViewModel.errorHandler, 1);
                            peeked.subscribe(onNext, new MappingAdapter(20, errorForwarder));
                            return unit;
                        }
                        default:
                            break;
                    }
                }
                t0_2 errorMessage = homeViewModel.errorMessage;
                MaintenanceResponse.Companion.getClass();
                errorMessage.j(MaintenanceResponse.EMPTY);
                return unit;
            }
            case 2: {
                Boolean blocking = (Boolean) obj;
                homeViewModel.blockingState.m(blocking);
                return unit;
            }
            case 3: {
                Boolean blocking = (Boolean) obj;
                homeViewModel.blockingState.m(blocking);
                return unit;
            }
            case 4: {
                Boolean enabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(enabled, "it");
                Stream stream;
                if (enabled) {
                    SharedPrefsStorage storage = homeViewModel.sharedPrefsStorage;
                    storage.getClass();
                    Boolean defaultValue = PreferenceDefaults.BOOLEAN_DEFAULT;
                    stream = (Stream) storage.preferences.booleanPreference("has_to_agree_terms", defaultValue).observable;
                    Intrinsics.checkNotNullExpressionValue(stream, "asObservable(...)");
                } else {
                    stream = Stream.just(Boolean.FALSE);
                    Intrinsics.checkNotNullExpressionValue(stream, "just(...)");
                }
                return stream;
            }
            case 5: {
                ApiResult apiResult = (ApiResult) obj;
                if (apiResult.raw.isSuccessful()) {
                    homeViewModel.errorMessage.j(apiResult.body);
                }
                return unit;
            }
            default:
                Intrinsics.checkNotNullParameter((Boolean) obj, "it");
                if (!((Boolean) obj).booleanValue() || !homeViewModel.featureManager.isChatEnabled()) {
                    result = false;
                }
                return Boolean.valueOf(result);
        }
    }
}

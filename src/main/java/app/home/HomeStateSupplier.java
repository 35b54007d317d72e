package app.home;

import app.comment.MappingAdapter;

import callables.QueryCallable;

import callbacks.Callback;
import callbacks.Defaults;

import com.quaranix.messenger.android.feature.home.HomeViewModel;

import db.LiveDataBridge;
import db.NewColleagueDao;
import db.NotificationDao;
import db.UnreadCountCallable;
import app.dao.UnreadMessageCountDao;

import flows.ErrorHandledFlow;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTimeInterval;
import flows.WrappedFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import mappers.FunctionMapper;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.rxjava3.core.Flowable;
import rx.Stream;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import streams.MapOperator;

public final class HomeStateSupplier implements Function0 {
    public final int variant;
    public final HomeViewModel viewModel;

    public HomeStateSupplier(HomeViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    // The variant selects which value of the home screen state is produced
    @Override
    public final Object invoke() {
        int variant = this.variant;
        boolean result = true;
        HomeViewModel homeViewModel = this.viewModel;
        switch (variant) {
            case 0: {
                NotificationDao notificationDao = homeViewModel.notificationRepository.dao;
                notificationDao.getClass();
                TreeMap pool = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM notification WHERE seen = 0)", 0);
                return notificationDao.database.tracker.observeTables(new String[]{"notification"}, false, new QueryCallable(13, notificationDao, query));
            }
            case 1:
                if (homeViewModel.featureManager.isOtherAppsEnabled() || homeViewModel.featureManager.isPagesEnabled() || homeViewModel.featureManager.isWorkspacesEnabled() || homeViewModel.featureManager.isEventsEnabled()) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 2:
                return homeViewModel.sharedPrefsStorage.getFeatureFlags().contains("USE_MESSAGING");
            case 3:
                return homeViewModel.sharedPrefsStorage.getFeatureFlags().contains("ACCESS_COLLEAGUE_LIST");
            case 4:
                return homeViewModel.sharedPrefsStorage.getFeatureFlags().contains("ACCESS_NOTIFICATIONS");
            case 5:
                return homeViewModel.featureManager.prefsStorage.getFeatureFlags().contains("SEARCH");
            case 6: {
                Stream source = homeViewModel.sharedPrefsStorage.session.observe(((Boolean) homeViewModel.lazySection4.getValue()).booleanValue());
                HomeStateHandler homeStateHandler = new HomeStateHandler(homeViewModel, 6);
                FunctionMapper mapper = new FunctionMapper(19, homeStateHandler);
                source.getClass();
                Flowable flow = new MapOperator(source, mapper, 0).toFlow(5);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = Schedulers.computation();
                if (timeUnit == null) {
                    throw new NullPointerException("unit is null");
                }
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                FlowableTimeInterval timedFlow = new FlowableTimeInterval(flow, timeUnit, scheduler);
                WrappedFlow wrappedFlow = new WrappedFlow(timedFlow);
                ErrorForwarder errorForwarder = new ErrorForwarder(homeViewModel.errorHandler, 2);
                MappingAdapter errorAdapter = new MappingAdapter(21, errorForwarder);
                Callback noOp = Defaults.NO_OP;
                FlowableObserveOn observed = new ErrorHandledFlow(wrappedFlow, noOp, errorAdapter).observeOn(homeViewModel.mainScheduler);
                Intrinsics.checkNotNullExpressionValue(observed, "observeOn(...)");
                return LiveDataBridge.toLiveData(observed);
            }
            case 7: {
                UnreadMessageCountDao announcementPinDao = homeViewModel.unreadMessageCountDao;
                String contactId = homeViewModel.sharedPrefsStorage.getContactId();
                announcementPinDao.getClass();
                TreeMap pool = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery searchQuery = RoomSQLiteQuery.acquire("SELECT sum(unread_message_count.count) FROM unread_message_count WHERE unread_message_count.contactId = ?", 1);
                if (contactId == null) {
                    searchQuery.bindNull(1);
                } else {
                    searchQuery.bindString(1, contactId);
                }
                return announcementPinDao.database.tracker.observeTables(new String[]{"unread_message_count"}, false, new UnreadCountCallable(announcementPinDao, searchQuery, 1));
            }
            default: {
                NewColleagueDao newColleagueDao = homeViewModel.newColleagueDao;
                newColleagueDao.getClass();
                TreeMap pool = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM newColleagues WHERE userHasSeen = 0", 0);
                return newColleagueDao.database.tracker.observeTables(new String[]{"newColleagues"}, false, new QueryCallable(11, newColleagueDao, query));
            }
        }
    }
}

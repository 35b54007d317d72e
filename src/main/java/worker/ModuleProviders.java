/*
 * Supplies static factory methods for a dependency-injection graph, where each method receives its
 * dependencies as parameters and returns one constructed object. Results feed one another through
 * the graph: the context from provideApplicationContext feeds provideSharedPreferences and
 * provideResources, and those in turn feed provideSharedPrefsStorageInstance, whose result many
 * other providers here take. Several methods wrap platform getters in Kotlin's
 * Intrinsics.checkNotNull, so a null surfaces as an exception when the object is provided rather
 * than later. The class declares no fields; outside state comes only from the MessageFactory
 * singleton, the Firebase ComponentContainer and the application's static instance.
 */
package worker;

import messages.MessageFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import app.comment.MessageRepository;

import app.di.ErrorLogger;
import app.service.MediaPlaybackServiceStarter;
import app.di.WebSocketConnection;

import app.links.AnalyticsTracker;
import app.links.ImageFileCompressor;
import app.links.SessionInfo;
import app.links.SessionLifecycleObserver;
import app.links.Uniqizer;
import app.links.UuidGenerator;

import app.channel.ui.MessageSyncCoordinator;

import realtime.FileUploader;
import realtime.FileUriResolver;
import realtime.MimeTypeGuesser;
import realtime.ModelSyncer;
import app.realtime.PreviewManager;
import app.realtime.SettingsManager;

import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import storage.FileStorage;

import repositories.JitTranslationRepository;
import repositories.TimeTrackingRepository;

import io.reactivex.rxjava3.core.Scheduler;

import dispatch.MainDispatcher;

import session.MemoryRepository;
import session.SessionRepository;

import java.io.File;

import appcontext.ContextHolder;

import errors.ErrorMapper;
import errors.ViewModelErrorHandler;

import modules.ApplicationModule;

import trees.LogTree;

import compression.CompressionOptions;

import core.FeatureManager;

import kotlin.jvm.internal.Intrinsics;

import dataservice.FirebaseDataService;

import javax.inject.Provider;

import mixpanel.MixpanelApi;

import channels.ChannelsRepository;

import io.IoUtils;

import prefs.SharedPrefsStorage;

import reporting.CrashlyticsReporter;

import logging.LogTreeWrapper;

import crashreport.CrashProxy;

import crash.CrashProxyImpl;

import crashlytics.FirebaseCrashlyticsComponent;

import firebase.ComponentContainer;

/**
 * Static factory methods that build the application's injected dependencies.
 */
public abstract class ModuleProviders implements Provider {

    /**
     * Reads the default preferences file for the context's package, and checkNotNull throws
     * NullPointerException if the framework returns null.
     */
    public static SharedPreferences provideSharedPreferences(ApplicationModule module, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }

    public static Resources provideResources(ApplicationModule module, Context context) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNull(resources);
        return resources;
    }

    /**
     * Combines the raw preferences, the Resources and Moshi into the storage wrapper that many
     * providers in this class take as a dependency.
     */
    public static SharedPrefsStorage provideSharedPrefsStorageInstance(ApplicationModule module, SharedPreferences sharedPreferences, Resources resources, Moshi moshi) {
        return new SharedPrefsStorage(
                sharedPreferences, resources, moshi
        );
    }

    public static WebSocketConnection provideWebSocketServiceStarter(ApplicationModule module, Context context, SharedPrefsStorage sharePrefsStorage) {
        return new WebSocketConnection(context, sharePrefsStorage);
    }

    public static MediaPlaybackServiceStarter provideMediaPlaybackServiceStarter(ApplicationModule module, Context context) {
        return new MediaPlaybackServiceStarter(context);
    }

    public static IoUtils provideIoUtilsInstance(ApplicationModule module) {
        return new IoUtils();
    }

    /**
     * The constructor receives database before sharedPrefsStorage, the reverse of the parameter
     * order.
     */
    public static FileStorage providesFileStorage(
            ApplicationModule module,
            Context context,
            IoUtils ioUtils,
            SharedPrefsStorage sharedPrefsStorage,
            CoyoDatabase database,
            MainDispatcher coroutineDispatcherMain) {
        return new FileStorage(context, ioUtils, database, sharedPrefsStorage, coroutineDispatcherMain);
    }

    public static MimeTypeGuesser providesMimeTypeGuesser(ApplicationModule module) {
        return new MimeTypeGuesser();
    }

    /**
     * The label is read once, when this provider runs, from MessageFactory's shared instance.
     */
    public static SessionInfo providesSessionInfo(ApplicationModule module) {
        final SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.label = MessageFactory.getInstance().label;
        return sessionInfo;
    }

    /**
     * All nine dependencies pass straight through to the constructor in their declared order.
     */
    public static SessionLifecycleObserver providesSessionLifecycleObserver(
            ApplicationModule module,
            WebSocketConnection serviceStarter,
            Scheduler scheduler,
            SessionInfo activeChannel,
            ModelSyncer modelSyncer,
            FileUploader fileUploader,
            SharedPrefsStorage sharedPrefsStorage,
            TimeTrackingRepository timeTrackingRepository,
            Uniqizer uniqueable,
            MediaPlaybackServiceStarter mediaPlaybackServiceStarter) {
        return new SessionLifecycleObserver(serviceStarter, scheduler, activeChannel, modelSyncer,
                fileUploader, sharedPrefsStorage, timeTrackingRepository, uniqueable, mediaPlaybackServiceStarter);
    }

    public static SettingsManager provideSettingsManager(
            ApplicationModule module,
            CoyoApiInterface apiInterface,
            OnboardApiInterface onboardApiInterface,
            SharedPrefsStorage sharedPrefsStorage,
            FirebaseDataService firebaseDataService,
            MainDispatcher dispatcher,
            ViewModelErrorHandler errorHandler,
            JsonAdapter sectionResponseAdapter,
            JitTranslationRepository jitTranslationRepository
    ) {
        return new SettingsManager(
                apiInterface,
                onboardApiInterface,
                sharedPrefsStorage,
                firebaseDataService,
                dispatcher,
                errorHandler,
                sectionResponseAdapter,
                jitTranslationRepository
        );
    }

    /**
     * Only crashProxy reaches the reporter's constructor.
     */
    public static CrashlyticsReporter providesCrashlyticsReporter(ErrorLogger errorLogger, CrashProxy crashProxy) {
        return new CrashlyticsReporter(crashProxy);
    }

    public static MemoryRepository providesMemoryRepositoryInstance(
            ApplicationModule module,
            SharedPrefsStorage sharedPrefsStorage,
            CoyoApiInterface apiInterface,
            FeatureManager featureManager,
            MainDispatcher dispatcher,
            CoyoMemoryDatabase memoryDatabase,
            AnalyticsTracker mixpanelManager) {
        // The constructor order differs from the parameters: featureManager comes first and
        // dispatcher last.
        return new MemoryRepository(
                featureManager,
                apiInterface,
                memoryDatabase,
                sharedPrefsStorage,
                mixpanelManager,
                dispatcher
        );
    }

    public static UuidGenerator providesUuidGenerator(ApplicationModule module) {
        return new UuidGenerator();
    }

    /**
     * Returns whatever context the holder stores; if it has not been set, checkNotNull throws.
     */
    public static Context provideApplicationContext(ContextHolder contextHolder) {
        Context context = contextHolder.applicationContext;
        Intrinsics.checkNotNull(context);
        return context;
    }

    public static CrashProxyImpl providesCrashProxy(ErrorLogger errorLogger) {
        // Looks the Crashlytics component up in Firebase's ComponentContainer singleton; if it is
        // absent, the explicit NullPointerException makes this provider fail at once with a
        // descriptive message.
        FirebaseCrashlyticsComponent crashlytics = (FirebaseCrashlyticsComponent) ComponentContainer.getInstance().get(FirebaseCrashlyticsComponent.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return new CrashProxyImpl(crashlytics);
    }

    public static LogTreeWrapper providesLogTreeWrapper(ErrorLogger errorLogger, LogTree tree) {
        return new LogTreeWrapper(tree);
    }

    public static FirebaseDataService providesFirebaseDataService(ApplicationModule module, CrashProxy crashProxy) {
        return new FirebaseDataService(crashProxy);
    }

    public static ViewModelErrorHandler provideErrorHandler(ApplicationModule module, Context context) {
        // Each call builds a new ErrorMapper bound to the given context and wraps it in a new
        // handler.
        return new ViewModelErrorHandler(new ErrorMapper(context));
    }

    public static SessionRepository providesSessionRepositoryInstance(
            ApplicationModule module,
            SharedPrefsStorage sharedPrefsStorage,
            CoyoApiInterface apiInterface
    ) {
        // apiInterface goes first in the constructor, the reverse of the parameter order.
        return new SessionRepository(apiInterface, sharedPrefsStorage);
    }

    /**
     * Options are filled in two passes, and the later one wins, so the compressor gets width 1600,
     * height 160, quality 75, JPEG format and the images folder under the cache directory.
     */
    public static ImageFileCompressor providesImageFileCompressor(ApplicationModule module, Context context) {
        final CompressionOptions compressionOptions = new CompressionOptions();
        compressionOptions.width = 612;
        compressionOptions.height = 816;
        compressionOptions.format = Bitmap.CompressFormat.JPEG;
        compressionOptions.quality = 80;
        // The directory is the cache path with a separator and "images" appended; on Android the
        // separator is "/", giving a path ending in "/images".
        compressionOptions.directory = context.getCacheDir().getPath() + File.separator + "images";

        // These three assignments replace the width, height and quality set above, so the earlier
        // values never reach the compressor.
        compressionOptions.width = 1600;
        compressionOptions.height = 160;
        compressionOptions.quality = 75;

        return new ImageFileCompressor(compressionOptions);
    }

    public static FileUriResolver providesFileUriResolver(
            ApplicationModule module,
            Context context,
            Uniqizer uniqueable,
            MimeTypeGuesser mimeTypeGuesser) {
        // The resolver comes from the given context, but the application comes from the static
        // instance field, so that field must already be set when this runs.
        return new FileUriResolver(context.getContentResolver(), CoyoApplication.instance, uniqueable, mimeTypeGuesser);
    }

    public static AnalyticsTracker providesMixpanelManagerInstance(
            ApplicationModule module,
            SharedPrefsStorage sharedPrefsStorage,
            FeatureManager featureManager,
            MainDispatcher dispatcher,
            MixpanelApi mixpanelAPI) {
        return new AnalyticsTracker(
                sharedPrefsStorage,
                featureManager,
                dispatcher,
                mixpanelAPI);
    }

    public static String providesCacheDirPath(ApplicationModule module, Context context) {
        // This is the same base path that providesImageFileCompressor extends with its images
        // folder.
        String path = context.getCacheDir().getPath();
        Intrinsics.checkNotNull(path);
        return path;
    }

    public static PreviewManager providesPreviewManager(
            ApplicationModule module,
            Context context,
            CoyoApiInterface apiInterface,
            SharedPrefsStorage sharedPrefsStorage,
            MainDispatcher coroutineContextMain,
            ViewModelErrorHandler errorHandler,
            WebSocketConnection webSocketServiceStarter
    ) {
        // The six dependencies pass through unchanged, in their declared order.
        return new PreviewManager(
                context,
                apiInterface,
                sharedPrefsStorage,
                coroutineContextMain,
                errorHandler,
                webSocketServiceStarter
        );
    }

    public static MessageSyncCoordinator provideMessageSyncCoordinator(
            ApplicationModule module,
            ChannelsRepository channelsRepository,
            ViewModelErrorHandler errorHandler,
            MessageRepository messagesDaoWrapper,
            MainDispatcher dispatcher) {
        // The four dependencies pass through unchanged, in their declared order.
        return new MessageSyncCoordinator(
                channelsRepository,
                errorHandler,
                messagesDaoWrapper,
                dispatcher
        );
    }
}

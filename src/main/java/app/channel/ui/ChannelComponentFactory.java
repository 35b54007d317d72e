/*
 * Supplies one component or performs one action for a channel screen, chosen by a case id and run
 * through invoke(). Some cases build a component from the activity's injected factories and the DI
 * component: the message adapter, layout managers, scroll and read controllers, the message store
 * and header decorations. Other cases run a UI action, such as picking media, files or a camera
 * capture, starting a voice message, clearing a reply or tracking a send, and return Unit. Case 0
 * reads the channel id from the launching intent. Many cases read activity state, so the matching
 * fields and lazily built parts must be available before the case is invoked.
 */
package app.channel.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;
import com.quaranix.messenger.android.io.persistence.data.ChannelType;
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager;

import app.comment.MessageRepository;
import app.di.ActivityFactory;
import app.di.AppComponent;
import app.di.ChannelReadObserverFactory;
import app.di.ChatListFactory;
import app.di.ControllerFactory;
import app.di.ProviderModule;
import app.di.SendButtonHandlerFactory;
import app.di.SwitchingProvider;
import errors.ViewModelErrorHandler;
import core.FeatureManager;
import org.json.JSONObject;
import app.links.AnalyticsTracker;
import app.links.DimensionsKt;
import io.noties.markwon.Markwon;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import app.picker.MediaPickerBuilder;
import storage.SharedPrefsStorage;
import app.realtime.ModelSyncer;
import app.realtime.PreviewManager;
import app.source.MediaSource;
import app.links.UserColorHelper;
import app.time.TimeRenderer;
import image.ImageLoader;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.UUID;

public final class ChannelComponentFactory implements Function0 {
    /**
     * Picks the branch of invoke(). Values 0 to 16 select a specific component or action, and any
     * other value falls through to the unread-count update in the default branch.
     */
    public final int caseId;
    public final ChannelActivity activity;

    public ChannelComponentFactory(ChannelActivity channelActivity, int i) {
        this.caseId = i;
        this.activity = channelActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FragmentManager supportFragmentManager;
        String value;
        Unit unit = Unit.INSTANCE;
        ChannelActivity channelActivity = this.activity;
        int i = this.caseId;
        // These locals stay null unless the matching activity field is set; when it is not set,
        // Kotlin's uninitialized-property exception is thrown before the local is used.
        ChannelReadObserverFactory readObserverFactory = null;
        ControllerFactory controllerFactory = null;
        ChatListFactory chatListFactory = null;
        ActivityFactory activityFactory = null;
        ActivityResultLauncher activityResultLauncherRegisterForActivityResult = null;
        SendButtonHandlerFactory sendButtonHandlerFactory = null;
        switch (i) {
            case 0:
                value = channelActivity.getIntent().getStringExtra("channelId");
                // A missing "channelId" extra becomes an empty string, so this case never returns
                // null.
                if (value == null) {
                    value = "";
                }
                return value;
            case 1:
                // The activity is passed for both arguments of createChatList.
                ChatListFactory chatListFactory3 = channelActivity.contactPicker;
                if (chatListFactory3 != null) {
                    chatListFactory = chatListFactory3;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("attachmentUploadsAdapterFactory");
                }
                return chatListFactory.createChatList(channelActivity, channelActivity);
            case 2:
                channelActivity.getClass();
                // Uses the system photo picker when the platform offers it. Otherwise it falls
                // back to MediaPickerBuilder on the gallery source, under request code 101.
                if (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(channelActivity)) {
                    MediaPickerBuilder mediaPickerBuilder = new MediaPickerBuilder(channelActivity);
                    mediaPickerBuilder.source = MediaSource.GALLERY;
                    mediaPickerBuilder.show();
                    mediaPickerBuilder.startForResult(101);
                    return unit;
                }
                // The resultLauncher field must already be assigned; if it is not, an
                // uninitialized-property exception is thrown here.
                ActivityResultLauncher activityResultLauncher = channelActivity.resultLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncherRegisterForActivityResult = activityResultLauncher;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pickMedia");
                }
                // A single request asks for images and videos together.
                activityResultLauncherRegisterForActivityResult.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE).build());
                return unit;
            case 3:
                channelActivity.getClass();
                // Opens the system content chooser for any MIME type, allows multiple selection
                // and adds read and write URI grant flags. The result comes back under request
                // code 102.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setFlags(intent.getFlags() | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("*/*");
                channelActivity.startActivityForResult(intent, 102);
                return unit;
            case 4:
                // Starts camera capture under request code 103, then hides the attachment picker
                // once the capture screen has been started.
                MediaPickerBuilder mediaPickerBuilder2 = new MediaPickerBuilder(channelActivity);
                mediaPickerBuilder2.source = MediaSource.CAMERA;
                mediaPickerBuilder2.show();
                mediaPickerBuilder2.startForResult(103);
                channelActivity.getAttachmentPicker().hide();
                return unit;
            case 5:
                channelActivity.getClass();
                // Without RECORD_AUDIO permission, it requests the permission with code 200 and
                // marks the permission helper as REQUESTING instead of recording. With the
                // permission, it continues only when isIdle is exactly TRUE, so a null or false
                // value does nothing.
                if (ContextCompat.checkSelfPermission(channelActivity, "android.permission.RECORD_AUDIO") != 0) {
                    ActivityCompat.requestPermissions(channelActivity, new String[]{"android.permission.RECORD_AUDIO"}, 200);
                    channelActivity.getPermissionHelper().setState(PermissionHelper.PermissionState.REQUESTING);
                } else if (Intrinsics.areEqual(channelActivity.getViewModel().isIdle().getValue(), Boolean.TRUE)) {
                    // Posts a fresh file name made of "voicemessage-", a random UUID and ".m4a".
                    // postValue delivers it to observers asynchronously rather than during this
                    // call.
                    channelActivity.getViewModel().getSelectedFilePath().postValue("voicemessage-" + UUID.randomUUID() + ".m4a");
                    return unit;
                }
                return unit;
            case 6:
                // Setting replyingToMessage to null clears it.
                channelActivity.getViewModel().getReplyingToMessage().setValue(null);
                return unit;
            case 7:
                ChannelViewModel viewModel = channelActivity.getViewModel();
                androidx.lifecycle.MutableLiveData mutableLiveData = viewModel.getReplyingToMessage();
                // The event type is "reply" while replyingToMessage holds any value, otherwise "simple".
                // The value is cleared after tracking, so the next send reports "simple" unless it
                // is set again.
                if (mutableLiveData.getValue() != null) {
                    value = "reply";
                } else {
                    value = "simple";
                }
                AnalyticsTracker analyticsTracker = viewModel.getMixpanelManager();
                analyticsTracker.getClass();
                Intrinsics.checkNotNullParameter(value, "type");
                // The event carries a single property, for example {"type":"reply"} when a reply
                // target was set.
                analyticsTracker.trackEvent("send_message", new JSONObject(MapsKt.mapOf(TuplesKt.to("type", value))));
                mutableLiveData.setValue(null);
                return unit;
            case 8:
                // Builds the message list adapter. The colour helper, Markdown renderer and image
                // loader come from the DI component, and the activity itself is passed in several
                // argument positions.
                ControllerFactory controllerFactory2 = channelActivity.controllerFactory;
                if (controllerFactory2 != null) {
                    controllerFactory = controllerFactory2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("messagesAdapterFactory");
                }
                String channelId = channelActivity.getChannelId();
                supportFragmentManager = channelActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                ChannelType channelType = channelActivity.getChannelType();
                controllerFactory.getClass();
                SwitchingProvider switchingProvider = controllerFactory.component;
                UserColorHelper channelContactUtils = new UserColorHelper(channelActivity, (SharedPrefsStorage) switchingProvider.component.sharedPrefsStorageProvider.get());
                AppComponent appComponent = switchingProvider.component;
                Markwon markdownRenderer = (Markwon) appComponent.markwonProvider.get();
                // Grouping type is passed as a method reference, so the adapter reads the view
                // model's current value each time it calls it instead of a value captured once.
                return new MessageListAdapter(channelType, channelContactUtils, markdownRenderer, channelActivity, channelActivity.getViewModel().getFileTransferManager(), channelActivity, channelActivity.getViewModel()::getMessageGroupingType, channelActivity, (ImageLoader) appComponent.imageLoaderProvider.get(), new TimeRenderer(channelActivity), channelActivity);
            case 9:
                // Orientation 1 is vertical and reverseLayout is true, which places adapter
                // position 0 at the bottom edge; stackFromEnd is also enabled.
                SmootherScrollingLinearLayoutManager smootherScrollingLinearLayoutManager = new SmootherScrollingLinearLayoutManager(channelActivity, 1, true, 300, false);
                smootherScrollingLinearLayoutManager.setStackFromEnd(true);
                return smootherScrollingLinearLayoutManager;
            case 10:
                // Builds the ScrollController for this channel, using the IO scheduler, message
                // repository, preferences, error handler and model syncer from the DI component.
                ActivityFactory activityFactory2 = channelActivity.fileDownloader;
                if (activityFactory2 != null) {
                    activityFactory = activityFactory2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("channelScrollerFactory");
                }
                String channelId2 = channelActivity.getChannelId();
                SwitchingProvider switchingProvider2 = activityFactory.component;
                io.reactivex.rxjava3.core.Scheduler channelScroller = (io.reactivex.rxjava3.core.Scheduler) switchingProvider2.component.ioSchedulerProvider.get();
                AppComponent appComponent2 = switchingProvider2.component;
                MessageRepository channel = (MessageRepository) appComponent2.messageRepositoryProvider.get();
                SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) appComponent2.sharedPrefsStorageProvider.get();
                ViewModelErrorHandler viewModelErrorHandler2 = (ViewModelErrorHandler) appComponent2.viewModelErrorHandlerProvider.get();
                ModelSyncer modelSyncer = (ModelSyncer) appComponent2.modelSyncerProvider.get();
                return new ScrollController(channelId2, channelActivity, channelScroller, channel, sharedPrefsStorage, viewModelErrorHandler2, modelSyncer);
            case 11:
                // Builds the read observer for this channel, using the read sender and preferences
                // from the DI component.
                ChannelReadObserverFactory readObserverFactory2 = channelActivity.videoPicker;
                if (readObserverFactory2 != null) {
                    readObserverFactory = readObserverFactory2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("channelReadPutterFactory");
                }
                String channelId3 = channelActivity.getChannelId();
                SwitchingProvider switchingProvider3 = readObserverFactory.component;
                ChannelReadSender channelReadSender = (ChannelReadSender) switchingProvider3.component.channelReadSenderProvider.get();
                SharedPrefsStorage sharedPrefsStorage2 = (SharedPrefsStorage) switchingProvider3.component.sharedPrefsStorageProvider.get();
                return new ChannelReadObserver(channelId3, channelActivity, channelReadSender, sharedPrefsStorage2);
            case 12:
                // The message store needs the activity's ScrollController, so getScrollController
                // must be usable before this case runs.
                SendButtonHandlerFactory sendButtonHandlerFactory2 = channelActivity.audioPlayer;
                if (sendButtonHandlerFactory2 != null) {
                    sendButtonHandlerFactory = sendButtonHandlerFactory2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sendButtonClickedHandlerFactory");
                }
                String channelId4 = channelActivity.getChannelId();
                ScrollController messageStore = channelActivity.getScrollController();
                SwitchingProvider switchingProvider4 = sendButtonHandlerFactory.component;
                MessageRepository channel2 = (MessageRepository) switchingProvider4.component.messageRepositoryProvider.get();
                AppComponent appComponent3 = switchingProvider4.component;
                SharedPrefsStorage sharedPrefsStorage3 = (SharedPrefsStorage) appComponent3.sharedPrefsStorageProvider.get();
                ViewModelErrorHandler viewModelErrorHandler3 = (ViewModelErrorHandler) appComponent3.viewModelErrorHandlerProvider.get();
                return new ChannelMessageStore(channelId4, messageStore, channel2, sharedPrefsStorage3, viewModelErrorHandler3);
            case 13:
                return new ToolbarController(channelActivity);
            case 14:
                // The unread header decoration and the date header decoration both read from the
                // same message adapter, and they are combined into one decoration.
                MessageListAdapter messageAdapter = channelActivity.getMessageAdapter();
                ChannelViewModel viewModel2 = channelActivity.getViewModel();
                String id = channelActivity.getViewModel().getChannelId();
                UnreadHeaderDecoration headerProvider = new UnreadHeaderDecoration(channelActivity, messageAdapter, viewModel2);
                MessageListAdapter messageAdapter2 = channelActivity.getMessageAdapter();
                Resources resources = channelActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                return new CombinedHeaderDecoration(channelActivity, headerProvider, new DateHeaderDecoration(channelActivity, messageAdapter2));
            case 15:
                String id2 = channelActivity.getChannelId();
                ChannelViewModel viewModel4 = channelActivity.getViewModel();
                return new ChannelInfoProvider(channelActivity, id2, viewModel4);
            case 16:
                // Orientation 0 is horizontal, and the layout is not reversed.
                return new LinearLayoutManager(channelActivity, 0, false);
            default:
                // Any case id outside 0 to 16 lands here. It pushes the view model's current
                // unread count into the scroll controller; that value is null if the LiveData has
                // never been set.
                ScrollController messageStore2 = channelActivity.getScrollController();
                messageStore2.onItemCountChanged(channelActivity.getViewModel().getUnreadCount().getValue());
                return unit;
        }
    }
}

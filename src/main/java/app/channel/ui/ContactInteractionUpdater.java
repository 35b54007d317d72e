/*
 * Coroutine body that raises the interactions counter by one for each contact whose id appears in
 * the given list, using a single SQL statement. The statement gets one placeholder per list entry,
 * the ids are bound in list order, and the update runs inside a database transaction.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import java.util.List;

import app.comment.ContactRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContactInteractionUpdater extends SuspendLambda implements Function2 {
    public final ChannelViewModel viewModel;
    public final List contactIds;

    public ContactInteractionUpdater(
            ChannelViewModel channelViewModel,
            List list,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = channelViewModel;
        this.contactIds = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ContactInteractionUpdater(this.viewModel, this.contactIds, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContactInteractionUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ContactRepository contactRepository = viewModel.contactRepository;
        List list = contactIds;
        androidx.room.RoomDatabase database = contactRepository.contactDao.database;
        // Room's check that this blocking database work is not running inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE contact set interactions = interactions + 1 WHERE id IN (");
        // Example: three ids give "WHERE id IN (?,?,?)". A duplicate id still adds only one for
        // that contact, because IN matches each row once.
        androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
        androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement(builder.append(")").toString());
        // SQLite bind indexes start at 1.
        int i = 1;
        for (String s : (List<String>) list) {
            // A null entry is bound as NULL, which matches no row under IN.
            if (s == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, s);
            }
            i++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Keeps four untyped slots (entries, lock, states, owner) whose meaning depends on which
 * constructor built the instance, and each method casts them to the types it expects. Callers
 * therefore use only the methods that match their constructor. On the session path, entries maps a
 * key to a controller handle and states maps that handle to its record, both guarded by lock.
 * There, owner weakly holds the session core whose application handler runs disconnect and command
 * tasks. Other paths reuse the slots for an emoji metadata tree, animated state entries,
 * assignment properties, cached permission checks, a serial task chain and a surface-processing
 * node.
 */
package app.sync;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;

import androidx.camera.core.ProcessingException;

import capture.DeclineAction;
import capture.FrameRequest;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.u8_2;

import common.Strings;

import timeline.TimelineFragment;
import timeline.TimelineListener;

import rollout.AssignmentRecord;
import rollout.VariantRecord;

import flags.FlagBuilder;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import collect.FrozenList;

import playercore.PlayerCommands;

import session.CommandEntry;
import session.CommandSet;
import session.SessionCore;
import session.ControllerHandle;

import handlers.CommandRunner;

public final class ConnectionManager {

	/**
	 * Shared instance, created lazily by getInstance.
	 */
	public static ConnectionManager instance;

	public Object entries;
	public Object lock;
	public Object states;
	public Object owner;

	/**
	 * Leaves all four slots null, which buildAssignment and the permission checks read as "not set
	 * yet".
	 */
	public ConnectionManager() { }

	/**
	 * Synchronized so concurrent first calls create a single instance; code 0 takes the default
	 * branch, so owner starts as an empty ArrayDeque.
	 */
	public static synchronized ConnectionManager getInstance() {
		if (instance == null)
			instance = new ConnectionManager(0);

		return instance;
	}


	// the code selects which set of state objects this instance holds
	public ConnectionManager(int code) {
		switch (code) {
			case 6:
				lock = new collection.KeyedMap(0);
				entries = new SparseArray<>();
				states = new collection.SparseMap(null);
				owner = new collection.KeyedMap(0);
				break;
			// Case 8 binds "require" and a counter into the scope held in states, and entries
			// becomes a child scope of it.
			case 8:
				lock = new j3_2(16);
				states = new support.ScriptScope(null, (j3_2) lock);
				entries = ((support.ScriptScope) states).createChild();
				owner = new registry.ModuleRegistry(6);
				((support.ScriptScope) states).define("require", new u8_2((registry.ModuleRegistry) owner));
				((registry.ModuleRegistry) owner).modules.put("internal.platform", c1_2.e);
				((support.ScriptScope) states).define("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0d));
				break;
			// Case 9 fills lock with the state entries from addState; owner is the listener that
			// addState attaches to each animator.
			case 9:
				lock = new ArrayList();
				owner = new anim.StateAnimatorListener(this, 8);
				break;
			// Case 11 leaves every slot null.
			case 11:
				break;
			// Case 3 holds three pools of capacity 256 and an array of 32 pool entries.
			case 3:
				lock = new pool.ObjectPool(256, 0);
				entries = new pool.ObjectPool(256, 0);
				states = new pool.ObjectPool(256, 0);
				owner = new pool.PoolEntry[32];
				break;
			default:
				owner = new ArrayDeque<>();
		}
	}

	/**
	 * The session sits behind a WeakReference, so every method that reads owner checks get() for
	 * null before using it.
	 */
	public ConnectionManager(SessionCore player) {
		entries = new collection.KeyedMap();
		states = new collection.KeyedMap();
		lock = new Object();
		owner = new WeakReference(player);
	}

	// builds the emoji metadata tree from the flat metadata list
	public ConnectionManager(Typeface typeface, flatdata.EmojiListTable metadataList) {
		this.owner = typeface;
		this.lock = metadataList;
		this.states = new emoji.MetadataNode(1024);
		char[] chars;
		flatdata.FlatTable list = (flatdata.EmojiListTable) this.lock;
		// Field 6 is the metadata vector; an offset of 0 means the field is absent and count stays
		// 0.
		int offset = list.fieldOffset(6);
		int count = 0;
		if (offset != 0) {
			int vector = offset + list.position;
			// The vector's element count is stored at the position its relative offset points to.
			count = list.buffer.getInt(list.buffer.getInt(vector) + vector);
		}
		// Two chars per entry because Character.toChars writes a surrogate pair for codepoints
		// above U+FFFF; entry i uses slots i*2 and i*2+1, and a BMP codepoint fills only the
		// first.
		this.entries = chars = new char[count * 2];
		flatdata.FlatTable table = (flatdata.EmojiListTable) this.lock;
		int vectorOffset = table.fieldOffset(6);
		int length = 0;
		if (vectorOffset != 0) {
			int vector = vectorOffset + table.position;
			length = table.buffer.getInt(table.buffer.getInt(vector) + vector);
		}
		for (int i = 0; i < length; i++) {
			emoji.EmojiEntry entry = new emoji.EmojiEntry(this, i);
			flatdata.FlatTable item = entry.item();
			int codepointOffset = item.fieldOffset(4);
			// Field 4 holds the codepoint; when it is absent, codepoint 0 is written.
			Character.toChars((codepointOffset != 0 ? item.buffer.getInt(codepointOffset + item.position) : 0), chars, i * 2);
			// An entry whose codepoint count is not positive fails this check before it reaches
			// the tree, since insert uses count-1 as its last index.
			checks.Require.checkArgument("invalid metadata codepoint length", entry.codepointCount() > 0);
			((emoji.MetadataNode) this.states).insert(entry, 0, entry.codepointCount() - 1);
		}

	}

	/**
	 * The fragment sits in lock and the listener in entries; the other two slots stay null.
	 */
	public ConnectionManager(TimelineFragment fragment, TimelineListener listener) {
		lock = fragment;
		entries = listener;
		states = null;
		owner = null;
	}

	/**
	 * The camera goes in entries and the processor in lock; bindSurfaceRequests fills owner and
	 * states later.
	 */
	public ConnectionManager(common.CameraHandle config, surface.FrameProcessor surfaceEdge) {
		this.entries = config; 
		this.lock = surfaceEdge; 
	}


	/**
	 * A new key adds both map entries with a fresh future sequence; a known key only updates the
	 * commands on its existing record, so the handle passed in is ignored and the record's queue
	 * and futures are kept.
	 */
	public final void register(Object obj, ControllerHandle player, CommandSet available, PlayerCommands state) {
		synchronized (lock) {
			ControllerHandle player_ = findKey(obj);
			if (player_ == null) {
				((collection.KeyedMap) entries).put(obj, player);
				((collection.KeyedMap) states).put(player, new session.ControllerRecord(obj, new common.FutureSequence(), available, state));
			}
			else {
				session.ControllerRecord h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player_);
				com.bumptech.glide.c_2.k(h);
				h.sessionCommands = available;
				h.playerCommands = state;
			}
		}
	}


	/**
	 * owner must be the animator listener from constructor code 9; entries are appended in call
	 * order.
	 */
	public final void addState(int[] specs, ValueAnimator animator) {
		motion.StateAnimation entry = new motion.StateAnimation(specs, animator);
		animator.addListener((Animator.AnimatorListener) owner);
		((ArrayList) lock).add(entry);
	}


	/**
	 * Collects the name of each null property; with lock and owner null the message is "Missing
	 * required properties: parameterKey templateVersion".
	 */
	public final AssignmentRecord buildAssignment() {
		String missing;
		if (entries == null) {
			missing = " rolloutVariant";
		} else {
			missing = "";
		}
		if (lock == null) {
			missing = missing.concat(" parameterKey");
		}
		if (states == null) {
			missing = Strings.concat(missing, " parameterValue");
		}
		if (owner == null) {
			missing = Strings.concat(missing, " templateVersion");
		}
		if (!missing.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(missing));
		}
		return new AssignmentRecord((VariantRecord) entries, (String) lock, (String) states, (Long) owner);
	}


	/**
	 * Both maps are cleared under lock, but the futures are released and the disconnect is posted
	 * after leaving it, so the lock is not held while that work runs.
	 */
	public final void unregister(ControllerHandle player) {
		session.ControllerRecord h;
		synchronized (lock) {
			h = (session.ControllerRecord) ((collection.KeyedMap) states).remove(player);
			if (h == null) {
				return;
			}
			((collection.KeyedMap) entries).remove(h.key);
		}
		h.futures.release();
		SessionCore impl = (SessionCore) ((WeakReference) owner).get();
		// The disconnect is posted only while the session still exists and has not been released.
		if (impl != null && !impl.isReleased()) {
			media.HandlerUtil.postOrRun(impl.applicationHandler, new session.DisconnectTask(impl, player, 0));
		}
	}


	public final boolean isRegistered(ControllerHandle player) {
		boolean z;
		synchronized (lock) {
			z = ((collection.KeyedMap) states).get(player) != null;
		}
		return z;
	}


	/**
	 * Java monitors are reentrant, so register and drainCommands can call this while already
	 * holding lock.
	 */
	public final ControllerHandle findKey(Object obj) {
		synchronized (lock) {
			return (ControllerHandle) ((collection.KeyedMap) entries).get(obj);
		}
	}


	/**
	 * Unregistered handles are ignored; otherwise code i joins the pending set, which is rebuilt
	 * rather than changed in place, and the command is queued.
	 */
	public final void addCommand(ControllerHandle player, int i, session.PendingCommand playerCommand) {
		synchronized (lock) {
			session.ControllerRecord h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player);
			if (h == null) {
				return;
			}
			PlayerCommands state = h.pendingCommands;
			state.getClass();
			FlagBuilder builder = new FlagBuilder(3);
			builder.addAll(state.flags);
			builder.add(i);
			h.pendingCommands = new PlayerCommands(builder.build());
			h.commandQueue.add(playerCommand);
		}
	}


	/**
	 * The pending set is snapshotted and reset to EMPTY so the next batch starts fresh; the
	 * processing flag keeps a single drain per record running at a time.
	 */
	public final void processNext(ControllerHandle player) {
		synchronized (lock) {
			session.ControllerRecord h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player);
			if (h == null)
				return;

			PlayerCommands state = h.pendingCommands;
			h.pendingCommands = PlayerCommands.EMPTY;
			h.commandQueue.add(new session.CommandsUpdate(this, player, state));
			if (!h.processing) {
				h.processing = true;
				drainCommands(h);
			}
		}
	}


	/**
	 * Runs with lock held when called from processNext; if the session is gone the queue is left
	 * untouched.
	 */
	public final void drainCommands(session.ControllerRecord h) {
		SessionCore impl = (SessionCore) ((WeakReference) owner).get();
		if (impl == null) {
			return;
		}
		AtomicBoolean atomicBoolean = new AtomicBoolean(true);
		// Each pass clears the flag, so another pass happens only if the runner handed that flag
		// sets it back to true before the check.
		while (atomicBoolean.get()) {
			atomicBoolean.set(false);
			session.PendingCommand playeCommand = (session.PendingCommand) h.commandQueue.poll();
			if (playeCommand == null) {
				// Resetting the flag on an empty queue lets the next processNext start a new
				// drain.
				h.processing = false;
				return;
			}
			ControllerHandle player = findKey(h.key);
			AtomicBoolean atomicBoolean2 = new AtomicBoolean(true);
			session.ControllerTask task = new session.ControllerTask(impl, player, new CommandRunner(this, playeCommand, atomicBoolean2, h, atomicBoolean, 2));
			media.HandlerUtil.postOrRun(impl.applicationHandler, task);
			// Cleared once postOrRun has returned; the runner holds the same flag object.
			atomicBoolean2.set(false);
		}
	}


	/**
	 * The record is read under lock and scanned outside it; the scan matches on commandCode, and
	 * an unregistered handle gives false.
	 */
	public final boolean hasCommand(int i, ControllerHandle player) {
		session.ControllerRecord h;
		synchronized (lock) {
			h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player);
		}
		if (h != null) {
			CommandSet available = h.sessionCommands;
			com.bumptech.glide.c_2.e("Use contains(Command) for custom command", i != 0);
			Iterator it = available.commands.iterator();
			while (it.hasNext()) {
				if (((CommandEntry) it.next()).commandCode == i) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * True only if the controller's allowed player commands and the player's current available
	 * commands both contain code i, and the session is still alive.
	 */
	public final boolean isCommandAvailable(int i, ControllerHandle player) {
		session.ControllerRecord h;
		synchronized (lock) {
			h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player);
		}
		SessionCore impl = (SessionCore) ((WeakReference) owner).get();
		return h != null && h.playerCommands.contains(i) && impl != null && impl.playerWrapper.getAvailableCommands().contains(i);
	}


	/**
	 * Matches via the set's contains, so the comparison follows the entry's equality.
	 */
	public final boolean containsCommand(ControllerHandle player, CommandEntry command) {
		session.ControllerRecord h;
		synchronized (lock) {
			h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player);
		}
		if (h != null) {
			CommandSet available = h.sessionCommands;
			available.getClass();
			if (available.commands.contains(command)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Returns null for an unregistered handle.
	 */
	public final PlayerCommands getState(ControllerHandle player) {
		PlayerCommands state;
		synchronized (lock) {
			session.ControllerRecord h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player);
			if (h == null) {
				return null;
			}
			state = h.playerCommands;
		}
		return state;
	}


	public final common.FutureSequence getConfig(ControllerHandle player) {
		session.ControllerRecord h;
		synchronized (lock) {
			h = (session.ControllerRecord) ((collection.KeyedMap) states).get(player);
		}
		return h != null ? h.futures : null;
	}


	/**
	 * Copies the handles under lock so callers can iterate without holding it.
	 */
	public final FrozenList getSessions() {
		synchronized (lock) {
			return FrozenList.copyOf(((collection.KeyedMap) entries).values());
		}
	}


	/**
	 * The result is cached as a Boolean in entries on the first call, so later calls skip the
	 * check even with another context; 0 is PERMISSION_GRANTED and log level 3 is DEBUG.
	 */
	public final boolean hasWakeLockPermission(Context context) {
		if (entries == null)
			entries = (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);

		if (!(boolean) entries && Log.isLoggable("FirebaseMessaging", 3)) {
			Log.d("FirebaseMessaging", 
				"Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (boolean) entries;
	}


	/**
	 * Same caching pattern as the wake-lock check, kept in states instead.
	 */
	public final boolean hasNetworkStatePermission(Context context) {
		if (states == null)
			states = (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);

		if (!(boolean) states && Log.isLoggable("FirebaseMessaging", 3)) {
			Log.d("FirebaseMessaging", 
				"Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (boolean) states;
	}


	/**
	 * states serves as the monitor and entries as the chain tail: each task runs after the
	 * previous one, and entries is swapped for a continuation so the next submission waits on this
	 * one.
	 */
	public final tasks.DeferredResult submitTask(Callable task) {
		synchronized (states) {
			tasks.DeferredResult result = ((tasks.Deferred) entries).continueWith((Executor) lock, new support.CallableStep(20, this, task));
       		entries = result.continueWith((Executor) lock, new callbacks.ChainStep(this, 5));
        	return result;
		}
    }


	/**
	 * Same chaining as submitTask, but the first step is attached through continueWithTask.
	 */
	public final tasks.DeferredResult submitTaskNow(Callable task) {
		synchronized (states) {
			tasks.DeferredResult result = ((tasks.Deferred) entries).continueWithTask((Executor) lock, new support.CallableStep(20, this, task));
       		entries = result.continueWith((Executor) lock, new callbacks.ChainStep(this, 5));
        	return result;
		}
    }


	public final void startProcessing() {

		surface.GlFrameProcessor processor = (surface.GlFrameProcessor) (surface.FrameProcessor) lock;

		// getAndSet makes the release one-shot; a second call skips dispatching to the processor
		// but still schedules the follow-up runnable below.
		boolean wasReleased = processor.released.getAndSet(true);

		if (!wasReleased) {

			processor.executeSafely(
				new runnables.DispatchRunnable(processor, 16),
				new app.observers.FallbackAction(2)
			);

		}

		androidx.camera.extensions.internal.sessionprocessor.d_2
			.r().execute(new runnables.DispatchRunnable(this, 19));
	}


	/**
	 * Requires the main thread; the request and a fresh output map replace owner and states, so
	 * outputs from a previous call are dropped.
	 */
	public final surface.OutputMap bindSurfaceRequests(surface.ProcessorInput request) {

		lifecycle.ViewModelFactories.checkMainThread();

		owner = request;
		states = new surface.OutputMap();

		Iterator it = request.configs.iterator();
		surface.OutputEdge edge;

		while (true) {

			boolean hasNext = it.hasNext();
			// Reassigned on every pass, so after the loop edge is the input edge even when there
			// are no configs.
			edge = request.inputEdge;

			if (!hasNext) {
				break;
			}

			surface.TargetConfig config = (surface.TargetConfig) it.next();
			AbstractMap outputs = (surface.OutputMap) states;

			Rect crop = config.cropRect;

			Matrix newMatrix = new Matrix(edge.sensorTransform);

			RectF viewPortRectF = new RectF(crop);

			RectF sensorRectF = geometry.Transforms.baseRect;

			Size size = config.size;

			RectF rectF = new RectF(0f, 0f, size.getWidth(), size.getHeight());

			int rotation = config.rotationDegrees;
			boolean mirroring = config.mirroring;

			// The sensor transform is followed by the mapping from crop rect to output rect,
			// including rotation and mirroring.
			newMatrix.postConcat(geometry.Transforms.rectToRect(rotation, viewPortRectF, rectF, mirroring));

			// The rotated crop must match the output's aspect ratio; a 640x480 crop rotated 90
			// becomes 480x640, which fits a 480x640 output.
			checks.Require.check(geometry.Transforms.isAspectRatioMatching(
				geometry.Transforms.rotateSize(rotation, new Size(crop.width(), crop.height())), false, size));

			support.SpecBuilder builder = edge.streamSpec.toBuilder();
			builder.resolution = size;
			common.StreamConfig spec = builder.build();

			int targets = config.targets;
			int format = config.format;

			Rect rect = new Rect(0, 0, size.getWidth(), size.getHeight());

			// Input rotation 90 and config rotation 90 give relative rotation 0.
			int relativeRotation = edge.rotation - rotation;

			// Mirrored only when input and config mirroring differ.
			boolean mirrored = edge.mirrored != mirroring;

			outputs.put(config, new surface.OutputEdge(targets, format, spec, newMatrix, false, rect, relativeRotation, -1, mirrored));

		}

		surface.OutputMap output = (surface.OutputMap) states;

		FrameRequest frameRequest = edge.createRequest((common.CameraHandle) entries);

		frameRequest.setTransformationListener(
			androidx.camera.extensions.internal.sessionprocessor.d_2.r(),
			new surface.TransformationListener(output)
		);

		try {

			if (false) {
				throw (ProcessingException) null;
			}

			surface.GlFrameProcessor impl = (surface.GlFrameProcessor) (surface.FrameProcessor) lock;

			// A released processor declines the request at once; otherwise the decline action is
			// the fallback when execution fails.
			if (impl.released.get()) {

				frameRequest.decline();

			} else {

				impl.executeSafely(
					new runnables.BoundRunnable(29, impl, frameRequest),
					new DeclineAction(frameRequest, 1)
					);
			}

		} catch (ProcessingException e) {

			com.bumptech.glide.e_2.o("SurfaceProcessorNode", "Failed to send SurfaceRequest to SurfaceProcessor.", e);

		}

		// Each output is linked to its consumer, then gets a listener bound to this node, the
		// input edge and that entry.
		for (Map.Entry entry : (Set<Map.Entry>) ((surface.OutputMap) states).entrySet()) {
			linkConsumer(edge, entry);
			((surface.OutputEdge) entry.getValue()).addInvalidatedListener(new app.observers.InvalidationAction(6, this, edge, entry));
		}

		return (surface.OutputMap) states;
	}


	// runs each statement and resolves the values that still need evaluation
	public final com.google.android.gms.internal.measurement.n_2 executeCommands(support.ScriptScope scope, c3_2... statements) {

	    // With no statements this initial value is returned unchanged; otherwise only the last
	    // statement's result is returned.
	    com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.f;

	    for (c3_2 statement : statements) {

	        result = f3_2.d(statement);
	        f3_2.q((support.ScriptScope) states);

	        // Results of these two types are resolved again through lock within the given scope.
	        if (result instanceof com.google.android.gms.internal.measurement.o_2
	                || result instanceof com.google.android.gms.internal.measurement.m_2) {
	            result = ((j3_2) lock).z(scope, result);
	        }
	    }

	    return result;

	}


	public final void linkConsumer(surface.OutputEdge t, Map.Entry entry) {
		surface.OutputEdge edge = (surface.OutputEdge) entry.getValue();
	    Size surfaceSize = t.streamSpec.resolution;
	    int format = ((surface.TargetConfig) entry.getKey()).format;
	    Rect cropRect = ((surface.TargetConfig) entry.getKey()).cropRect;
	    int rotationDegrees = ((surface.TargetConfig) entry.getKey()).rotationDegrees;
	    boolean mirroring = ((surface.TargetConfig) entry.getKey()).mirroring;
	    common.CameraHandle camera = null;
	    // The camera is passed along only when the input edge has a camera transform.
	    if (t.hasCameraTransform) {
	        camera = (common.CameraHandle) entries;
	    }

	    edge.getClass();
	    lifecycle.ViewModelFactories.checkMainThread();
	    edge.ensureOpen();
	    // consumerLinked is set right after this check, so a second link of the same edge fails.
	    checks.Require.checkState("Consumer can only be linked once.", !edge.consumerLinked);
	    edge.consumerLinked = true;
	    surface.DeferredOutput node = edge.surface;

	    // The link runs once the output's surface future completes; the transform and the callback
	    // both use the same executor.
	    futures.FutureChains.addCallback(
	    	futures.FutureChains.transformAsync(node.surfaceFuture(), new surface.LinkFunction(edge, node, format, surfaceSize, cropRect, rotationDegrees, mirroring, camera), androidx.camera.extensions.internal.sessionprocessor.d_2.r()),
	    	new surface.LinkCallback(this, 0),
	    	androidx.camera.extensions.internal.sessionprocessor.d_2.r());
	}



}

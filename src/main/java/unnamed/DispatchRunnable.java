/*
 * Runs one of several unrelated deferred actions, chosen by the kind given at construction,
 * against a single untyped payload that run() casts to whatever type that kind expects. Kinds 0 to
 * 9 cover a layout request, a remote callback registration, a check on whether a command queue has
 * drained, a host callback, a one-time report, an executor hand-off, an ad failure, a signal
 * timeout, starting video playback and saving a rotated image. Any other kind deletes a GL
 * texture. A payload of the wrong type for its kind throws ClassCastException inside run().
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.ralviria.foldergallery.activity.RotateActivity;

import java.io.File;
import java.util.LinkedHashMap;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(), and each value fixes the type payload must have.
     */
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        // Becomes true only when the processor has no active work, and it decides whether case 2
        // reports completion.
        boolean loggedOut=false;
        switch (kind) {
            case 0:
                PendingLayoutView pendingView = ((ViewOwner) payload).view;
                // With no view attached there is nothing to lay out, so the case ends without
                // effect.
                if (pendingView != null) {
                    pendingView.layoutRequested = true;
                    pendingView.requestLayout();
                    return;
                }
                break;
            case 1:
                try {
                    InvalidationClient service = ((InvalidationClient) payload);
                    InvalidationService invalidationService = service.remoteService;
                    // Without a bound remote service nothing is registered and no observer is
                    // added.
                    if (invalidationService != null) {
                        // The observer is added only after registration returns, since a
                        // RemoteException jumps past it.
                        service.clientId = invalidationService.registerCallback(service.callback, service.name);
                        ((InvalidationClient) payload).tracker.addObserver(((InvalidationClient) payload).observer);
                    }
                } catch (RemoteException e) {
                    // A failed registration is logged and swallowed, which leaves the client
                    // without an id or observer.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }

                break;
            case 2:
                CommandDispatcher dispatcher = (CommandDispatcher) payload;
                WorkLog logger = WorkLog.get();
                String tag = CommandDispatcher.TAG;
                logger.debug(tag, "Checking if commands are complete.");
                dispatcher.checkThread();
                // The intents list is the lock for the whole check, so the removal, the emptiness
                // tests and processCommand all see one consistent queue.
                synchronized (dispatcher.intents) {
                    if (dispatcher.currentIntent != null) {
                        logger = WorkLog.get();
                        logger.debug(tag, String.format("Removing command %s", new Object[]{dispatcher.currentIntent}));
                        // The finished command must be at the head of the queue. A mismatch means
                        // the queue and currentIntent disagree, and it is treated as fatal.
                        if (!((Intent) dispatcher.intents.remove(0)).equals(dispatcher.currentIntent)) {
                            throw new IllegalStateException("Dequeue-d command is not the first.");
                        }
                        dispatcher.currentIntent = null;
                    }

                    WorkProcessor processor = (WorkProcessor) ((WorkManagerHolder) dispatcher.workManager).processor;
                    CommandHandler handler = dispatcher.commandHandler;
                    boolean hasPendingCommands;
                    // The handler's pending commands are read under its own lock, nested inside
                    // the intents lock.
                    synchronized (handler.lock) {
                        hasPendingCommands = !handler.pendingCommands.isEmpty();
                    }
                    // Completion needs all three to be empty: pending handler commands, queued
                    // intents and the processor's active work. For example, an empty queue while
                    // the processor still runs one item does not signal completion.
                    if (!hasPendingCommands && dispatcher.intents.isEmpty()) {
                        synchronized (processor.lock) {
                            if (processor.activeWork.isEmpty()) {
                                loggedOut = true;
                            }
                        }
                        if (loggedOut) {
                            WorkLog.get().debug(tag, "No more commands & intents.");

                            // The listener is optional. When it is null, completion is only
                            // logged.
                            CompletionListener listener = dispatcher.completedListener;
                            if (listener != null) {
                                ((SystemAlarmService) listener).onAllCommandsCompleted();
                            }
                            break;
                        }
                    }

                    // This is reached when work is still pending or active. A new command starts
                    // only if an intent is queued.
                    if (!dispatcher.intents.isEmpty()) {
                        dispatcher.processCommand();
                    }
                }
                break;
            case 3:
                CallbackHost host = (CallbackHost) payload;
                if (host.callback != null) {
                    ((HostCallbackImpl) host.callback).invoke();
                    return;
                }
                break;
            case 4:
                String app = (String) payload;
                PingReporter reporter = AdGlobals.instance.pingers.getReporter();
                // A request is sent only when reportedIds lacks this id. This case does not add
                // the id to the set itself.
                if (!reporter.reportedIds.contains(app)) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    String sdkVersion = reporter.sdkVersion;
                    linkedHashMap.put("sdkVersion", sdkVersion);
                    linkedHashMap.put("", app);
                    reporter.send(reporter.buildUrl(reporter.baseUrl, linkedHashMap), null);
                }
                break;
            case 5:
                TaskRunner runner = (TaskRunner) payload;
                // The runner is not run here. A new kind-5 QueuedRunnable for it is posted to the
                // runner's own executor.
                runner.executor.execute(new QueuedRunnable(runner, 5));
                return;
            case 6:
                AdRequestTask requestServer = (AdRequestTask) payload;
                ((AdFailureListener) requestServer.listenerHolder.listener).onAdFailed(AdUtil.createError(6, null, null));
                break;
            case 7:
                SignalCollector collector=(SignalCollector)payload;
                // fail runs while this thread holds the collector's monitor, so it cannot
                // interleave with other code synchronized on the collector.
                synchronized (collector) {
                    collector.fail("Signal collection timeout.", 3);
                }
                break;
            case 8:
                EditVideoActivity editVideoActivity = (EditVideoActivity) payload;
                editVideoActivity.preparePlaybackMusic();
                editVideoActivity.playbackController.play();
                break;
            case 9:
                // The view is rendered to a bitmap and written as a PNG first. Only then is the
                // follow-up posted to the UI thread with the file, so it sees a finished file.
                Bitmap bitmap = BitmapUtils.fromView(((RotateActivity)payload).ivPhotoEditRotate);
                File fileTemp = new File(StoragePaths.createImagePath((RotateActivity)payload));
                BitmapUtils.save(bitmap, fileTemp, Bitmap.CompressFormat.PNG);
                ((RotateActivity)payload).runOnUiThread(new FileTaskRunnable(this,fileTemp,6));
                break;
            default:
                // Every kind outside 0 to 9 lands here. GLES20 needs a current GL context on the
                // calling thread, and the id is set to -1 afterwards to mark the texture as gone.
                GLES20.glDeleteTextures(1, new int[]{((GlTexture)payload).textureId}, 0);
                ((GlTexture)payload).textureId = -1;
                break;
        }
    }

    /**
     * The arguments come as payload then kind, the reverse of the field order.
     */
    public DispatchRunnable(Object payload, int kind){
        this.kind=kind;
        this.payload=payload;
    }
}

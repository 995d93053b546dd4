// Stand-in for mobile-ffmpeg's FFmpeg class (com.arthenica.mobileffmpeg, not served by any
// registry). Instead of the bundled native library it runs the host's ffmpeg binary (system
// property "ffmpeg.path", else "ffmpeg" on the PATH), one execution at a time in submission order.
// Output lines go to Config's log callback on the runner thread; the exit code goes to the
// ExecuteCallback on the main thread, or execute() returns it. cancel() stops the running
// execution and drops the queued ones, each reported as Config.RETURN_CODE_CANCEL.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";
    private static final ExecutorService runner = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ffmpeg-runner");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicLong nextId = new AtomicLong(1);
    private static final Object lock = new Object();
    // Submitted and not yet started, in submission order.
    private static final ArrayDeque<Execution> queued = new ArrayDeque<>();
    private static Execution running;

    /** Queues the command and returns its execution id at once. */
    public static long executeAsync(String[] args, ExecuteCallback callback) {
        Execution execution = new Execution(nextId.getAndIncrement(), args, callback);
        synchronized (lock) {
            queued.add(execution);
        }
        runner.execute(execution);
        return execution.id;
    }

    /** Runs the command after the ones queued before it and returns its return code. */
    public static int execute(String[] args) {
        Execution execution = new Execution(nextId.getAndIncrement(), args, null);
        synchronized (lock) {
            queued.add(execution);
        }
        try {
            runner.submit(execution).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
        return execution.returnCode;
    }

    /** Stops the running execution (SIGTERM) and drops the queued ones. */
    public static void cancel() {
        List<Execution> dropped;
        Process process = null;
        synchronized (lock) {
            dropped = new ArrayList<>(queued);
            queued.clear();
            if (running != null) {
                running.cancelled = true;
                process = running.process;
            }
        }
        if (process != null) {
            // Not Process.destroy(): that also closes the streams under the reader.
            process.toHandle().destroy();
        }
        // Reported from the runner, after the running execution's own result, to keep the order.
        runner.execute(() -> {
            for (Execution execution : dropped) {
                execution.deliver(Config.RETURN_CODE_CANCEL);
            }
        });
    }

    private static final class Execution implements Runnable {
        final long id;
        final String[] args;
        final ExecuteCallback callback;
        // What deliver() was given; a run dropped by cancel() before it started keeps this one.
        volatile int returnCode = Config.RETURN_CODE_CANCEL;
        // Guarded by lock.
        boolean cancelled;
        Process process;

        Execution(long id, String[] args, ExecuteCallback callback) {
            this.id = id;
            this.args = args;
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized (lock) {
                if (!queued.remove(this)) {
                    return; // dropped by cancel(), already reported
                }
                running = this;
            }
            int returnCode;
            try {
                returnCode = execute();
            } finally {
                synchronized (lock) {
                    running = null;
                }
            }
            deliver(returnCode);
        }

        private int execute() {
            List<String> command = new ArrayList<>();
            command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
            command.add("-nostdin");
            command.addAll(Arrays.asList(args));
            ProcessBuilder builder = new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectErrorStream(true);
            Process started;
            try {
                started = builder.start();
            } catch (IOException e) {
                Log.e(TAG, "cannot start ffmpeg: " + e.getMessage());
                return 1;
            }
            boolean stop;
            synchronized (lock) {
                process = started;
                stop = cancelled;
            }
            if (stop) {
                started.toHandle().destroy();
            }
            readOutput(started);
            int exitCode;
            while (true) {
                try {
                    exitCode = started.waitFor();
                    break;
                } catch (InterruptedException e) {
                    // the runner thread is never interrupted on purpose; keep waiting
                }
            }
            synchronized (lock) {
                return cancelled ? Config.RETURN_CODE_CANCEL : exitCode;
            }
        }

        /** Reads until end of stream, splitting on '\r' and '\n' (ffmpeg ends stats lines with '\r'). */
        private void readOutput(Process started) {
            StringBuilder line = new StringBuilder();
            try (Reader reader = new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8)) {
                char[] buffer = new char[4096];
                int count;
                while ((count = reader.read(buffer)) != -1) {
                    for (int i = 0; i < count; i++) {
                        char c = buffer[i];
                        if (c == '\r' || c == '\n') {
                            emit(line);
                        } else {
                            line.append(c);
                        }
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "reading ffmpeg output: " + e.getMessage());
            }
            emit(line);
        }

        private void emit(StringBuilder line) {
            if (line.length() == 0) {
                return;
            }
            String text = line.toString();
            line.setLength(0);
            LogCallback logCallback = Config.logCallback;
            if (logCallback != null) {
                logCallback.apply(new LogMessage(id, text));
            }
        }

        void deliver(int returnCode) {
            this.returnCode = returnCode;
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(id, returnCode));
        }
    }
}

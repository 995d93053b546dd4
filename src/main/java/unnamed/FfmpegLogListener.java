package unnamed;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.ralviria.foldergallery.service.SerVideoCre;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the "time=hh:mm:ss.cc" of FFmpeg's progress lines into the percentage of the video made,
 * shown in the notification (id 1001) and on the progress screen. Lines of the audio merge are
 * skipped; so are those of any later FFmpeg run once the encode has started (the log callback
 * stays installed after this service has finished), and all lines once making the video is
 * cancelled.
 */
public class FfmpegLogListener implements LogCallback {
    public final SerVideoCre service;
    private final Pattern pattern;
    private long encodeId = -1;

    public FfmpegLogListener(SerVideoCre service) {
        this.service = service;
        this.pattern = Pattern.compile(service.timePattern);
    }

    @Override
    public void apply(LogMessage message) {
        // After a cancel (STOP) the encode may still run: its progress is no longer shown.
        if (service.audioMerging || PrefsManager.getInstance(service).isEnabled()) {
            return;
        }
        if (encodeId == -1) {
            encodeId = message.getExecutionId();
        } else if (encodeId != message.getExecutionId()) {
            return;
        }
        Matcher matcher = pattern.matcher(message.getText());
        if (!matcher.find() || service.videoDuration <= 0) {
            return;
        }
        // "time=00:01:05.40"
        String[] parts = matcher.group().substring(5).split(":");
        float seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Float.parseFloat(parts[2]);
        int percent = Math.min(99, (int) (seconds * 100 / service.videoDuration));
        service.notificationBuilder.setProgress(100, percent, false);
        service.notificationManager.notify(1001, service.notificationBuilder.build());
        ProgressCallback callback = service.app.progressCallback;
        if (callback != null) {
            callback.onProgress(percent);
        }
    }
}

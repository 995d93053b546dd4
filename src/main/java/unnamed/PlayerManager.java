package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.util.HashMap;

/**
 * Holds the app's video player under key 4097; ExoPlayerActivity releases it on Back.
 */
public class PlayerManager {
    public static final int VIDEO_PLAYER = 4097;
    public static PlayerManager instance;
    public final HashMap<Integer, SimpleExoPlayer> players = new HashMap<>();

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /**
     * A new player for source, shown in playerView. One left from an earlier screen is released.
     */
    public SimpleExoPlayer createPlayer(Context context, PlayerView playerView, MediaSource source) {
        SimpleExoPlayer old = players.remove(VIDEO_PLAYER);
        if (old != null) {
            old.release();
        }
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        playerView.setPlayer(player);
        player.setMediaSource(source);
        players.put(VIDEO_PLAYER, player);
        return player;
    }

    /**
     * The source of a local video file. A file that cannot be read throws here, so the player
     * screen reports it and closes at once.
     */
    public static MediaSource buildMediaSource(Context context, Uri uri) {
        if (!new File(uri.getPath()).canRead()) {
            throw new IllegalArgumentException("Cannot read " + uri);
        }
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, userAgent))
                .createMediaSource(MediaItem.fromUri(uri));
    }

    public void prepareAll() {
        for (SimpleExoPlayer player : players.values()) {
            player.prepare();
        }
    }
}

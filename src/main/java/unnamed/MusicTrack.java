package unnamed;

/**
 * A music track: file path, song name and length in milliseconds.
 */
public class MusicTrack {
    public String path;
    public String name;
    public long duration;
}

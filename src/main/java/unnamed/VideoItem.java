package unnamed;

/**
 * One made video of My videos.
 */
public class VideoItem {
    public String path;
    public String name;
    /**
     * MediaStore _id of the file, -1 when MediaStore does not list it.
     */
    public long id = -1;
    /**
     * Last modified, ms since the epoch.
     */
    public long date;
    public long duration;
    public long size;
    public boolean selected = false;
}

package unnamed;

import org.json.JSONObject;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class StateJson {
    public static JSONObject ofBounds(int x, int y, int width, int height) {
        return null;
    }
}

package unnamed;

import android.view.View;
import org.json.JSONObject;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface TreeWalker {
    void visitView(View view, ViewNodeProcessor processor, JSONObject viewObject, boolean recursive);
}

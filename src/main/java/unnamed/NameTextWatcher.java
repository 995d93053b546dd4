package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.video.videos.photo.slideshow.R;

/**
 * The save dialog's name field: marks a name holding a character a file name may not hold, and
 * clears the mark once it is gone.
 */
public class NameTextWatcher implements TextWatcher {
    public final EditVideoActivity activity;

    public NameTextWatcher(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = s.toString();
        for (String character : ForbiddenCharacters.CHARACTERS) {
            if (name.contains(character)) {
                activity.edtRename.setError(activity.getString(R.string.name_file_can_not_contain_character));
                return;
            }
        }
        activity.edtRename.setError(null);
    }
}

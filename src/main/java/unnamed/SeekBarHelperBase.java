package unnamed;

import android.util.AttributeSet;
import android.widget.SeekBar;

/** Declaration for unreachable code (AppCompatSeekBarHelper): only what it names. */
public class SeekBarHelperBase {
    public SeekBarHelperBase(SeekBar seekBar) {}

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {}
}

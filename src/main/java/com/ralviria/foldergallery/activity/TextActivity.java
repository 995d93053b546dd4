/*
 * Lets the user type text, pick a font from the assets/fonts folder and choose a colour, then
 * sends the result as a TextData through EventBus. initViews fills a three-row font grid that
 * scrolls sideways. When the intent carries an EDIT_TEXT extra, it also preloads the editor with
 * that text, colour and font. onViewClick handles the back, colour and OK views, whose clicks
 * arrive through TextActivity_ViewBinding. OK posts EDIT_TEXT or ADD_TEXT depending on whether the
 * editor was preloaded, hides the keyboard and closes the screen.
 */
package com.ralviria.foldergallery.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralviria.foldergallery.adapters.FontAdapter;
import com.ralviria.foldergallery.photoeditor.TextData;
import com.video.videos.photo.slideshow.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import yuku.ambilwarna.AmbilWarnaDialog;

import unnamed.BaseActivity;
import unnamed.ColorPickedListener;
import unnamed.DisplayUtils;
import unnamed.FontListener;
import unnamed.MessageEvent;

public class TextActivity extends BaseActivity implements FontListener {

    public List fontList;
    public FontAdapter fontAdapter;
    @BindView(R.id.edtView)
    public EditText edtView;
    @BindView(R.id.txtColor)
    public TextView txtColor;
    @BindView(R.id.rvFont)
    public RecyclerView rvFont;
    /**
     * True only when initViews found an EDIT_TEXT extra; it decides which event type OK posts.
     */
    public boolean editing;
    /**
     * A file name inside assets/fonts; OK falls back to the fourth listed font while it is null or
     * empty.
     */
    public String fontName;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public final void initViews() {
        String[] strArr = null;
        try {
            // Font names are the asset file names, and the same name later builds the path
            // "fonts/" plus name.
            strArr = getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.fontList = Arrays.asList(strArr);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The fonts fill three rows that scroll sideways.
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.fontAdapter = new FontAdapter(this, this.fontList, this);
        this.rvFont.setLayoutManager(gridLayoutManager);
        this.rvFont.setAdapter(this.fontAdapter);
        TextData d = this.getIntent().getParcelableExtra("EDIT_TEXT");
        if (d != null) {
            this.editing = true;
            this.edtView.setTextColor(d.color);
            this.fontName = d.fontName;
            this.edtView.setTypeface(Typeface.createFromAsset
                    (this.getAssets(), new StringBuilder
                            ("fonts/").append(d.fontName).toString()));
            this.edtView.setText(d.text);
            // Places the cursor after the existing text.
            this.edtView.setSelection(d.text.length());
            // The colour swatch is a rounded rectangle with 10dp corners and a 1dp dark outline,
            // filled with the saved colour.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(10.0F));
            gradientDrawable.setStroke(DisplayUtils.dpToPx(1.0F),
                    Color.parseColor("#19181c"));
            gradientDrawable.setColor(d.color);
            this.txtColor.setBackground(gradientDrawable);
            // Marks the matching font as selected in the adapter; the loop checks the whole list,
            // so the last matching name wins.
            for (int i = 0; i < this.fontList.size(); i++) {
                if (d.fontName.equals(this.fontList.get(i))) {
                    this.fontAdapter.selectedPosition = i;
                    this.fontAdapter.notifyDataSetChanged();
                }
            }
        } else {
            this.editing = false;
        }
    }

    @OnClick
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivbackAddText) {
            // hideSoftInputFromWindow returns true only when it actually hid the keyboard, so the
            // first back tap just closes the keyboard and a second tap leaves the screen.
            boolean keyboardVisible = false;
            try {
                InputMethodManager mgr = (InputMethodManager)
                        this.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboardVisible = mgr.hideSoftInputFromWindow(edtView.
                        getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!keyboardVisible) {
                this.onBackPressed();
            }
        } else if (id == R.id.txtColor) {
            // The picker opens on the editor's current text colour.
            new AmbilWarnaDialog(this, this.edtView.
                    getCurrentTextColor(), new ColorPickedListener
                    (this, 14)).show();
        } else if (id == R.id.txtOk) {
            if (TextUtils.isEmpty(this.fontName)) {
                // With no font chosen, the entry at index 3 is used, which needs at least four
                // font files.
                this.fontName = this.fontList.get(3).toString();
            }
            // The line count is taken from the EditText's current layout.
            TextData obj = new TextData(edtView.
                    getText().toString(), edtView.
                    getCurrentTextColor(), edtView.
                    getLineCount(), this.fontName);
            if (this.editing) {
                EventBus.getDefault().post(new MessageEvent("EDIT_TEXT", obj));
            } else {
                EventBus.getDefault().post(new MessageEvent("ADD_TEXT", obj));
            }
            View currentFocus = this.getCurrentFocus();
            // Hiding the keyboard needs a window token. With nothing focused, a zero-size EditText
            // tagged keyboardTagView is added to the decor view once, found again by tag on later
            // calls, and focused to supply the token.
            if (currentFocus == null) {
                Window window = this.getWindow();
                View decorView = window.getDecorView();
                currentFocus = decorView.
                        findViewWithTag("keyboardTagView");
                if (currentFocus == null) {
                    currentFocus = new EditText(this);
                    currentFocus.setTag("keyboardTagView");
                    ((ViewGroup) decorView).addView(currentFocus, 0, 0);
                }
                currentFocus.requestFocus();
            }
            InputMethodManager inputMethodManager = (InputMethodManager)
                    DisplayUtils.getAppContext().getSystemService
                            ("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.
                        getWindowToken(), 0);
            }
            this.onBackPressed();
        }
    }
}

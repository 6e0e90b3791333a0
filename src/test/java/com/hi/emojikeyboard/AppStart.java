/*
 * Runs a single Robolectric test that drives the real keyboard service against an EditText in a
 * plain Activity. The steps follow the order the framework uses: connect the input, create the
 * input view, start it, attach it to a window, run pending main-looper work, and only then draw.
 * The settings activity is drawn next, at the keyboard panel's width.
 */
package com.hi.emojikeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hi.emojikeyboard.setting.Setting;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric plays the host. It binds the keyboard service to a text field and shows
 * its input view, opens the settings screen, and saves a picture of each under target/.
 * Run with: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() takes the activity up to resumed, so the field can take focus and open an input
        // connection.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        LinearLayout screen = new LinearLayout(host);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(field);
        host.setContentView(screen);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        // This call fills info with the field's editor details, which startInput then passes to
        // the service.
        InputConnection ic = field.onCreateInputConnection(info);
        InputMethodService ime = Robolectric.buildService(EmojiKeyboardService.class).create().get();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(ic, info);
        View input = ime.onCreateInputView();
        // The input view is started only after it has been created, as the framework would do.
        ime.onStartInputView(info, false);
        // The pager fills its pages once the panel is in a window.
        screen.addView(input);
        // Runs the work posted to the main looper so the pages exist before the panel is drawn.
        ShadowLooper.idleMainLooper();
        // The panel is drawn at its size after layout; save falls back to 1 px if a side is zero.
        save(input, input.getWidth(), input.getHeight(), "keyboard.png");

        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The height is capped at twice the width: for a panel 1233 px wide, the settings picture
        // is at most 2466 px tall.
        save(setting.getWindow().getDecorView(), input.getWidth(), 2 * input.getWidth(), "settings.png");
    }

    private static void save(View view, int width, int height, String name) throws Exception {
        // The width is fixed exactly, while the height is the content's own height up to the given
        // bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max guards against Bitmap.createBitmap, which throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so that transparent areas of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // The path is resolved against the working directory, and mkdirs creates target if it is
        // missing.
        File file = new File("target", name).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}

/*
 * Renders a BaseKeyboard's keys and turns touches into key events for a KeyboardListener. Keys are
 * painted into an off-screen bitmap, and only the accumulated dirty rectangle is repainted.
 * Touches go through onTouchEvent to handleTouch, which picks a key with findNearestKey, tracks
 * multi-tap cycling and hold times, and posts long-press, repeat and preview messages to a
 * Handler. On release, handleKey delivers the result. A long-press popup holds a nested
 * KeyboardView, and while it is open this view translates touches and forwards them to it.
 * setKeyboard must be called before touches or key drawing do anything; applyTheme must be called
 * before a long-press popup is built, because showPopup reads the theme.
 */
package com.hi.emojikeyboard.ui.frame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hi.emojikeyboard.AttrIds;
import com.hi.emojikeyboard.DrawableIds;
import com.hi.emojikeyboard.KeyboardAttrs;
import com.hi.emojikeyboard.R;
import com.hi.emojikeyboard.ViewIds;

import app.glyph.DisplayStrategyHolder;
import app.glyph.GlyphDrawable;
import app.glyph.MappedKey;
import app.glyph.ResourceHelper;
import app.glyph.ThemeManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements OnClickListener only so that a click on a registered view dismisses the long-press
 * popup.
 */
public class KeyboardView extends View implements View.OnClickListener {

    /**
     * Sentinel for "no key". It is used for key indices and to pre-fill the code arrays handed to
     * the listener.
     */
    private static final int NOT_A_KEY = -1;

    /**
     * Window in milliseconds. A second press on the same multi-code key within this time of
     * lastKeyTime advances multiTapIndex instead of starting over.
     */
    private static final int MULTITAP_INTERVAL = 800;

    /**
     * Long-press delay in milliseconds, used instead of the system timeout when isExtended() is
     * true.
     */
    private static final int LONGPRESS_DELAY_FUNCTIONS_ROW = 200;

    /**
     * What codes posted to handler. MSG_SINGLE_TAP has package visibility; the others are private
     * to this class.
     */
    static final int MSG_SINGLE_TAP = 0;

    private static final int MSG_SHOW_PREVIEW = 1;

    private static final int MSG_REMOVE_PREVIEW = 2;

    private static final int MSG_REPEAT = 3;

    private static final int MSG_LONGPRESS = 4;

    private static final int [] KEY_REPEAT_STATE = { -4 };
    private static final int [] KEY_MODIFIER_STATE = { -150 };

    /**
     * Drawable state set on the preview background when the previewed key has popupFlags.
     */
    private static final int [] LONG_PRESS_STATE = { android.R.attr.state_long_pressable };

    /**
     * Read once when the class loads and shared by every instance.
     */
    private static int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    /**
     * Sizes nearestDistances and the code array passed to listener.onKey; each array is sized from
     * this value when it is created.
     */
    public static int nearestKeyCount = 12;

    /**
     * Loaded lazily by loadCustomTypeface and shared by all instances; stays null if loading
     * fails.
     */
    static Typeface customTypeface = null;

    /**
     * Typeface for labels of more than one character on keys with a single code.
     */
    static Typeface boldTypeface = Typeface.DEFAULT_BOLD;

    /**
     * Window position of this view plus popupLeft/popupTop. It is computed on the first preview
     * and cleared on detach so that it is measured again.
     */
    private int[] previewLocation;
    private View popupContent;
    /**
     * Nested view found inside popupContent; it receives forwarded touches while the popup shows.
     */
    private KeyboardView popupKeyboard;
    boolean popupShowing;
    /**
     * Set on a nested popup keyboard by its parent so that its key previews are placed relative to
     * where the popup sits; zero for a top-level view.
     */
    private int popupLeft;
    private int popupTop;
    /**
     * Offset from this view's coordinates to the popup keyboard's coordinates; obtainPopupEvent
     * subtracts it from forwarded touches.
     */
    private int popupDx;
    private int popupDy;
    private int[] popupLocation;
    /**
     * Array copy of keyboard.getKeys() made in setKeyboard; all key indices in this class refer to
     * it.
     */
    BaseKey [] keys;
    KeyboardListener listener;
    /**
     * Squared distance limit for distance-based key matching, derived from the average key size in
     * setKeyboard.
     */
    private int touchThreshold;
    private int previewX;
    private int previewY;
    /**
     * Screen Y of this view. It is used to detect a preview that would start above the top of the
     * screen.
     */
    private int screenY;
    /**
     * True after a cancel, after a long-press popup opens, or after setKeyboard. handleTouch then
     * ignores events until the next DOWN or CANCEL.
     */
    boolean cancelled;
    /**
     * Key just passed to invalidateKey. redrawBuffer uses it to paint only that key when the clip
     * covers nothing else.
     */
    private BaseKey dirtyKey;
    boolean inMultiTouch;
    /**
     * Raw coordinates of the last event handled with a single pointer. They are used to synthesize
     * an UP when a second pointer appears, and for the popup's first touch.
     */
    private float lastX;
    private float lastY;
    /**
     * Multi-tap state: the key last delivered, its time, and which of its codes is current.
     * resetMultiTap clears all of it.
     */
    private int lastKeyIndex;
    private int multiTapIndex;
    private long lastKeyTime;
    private boolean multiTapActive;
    /**
     * Forces redrawBuffer on the next onDraw; invalidateAll sets it and redrawBuffer clears it.
     */
    private boolean needsRedraw;
    /**
     * Off-screen bitmap holding the drawn keyboard. bufferDirty asks redrawBuffer to check its
     * size and repaint it fully.
     */
    private Bitmap buffer;
    private boolean bufferDirty;
    /**
     * Touch position of the previous event, after the slip correction on UP. On a slide to another
     * key it becomes downX/downY.
     */
    private int prevX;
    private int prevY;
    int actionX;
    int actionY;
    private boolean useDistance;
    /**
     * downTime is the DOWN event time and lastEventTime is the time of the last handled event.
     * heldTime and prevHeldTime sum the time spent on the current and the previous key.
     */
    private long downTime;
    private long lastEventTime;
    private int prevKeyIndex;
    private int downX;
    private int downY;
    private long prevHeldTime;
    private long heldTime;
    private int popupAnchorX;
    private int popupAnchorY;
    private Canvas bufferCanvas;
    private ThemeManager theme;
    private int defaultLabelSize;
    /**
     * Event that triggered the long press. showPopup reads its X to place a popup narrower than
     * its key.
     */
    MotionEvent longPressEvent;
    private long lastTouchTime;
    KeyboardHost host;
    /**
     * Down time given to every event forwarded to the popup keyboard, so the forwarded events form
     * one gesture there.
     */
    long popupOpenTime;
    private BaseKeyboard keyboard;
    /**
     * Index of the key drawn as pressed; it is drawn at full opacity in redrawBuffer.
     */
    private int pressedIndex = NOT_A_KEY;
    private boolean dimBackground = true;
    /**
     * Largest fraction of a key's size that a non-glyph icon may take before it is scaled down.
     */
    private float iconScale = 0.9f;
    private boolean fixedPreview = false;
    /**
     * False when no preview layout was given; setPressedKey then schedules no previews.
     */
    private boolean preview = true;
    private boolean popupBlocksTouch = true;
    /**
     * While true, press changes repaint the whole view and the trail in trailPoints is drawn over
     * the keys.
     */
    boolean tracing = false;
    private List<TouchPoint> trailPoints = new ArrayList<>();
    private BaseKey modifierKey = null;
    private boolean previewAllowed = true;
    /**
     * Key the current gesture is attributed to. It can change during MOVE and UP and is the key
     * handleKey receives.
     */
    int downKeyIndex = NOT_A_KEY;
    int currentKeyIndex = NOT_A_KEY;
    /**
     * Cleared to NOT_A_KEY on every UP.
     */
    private int [] touchSlots = new int [12];
    /**
     * Index of the key that started auto-repeat, or NOT_A_KEY. UP delivers nothing while it is
     * set, because repeatKey already delivered.
     */
    int repeatKeyIndex = NOT_A_KEY;
    /**
     * Scratch rectangle filled with the buffer canvas clip bounds during redraw.
     */
    private Rect clipRect = new Rect(0, 0, 0, 0);
    PointerTracker pointerTracker = new PointerTracker((byte) 0);
    /**
     * Pointer count of the previous event; onTouchEvent compares against it to synthesize DOWN and
     * UP events.
     */
    private int lastPointerCount = 1;
    /**
     * Opacity of key backgrounds; the key zone layer is drawn with the inverse, 255 - keyAlpha.
     */
    private int keyAlpha = 255;
    /**
     * Distances parallel to the keyCodes array filled by findNearestKey, kept in ascending order.
     */
    private int [] nearestDistances = new int [nearestKeyCount];
    private boolean pendingMultiTap = false;
    /**
     * Reused one-character buffer for the multi-tap preview label.
     */
    private StringBuilder charBuilder = new StringBuilder( 1 );
    /**
     * Union of all areas needing a repaint since the last redraw; redrawBuffer clips to it and
     * then empties it.
     */
    private Rect dirtyRect = new Rect();
    Handler handler = new KeyHandler( this );
    boolean active = true;
    /**
     * Parent key of the open popup. It is kept pressed until dismissPopup releases it.
     */
    int popupKeyIndex = NOT_A_KEY;
    /**
     * Gates isExtended(), which changes the long-press delay and the showPopup branch.
     */
    boolean experimentalMode = false;
    /**
     * Set to false on the nested popup keyboard when showPopup builds it.
     */
    boolean touchEnabled = true;
    private float previewScale = 1.0f;
    /**
     * Locale used when applyCase uppercases labels; copied to popup keyboards and glyph drawables.
     */
    Locale locale;
    private Drawable keyBackground;
    /**
     * Resource name looked up in the theme by applyTheme; the XML keyBackground attribute replaces
     * it with its bare name.
     */
    private String keyBackgroundName;
    int keyTextColor;
    int keyTextSize;
    private int labelTextSize;
    int shadowColor;
    /**
     * Added to every touch Y before key lookup, to shift hits up or down.
     */
    private int verticalCorrection;
    private int previewOffset;
    private int previewHeight;
    /**
     * Layout inflated for long-press popups; zero disables them in openLongPressPopup.
     */
    int popupLayoutId;
    float shadowRadius;
    private int defaultKeyTextSize;
    /**
     * Opacity fraction of the dark overlay drawn over the keys while a popup shows.
     */
    private float dimAlpha;
    PopupWindow previewPopup;
    private TextView previewText;
    private int previewTextSize;
    private PopupWindow popupWindow;
    private View popupAnchor;
    private Paint textPaint;
    private Rect keyPadding;
    /**
     * Popup views keyed by their parent key, so a key's popup is inflated only once. Cleared on
     * setKeyboard and on detach.
     */
    private Map<BaseKey, View> popupCache;
    /**
     * Drawn beneath each key background as the first layer of the key drawable.
     */
    Drawable keyZone;
    int swipeThreshold;
    boolean gestureEnabled;
    private GestureDetector gestureDetector;
    /**
     * Looked up by reflection; when null, getPointerCount reports one pointer.
     */
    private Method getPointerCountMethod;

    public KeyboardView(Context context, AttributeSet attrs) {
        // Uses the keyboard view style attribute as the default style.
        this(context, attrs, AttrIds.keyboardViewStyle);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        locale = context.getResources().getConfiguration().locale;

        // Defaults applied before the styled attributes below may override them.
        keyBackground = context.getResources().getDrawable(DrawableIds.btn_keyboard_key);

        keyBackgroundName = "btn_keyboard_key";

        keyTextColor = Color.WHITE;

        float density = context.getResources().getDisplayMetrics().density;
        // Defaults scale with density; for example, density 2.0 gives 36 px for both sizes.
        keyTextSize = (int) ( 18 * density );

        labelTextSize = (int) ( density * 18 );

        shadowColor = Color.BLACK;

        TypedArray a =
            context.obtainStyledAttributes(
                    attrs,
                    KeyboardAttrs.KEYBOARD_VIEW,
                    defStyle, 0);

        LayoutInflater inflate =
            (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only attributes actually present are iterated, so fields without a matching attribute
        // keep the defaults above.
        int attrSize = a.getIndexCount();
        Log.d("KeyboardView", "attr size=" + attrSize);
        int previewLayout = 0;
        for (int i = 0; i < attrSize ; i++) {
            int attr = a.getIndex(i);

            switch (attr) {
            case R.styleable.KeyboardView_keyBackground:
                // Only the bare resource name is kept; the drawable itself is resolved later
                // through the theme in applyTheme.
                keyBackgroundName = ResourceHelper.stripPathAndExtension( a.getString(attr) );
                Log.d("KeyboardView", "KeyboardView_keyBackground");
                break;
            case R.styleable.KeyboardView_keyPreviewLayout:
                previewLayout = a.getResourceId(attr, 0);
                Log.d("KeyboardView", "KeyboardView_keyPreviewLayout");
                break;
            case R.styleable.KeyboardView_keyPreviewOffset:
                previewOffset = a.getDimensionPixelOffset(attr, 0);
                Log.d("KeyboardView", "KeyboardView_keyPreviewOffset");
                break;
            case R.styleable.KeyboardView_keyPreviewHeight:
                // The fallback value applies only when the attribute is present but cannot be read
                // as a dimension.
                previewHeight = a.getDimensionPixelSize(attr, 80);
                Log.d("KeyboardView", "KeyboardView_keyPreviewHeight");
                break;
            case R.styleable.KeyboardView_keyTextSize:
                keyTextSize = a.getDimensionPixelSize(attr, 18);
                Log.d("KeyboardView", "KeyboardView_keyTextSize");
                break;
            case R.styleable.KeyboardView_keyTextColor:
                keyTextColor = a.getColor(attr, 0xFF000000);
                Log.d("KeyboardView", "KeyboardView_keyTextColor");
                break;
            case R.styleable.KeyboardView_labelTextSize:
                labelTextSize = a.getDimensionPixelSize(attr, 14);
                Log.d("KeyboardView", "KeyboardView_labelTextSize");
                break;
            case R.styleable.KeyboardView_popupLayout:
                popupLayoutId = a.getResourceId(attr, 0);
                Log.d("KeyboardView", "KeyboardView_popupLayout");
                break;
            case R.styleable.KeyboardView_shadowColor:
                shadowColor = a.getColor(attr, 0);
                Log.d("KeyboardView", "KeyboardView_shadowColor");
                break;
            case R.styleable.KeyboardView_shadowRadius:
                shadowRadius = a.getFloat(attr, 0f);
                Log.d("KeyboardView", "KeyboardView_shadowRadius");
                break;
            case R.styleable.KeyboardView_verticalCorrection:
                verticalCorrection = a.getDimensionPixelOffset( attr, 0 );
                Log.d("KeyboardView", "KeyboardView_verticalCorrection");
                break;
            default:
                break;
            }
        }
        a.recycle();

        // Read without AttributeSet, so only the theme's values or the 0.5 default apply.
        TypedArray popupKeyStyle = getContext().obtainStyledAttributes( KeyboardAttrs.POPUP_KEY_STYLE );

        // Kept so that setKeyboard can restore this size when a keyboard gives no text size of its
        // own.
        defaultKeyTextSize = keyTextSize;

        dimAlpha = popupKeyStyle.getFloat( R.styleable.PopupKeyStyle_dimAlpha, 0.5f );
        popupKeyStyle.recycle();

        previewPopup = new PopupWindow(context);
        // Without a preview layout, previewText stays null and previews are switched off.
        if (previewLayout != 0) {
            previewText = (TextView) inflate.inflate(previewLayout, null);
            previewTextSize = (int) previewText.getTextSize();
            previewPopup.setContentView(previewText);
            previewPopup.setBackgroundDrawable(null);
        } else {
            preview = false;
        }

        // The preview ignores touches and may extend outside the window, for example above the
        // keyboard's top edge.
        previewPopup.setTouchable(false);
        previewPopup.setClippingEnabled(false);

        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(null);
        popupAnchor = this;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Size 0 until each label sets its own size while drawing.
        textPaint.setTextSize(0);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAlpha(255);
        keyPadding = new Rect(0, 0, 0, 0);

        popupCache = new HashMap<>();

        // Key content is inset by the background drawable's padding when labels and icons are
        // centred.
        keyBackground.getPadding( keyPadding );

        keyZone = ResourceHelper.getViewDrawable(this, DrawableIds.key_zone);
        // 500 dp in pixels, for example 1000 px at density 2.0.
        swipeThreshold = (int) (500 * getResources().getDisplayMetrics().density);

        gestureEnabled = false;

        // Starts multi-tap with lastKeyTime at -1, so the first press cannot count as a repeat
        // tap.
        resetMultiTap();

        gestureDetector = new GestureDetector( getContext(), new GestureListener( this ) );
        // Long presses are detected through MSG_LONGPRESS messages, not by the detector.
        gestureDetector.setIsLongpressEnabled(false);

        try {
            // If the lookup fails, the field stays null and the view treats every event as
            // single-pointer.
            getPointerCountMethod = MotionEvent.class.getMethod( "getPointerCount" );
        } catch ( NoSuchMethodException nsme ) {
        } catch ( SecurityException se ) {
        }

        loadCustomTypeface( getContext() );
        if (boldTypeface == null) {
            // Builds a bold variant from the custom typeface only when no bold typeface is set
            // yet.
            boldTypeface = Typeface.create(customTypeface, Typeface.BOLD);
        }

        if (previewText != null) {
            previewText.setTypeface( customTypeface );
        }
    }

    /**
     * Returns the key whose containsTouch matches (x, y), the last such among the keyboard's
     * candidates, or else the closest qualifying key within touchThreshold. When keyCodes is not
     * null, the codes of qualifying keys are also inserted into it in ascending distance. Example:
     * empty arrays, a key {97} at distance 0, then a key {98, 99} at distance 5, give keyCodes 97,
     * 98, 99 and distances 0, 5, 5.
     */
    private int findNearestKey(int x, int y, int [] keyCodes) {
        BaseKey [] keys = this.keys;
        int primaryIndex = NOT_A_KEY;
        int closestKey = NOT_A_KEY;
        // Starts just past the limit, so any qualifying key's distance beats it.
        int closestKeyDist = touchThreshold + 1;

        // Reset for each lookup so the insertion search below starts from empty slots.
        Arrays.fill( nearestDistances, Integer.MAX_VALUE );

        BaseKeyboard keyboard = this.keyboard;
        if (keyboard == null) {
            return NOT_A_KEY;
        }
        // Only the candidates the keyboard reports for this point are examined, not every key.
        int [] nearbyKeyIndices = keyboard.getTouchedKeyIndices( x, y );

        final int keyCount = nearbyKeyIndices.length;

        for (int i = 0; i < keyCount; i++) {
            BaseKey k = keys[nearbyKeyIndices[i]];
            int dist = 0;
            boolean isInside;
            // A key containing the point wins as primary whatever the distances; a later
            // containing candidate overwrites an earlier one.
            if (isInside = k.containsTouch(x,y)) {
                primaryIndex = nearbyKeyIndices[i];
            }

            // The distance is computed only when useDistance is set; a key that contains the point
            // qualifies with dist 0.
            if ( (useDistance && (dist = k.distance(x, y)) < touchThreshold) || isInside ) {
                int [] codes = k.codes;
                // Only keys whose first code is above 32 take part, which excludes space and all
                // negative codes.
                if ( codes[0] > 32 ) {
                    final int nCodes = codes.length;
                    if (dist < closestKeyDist) {
                        closestKeyDist = dist;
                        closestKey = nearbyKeyIndices[i];
                    }

                    if (keyCodes == null) {
                        continue;
                    }

                    // Find insertion point
                    for (int j = 0; j < nearestDistances.length; j++) {
                        // Finds the first slot farther than dist, shifts the tail right by nCodes,
                        // and writes this key's codes into the gap.
                        if (nearestDistances[j] > dist) {
                            System.arraycopy(nearestDistances, j, nearestDistances, j + nCodes,
                                               nearestDistances.length - j - nCodes);
                            System.arraycopy(keyCodes, j, keyCodes, j + nCodes,
                                               keyCodes.length - j - nCodes);
                            for (int c = 0; c < nCodes; c++) {
                                keyCodes[j + c] = codes[c];
                                nearestDistances[j + c] = dist;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Containment beats proximity; closestKey is used only when no candidate contains the
        // point.
        if ( primaryIndex != NOT_A_KEY ) {
            return primaryIndex;
        }
        return closestKey;
    }

    /**
     * Gets the pointer count by reflection. A missing method or any reflection failure yields 1,
     * so such events are handled as single-touch.
     */
    private int getPointerCount( MotionEvent me ) {
        try {
            Method method = getPointerCountMethod;
            if ( method != null ) {
                return ((Integer) method.invoke( me )).intValue();
            }
        } catch ( SecurityException se ) {
        } catch ( InvocationTargetException ite ) {
        } catch ( IllegalAccessException iae ) {
        } catch ( IllegalArgumentException iare ) {
        }
        return 1;
    }

    /**
     * Loads the bundled asset font once into the shared static field. If loading fails it returns
     * null and the next call tries again.
     */
    public static Typeface loadCustomTypeface(Context context) {
        if (customTypeface == null) {
            try {
                customTypeface = Typeface.createFromAsset( context.getAssets(), "fonts/hiemoji.ttf" );
            } catch (Exception ex) {

            }
        }
        return customTypeface;
    }

    /**
     * Clamps a point in this view's coordinates into the popup keyboard's area, then makes an
     * event relative to it. A Y below the popup's top that stays inside is lifted by 30 dp, but
     * not above popupY + 1. Example at density 2 with popupY 100 and height 200: y 150 becomes 101
     * and y 250 becomes 190. An X past the right edge is pulled to that edge minus half a key:
     * popupX 50, width 300, key 40, x 400 gives 330.
     */
    private MotionEvent obtainPopupEvent( int action, int x, int y, long time ) {
        int popupY           = this.popupDy;
        int popupX           = this.popupDx;

        final int delta = (int) ( getResources().getDisplayMetrics().density * 30 );
        if (y<popupY) {
            y               += popupY - y + 1;
        } else if (y>popupY) {
            if ( y > popupY + this.popupKeyboard.keyboard.getHeightPx() ) {
                y               -= y - popupY - this.popupKeyboard.keyboard.getHeightPx() + 1;
            } else if ( y - delta - 1 < popupY ) {
                y                = popupY + 1;
            } else {
                y -= delta;
            }
        }

        BaseKeyboard kb = this.popupKeyboard.keyboard;
        // The first key's width and gap stand for all keys; an empty popup keyboard gives 0 for
        // both.
        int keyWidth = kb.getKeys().size() > 0 ? kb.getKeys().get( 0 ).width : 0;

        int scaledPopupWidth = kb.getWidthPx()
                - ( kb.getKeys().size() > 0 ? kb.getKeys().get( 0 ).gap : 0 );

        if (x<popupX) {
            x               += popupX - x + 1;
        } else if (x>=popupX + scaledPopupWidth) {
            x               -= ( x - ( popupX + scaledPopupWidth ) ) + keyWidth / 2;
        }

        // The event's down time is popupOpenTime, so every forwarded event belongs to the gesture
        // begun by the synthetic DOWN in showPopup.
        return MotionEvent.obtain(
                popupOpenTime,
                time,
                action,
                x - this.popupDx,
                y - this.popupDy,
                0 );
    }

    /**
     * When the keyboard is shifted, uppercases text under 5 characters whose first character is
     * lowercase, using the view locale. The keyboard must not be null.
     */
    private CharSequence applyCase( CharSequence prediction ) {
        BaseKeyboard kb = this.keyboard;

        boolean shifted = kb.isShifted();
        if ( shifted && prediction != null && prediction.length() < 5 && Character.isLowerCase(prediction.charAt(0)) ) {
            switch (prediction.charAt(0)) {
                // Greek accented characters stay as they are.
                case 0x0390: // iota with dialytika and tonos
                case 0x03B0: // upsilon with dialytika and tonos
                    break;
                default:
                    prediction = prediction.toString().toUpperCase(locale);
                break;
            }
        }

        return prediction;
    }

    private void setShadow(float shadowRadius, int shadowColor) {
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
    }

    private void showKeyPreview(int keyIndex) {
        // When previews are disallowed, or the listener repeats while a trace runs, any showing
        // preview is hidden after 70 ms and nothing new is shown.
        if (!previewAllowed || ( listener.isRepeatable() && tracing )) {
            if (previewPopup.isShowing() ) {
                handler.sendMessageDelayed( handler.obtainMessage( MSG_REMOVE_PREVIEW ), 70 );
            }
            return;
        }

        PopupWindow previewPopup = this.previewPopup;

        BaseKey [] keys = this.keys;
        if (keyIndex < 0 || keyIndex >= this.keys.length ) {
            return;
        }

        BaseKey key = keys[keyIndex];

        Drawable popupImage = key.getPreviewDrawable(isShifted());
        if (popupImage == null) {
            previewText.setCompoundDrawables(null, null, null, null );
            TextView previewText = this.previewText;
            CharSequence label;
            // Take caps setting into account when showing preview text
            if (multiTapActive) {
                charBuilder.setLength( 0 );
                charBuilder.append( (char) key.codes[ multiTapIndex < 0 ? 0 : multiTapIndex ] );
                label = applyCase( charBuilder );
            } else {
                label = applyCase( key.label );
            }
            previewText.setText( label );

            int previewSize = keyTextSize;
            if (key.label.length() > 1 && key.codes.length < 2) {
                previewSize = keyTextSize;
            }
            this.previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, previewSize);

        } else {
            // The image is scaled to fit the key and then multiplied by previewScale; at the
            // default 1.0 its existing bounds are kept.
            if (previewScale != 1.0f) {
                float scale = ResourceHelper.calcScale( popupImage.getIntrinsicWidth(), popupImage.getIntrinsicHeight(), key.width, key.height ) * previewScale;
                popupImage.setBounds( 0, 0, (int) (popupImage.getIntrinsicWidth() * scale ), (int) ( scale * popupImage.getIntrinsicHeight() ) );
            }
            previewText.setCompoundDrawables(null, null, null, key.icon != null ? key.icon : popupImage );
            previewText.setText(null);
        }
        // Measured unconstrained so that the popup can be at least as wide as its content.
        previewText.measure( MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED ),
                             MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED ) );

        int popupWidth = Math.max( previewText.getMeasuredWidth(), key.width );
        final int popupHeight = previewHeight;
        ViewGroup.LayoutParams lp = previewText.getLayoutParams();
        if (lp != null) {
            lp.width = popupWidth;
            lp.height = popupHeight;
        }

        if (!fixedPreview) {
            // Centres the preview over the key and puts its bottom previewOffset below the key
            // top. Example: key x 100, width 60, popup width 80 gives x 90.
            int popupPreviewX = key.x - (popupWidth - key.width) / 2;
            int popupPreviewY = key.y - popupHeight + previewOffset;
            previewX = popupPreviewX;
            previewY = popupPreviewY;
        } else {
            // Fixed position
            previewX = 160 - previewText.getMeasuredWidth() / 2;
            previewY = - previewText.getMeasuredHeight();
        }
        // Cancels a pending hide so that moving to a new key does not remove the preview just
        // shown.
        handler.removeMessages(MSG_REMOVE_PREVIEW);
        if (previewLocation == null) {
            previewLocation = new int[2];
            getLocationInWindow(previewLocation);
            // popupLeft/popupTop are non-zero only on a nested popup keyboard, so its previews
            // land at the popup's position.
            previewLocation[0] += popupLeft;
            previewLocation[1] += popupTop;
            int [] screenLocation = new int[2];
            getLocationOnScreen(screenLocation);
            screenY = screenLocation[1];
        }

        previewText.getBackground().setState( (key.popupFlags != 0)
                                              ? LONG_PRESS_STATE
                                              : EMPTY_STATE_SET);
        previewX += previewLocation[0];
        previewY += previewLocation[1];

        // If the preview would start above the screen top, it moves 2.5 key widths toward the
        // centre and down by its own height.
        if (previewY + screenY < 0) {
            // Not enough room above the key: move the preview beside it
            if (key.x + key.width <= getWidth() / 2) {
                previewX += (key.width * 2.5);
            } else {
                previewX -= (key.width * 2.5);
            }
            previewY += popupHeight;
        }

        // A showing preview is moved in place; otherwise it is sized and shown anchored at
        // popupAnchor.
        if (previewPopup.isShowing()) {
            previewPopup.update(previewX, previewY, popupWidth, popupHeight);
        } else {
            previewPopup.setWidth( popupWidth );
            previewPopup.setHeight( popupHeight );
            previewPopup.showAtLocation(popupAnchor, Gravity.NO_GRAVITY, previewX, previewY);
        }
        previewText.setVisibility(VISIBLE);
    }

    /**
     * Delivers the key at keyIndex to the listener, and only action keys send anything. Text keys
     * send their text; other keys send a code only when the key follows the finger or the release
     * point (offsetX, offsetY) is still inside it. lastKeyIndex and lastKeyTime are updated for
     * the multi-tap window whenever an action key is handled.
     */
    final void handleKey(
        int keyIndex,
        int pressedX,
        int pressedY,
        long eventTime,
        int offsetX,
        int offsetY)
    {
        // Also covers NOT_A_KEY and indices from a keyboard replaced since the touch began.
        if (keyIndex == NOT_A_KEY || keyIndex >= keys.length) {
            return;
        }

        BaseKey key = keys[keyIndex];
        if (!key.isAction) {
            return;
        }

        // Text keys skip code lookup and multi-tap and report NOT_A_KEY as the released code.
        if (key.text != null) {
            listener.onTextInput(key.text );
            listener.onKeyReleased( NOT_A_KEY );
        } else {
            int primaryCode = key.codes[0];

            // Integer.MIN_VALUE marks "no output code"; any other value replaces the key's first
            // code.
            if ( Integer.MIN_VALUE != key.outputCode ) {
                primaryCode = key.outputCode;
            }

            // Neighbouring codes are collected from the pressed point, sorted by distance, with
            // unused slots left at NOT_A_KEY.
            int [] codes = new int [ nearestKeyCount ];
            Arrays.fill( codes, NOT_A_KEY );
            findNearestKey( pressedX, pressedY, codes );

            // Clamps the multi-tap index to the key's codes: -1 or other negatives become 0, and
            // too large an index becomes the last code. Example: 3 codes and index 5 give code 2.
            if ( multiTapActive ) {
                if ( multiTapIndex != -1 ) {
                    if ( multiTapIndex >= 0 ) {
                        if (multiTapIndex > key.codes.length - 1) {
                            multiTapIndex = key.codes.length - 1;
                        }
                    } else {
                        multiTapIndex = 0;
                    }
                } else {
                    multiTapIndex = 0;
                }
                primaryCode = key.codes[ multiTapIndex ];
            }

            switch (primaryCode) {
                // For these two codes, a pending MSG_SINGLE_TAP is dropped before delivery.
                case -4:
                case -1: {
                    handler.removeMessages(MSG_SINGLE_TAP);
                    break;
                }
                default:
                {
                    break;
                }
            }

            // Non-following keys are delivered only when the release point is still inside them,
            // so sliding off such a key delivers no code.
            if ( key.followsFinger || ( !key.followsFinger && key.containsTouch( offsetX, offsetY ) ) ) {
                if ( key instanceof MappedKey ) {
                    MappedKey mk = (MappedKey) key;
                    mk.getDefaultIndex();
                    listener.onKey(primaryCode, codes);
                } else {
                    listener.onKey(primaryCode, codes);
                }

                listener.onKeyReleased( primaryCode );
            }
        }
        // Recorded on every action key, including text keys, so that the next DOWN can test the
        // multi-tap window.
        lastKeyIndex = keyIndex;
        lastKeyTime = eventTime;
    }


    /**
     * Moves the pressed look and the preview from the old key to keyIndex. Non-action keys are
     * ignored, so pressedIndex stays unchanged. With scheduleMsgs false the old key is not
     * released; openLongPressPopup relies on this to keep the popup's parent key pressed.
     */
    private void setPressedKey(int keyIndex, boolean scheduleMsgs) {
        if (keyIndex != NOT_A_KEY && !keys[keyIndex].isAction) {
            return;
        }

        int oldKeyIndex = pressedIndex;
        PopupWindow previewPopup = this.previewPopup;

        pressedIndex = keyIndex;
        BaseKey [] keys = this.keys;

        // Release the old key and press the new key
        if (oldKeyIndex != pressedIndex) {
            if (oldKeyIndex != NOT_A_KEY && keys.length > oldKeyIndex && scheduleMsgs ) {
                // release gets true only when no other key is pressed now.
                keys[oldKeyIndex].release(pressedIndex == NOT_A_KEY);
                // While tracing, the whole view is repainted so the trail is redrawn too.
                if (this.tracing ) {
                    invalidateAll();
                } else {
                    invalidateKey(oldKeyIndex);
                }
            }
            if (pressedIndex != NOT_A_KEY && keys.length > pressedIndex ) {
                keys[pressedIndex].press();
                if (this.tracing) {
                    invalidateAll();
                } else {
                    invalidateKey(pressedIndex);
                }
            }
        }
        // Preview work happens only when the pressed key changes and previews are enabled.
        if (oldKeyIndex != pressedIndex && preview) {
            handler.removeMessages(MSG_SHOW_PREVIEW);
            if (previewPopup.isShowing()) {
                if (keyIndex == NOT_A_KEY) {
                    // The preview hides after 70 ms rather than at once, so that a quick press on
                    // the next key can reuse it.
                    handler.sendMessageDelayed( handler.obtainMessage( MSG_REMOVE_PREVIEW ), preview ? 70 : 0 );
                }
            }
            if (keyIndex != NOT_A_KEY) {
                if (previewPopup.isShowing() && previewText.getVisibility() == VISIBLE) {
                    // Show right away, if it's already visible and finger is moving around
                    showKeyPreview(keyIndex);
                } else {
                    // Posted with no delay; the key index travels in arg1 of MSG_SHOW_PREVIEW.
                    handler.sendMessageDelayed( handler.obtainMessage( MSG_SHOW_PREVIEW, keyIndex, 0), 0);
                }
            }
        }
    }

    /**
     * Smooths the trail by curving from midpoint to midpoint, using each point as the control.
     * Example: (0,0), (10,0), (20,10) draw to (5,0) and then to (15,5), so the path stops at the
     * last midpoint. The list must not be empty.
     */
    private void drawTrail( Canvas canvas ) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setColor(ThemeManager.DEFAULT_TRAIL_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth( 4 );

        Path path = new Path();
        path.reset();

        TouchPoint p1 = trailPoints.get( 0 );
        path.moveTo(p1.x, p1.y );
        for (int i=1; i< trailPoints.size(); i++) {
            TouchPoint p2 = trailPoints.get(i);
            path.quadTo( p1.x, p1.y, (p2.x + p1.x)/2, (p2.y + p1.y)/2 );
            p1 = p2;
        }

        canvas.drawPath(path, paint);
    }

    /**
     * Lets the handler show a preview without access to the private method.
     */
    static void showPreview( KeyboardView view, int keyIndex ) {
        view.showKeyPreview( keyIndex );
    }

    /**
     * Processes one single-pointer event. Coordinates are corrected for padding and
     * verticalCorrection, and while the popup is open they are forwarded to it. Otherwise the
     * touched key is found and the gesture state is updated. DOWN starts multi-tap, repeat and
     * long press; MOVE follows slides between keys; UP applies the slip correction and delivers
     * through handleKey; CANCEL clears everything. Returns whether the event was consumed.
     */
    private boolean handleTouch( MotionEvent me, boolean inMulti ) {
        if ( this.keyboard == null ) {
            return false;
        }

        int touchX = (int) me.getX() - getPaddingLeft();
        int touchY = (int) me.getY() + verticalCorrection - getPaddingTop();

        int action = me.getAction();
        long eventTime = me.getEventTime();

        if ( ( MotionEvent.ACTION_UP == action )
            || MotionEvent.ACTION_DOWN == action )
        {
            // The keyboard's touched-key record is reset at the start and the end of each gesture.
            keyboard.clearTouchedKey();
        }

        // Forwarding starts only once the popup and its keyboard have a measured, non-zero size;
        // UP also closes the popup.
        if ( popupShowing
                && popupWindow.isShowing()
                && popupKeyboard.getWidth() > 0
                && popupKeyboard.getHeight() > 0
                && popupContent.getMeasuredHeight() > 0
                && popupContent.getMeasuredWidth() > 0)
        {
            MotionEvent translated = obtainPopupEvent( action, touchX, touchY, eventTime );

            popupKeyboard.onTouchEvent( translated );
            translated.recycle();
            if ( MotionEvent.ACTION_UP == action ) {
                dismissPopup();
            }
            return true;
        }

        lastTouchTime = eventTime;

        // Find the key being touched
        int keyIndex = findNearestKey(touchX, touchY, null);
        if (keyIndex >= 0 && keyIndex < keys.length && keys[keyIndex] instanceof MappedKey ) {
            MappedKey pk = (MappedKey) keys[keyIndex];

            pk.getDefaultIndex();
        }

        this.inMultiTouch = inMulti;

        if (action == MotionEvent.ACTION_DOWN) {
            // Restarts the tracker's time history for each new gesture.
            pointerTracker.eventTimes[0] = 0;
        }
        pointerTracker.track(me);

        // After a cancel, moves and ups of the same gesture are swallowed.
        if (cancelled && (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_CANCEL)) {
            return true;
        }

        // If the detector consumes the event, the pressed key is released and pending long-press
        // and repeat messages are cancelled.
        if (gestureDetector != null && gestureDetector.onTouchEvent(me)) {
            setPressedKey(NOT_A_KEY, true);
            // Cancel any delayed messages
            handler.removeMessages(MSG_LONGPRESS);
            handler.removeMessages(MSG_REPEAT);
            return true;
        }

        // The popup is flagged as open but not laid out yet, so events other than CANCEL are
        // swallowed.
        if (popupShowing && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }

        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelled = false;
                actionX = touchX;
                actionY = touchY;
                downX = touchX;
                downY = touchY;
                heldTime = 0;
                prevHeldTime = 0;
                prevKeyIndex = NOT_A_KEY;

                downKeyIndex = keyIndex;
                currentKeyIndex = keyIndex;
                downTime = me.getEventTime();
                lastEventTime = downTime;

                // With pendingMultiTap set on an unlocked keyboard, an active multi-tap is reset
                // instead of being advanced.
                if ( this.pendingMultiTap && !keyboard.isLocked()) {
                    if ( this.multiTapActive ) {
                        resetMultiTap();
                    }
                } else if ( keyIndex != NOT_A_KEY ) {
                    BaseKey k = keys[ keyIndex ];
                    if ( k.codes.length > 1 ) {
                        // Cancel any existing key press
                        handler.removeMessages( MSG_SINGLE_TAP );
                        if ( isShifted() ) {
                            // On a shifted keyboard, MSG_SINGLE_TAP is sent after 810 ms, just
                            // past the multi-tap window.
                            handler.sendEmptyMessageDelayed( MSG_SINGLE_TAP, 810 );
                        }
                        multiTapActive = true;

                        // A repeat press within the window cycles through the codes. Example: with
                        // 3 codes, index 2 wraps to 0. A new key starts at -1, which handleKey
                        // treats as 0.
                        if ( eventTime < this.lastKeyTime + MULTITAP_INTERVAL && keyIndex == lastKeyIndex ) {
                            multiTapIndex = ( this.multiTapIndex + 1 ) % k.codes.length;
                        } else {
                            multiTapIndex = -1;
                            boolean funcKey = false;
                            for (int i=0; i<keyboard.getKeys().size(); i++) {
                                BaseKey candidate = keyboard.getKeys().get( i );
                                if (candidate.functionKey && i == lastKeyIndex ) {
                                    funcKey = true;
                                    break;
                                }
                            }
                            if ( !funcKey && eventTime < this.lastKeyTime + MULTITAP_INTERVAL
                                               && keyIndex != lastKeyIndex )
                            {
                                Log.d("KeyboardView", "checkMultiTap onFinshTap ");
                            }
                        }
                    } else {
                        // A single-code key keeps multi-tap state only when it is pressed again
                        // within the window.
                        if (eventTime > this.lastKeyTime + MULTITAP_INTERVAL || keyIndex != lastKeyIndex ) {
                            resetMultiTap();
                        }
                    }
                }

                if ( keyIndex != NOT_A_KEY && keys[ keyIndex ].isAction ) {
                    // Reports the first code of action keys as pressed before any repeat or long
                    // press is scheduled.
                    listener.onKeyPressed( keyIndex != NOT_A_KEY ? keys[ keyIndex ].codes[ 0 ] : 0 );
                }

                if (downKeyIndex >= 0) {
                    BaseKey key = keys[downKeyIndex];
                    if (key.repeatable) {
                        // repeatKeyIndex must be set before repeatKey, which reads
                        // keys[repeatKeyIndex].
                        this.repeatKeyIndex = downKeyIndex;
                        Message msg = handler.obtainMessage( MSG_REPEAT );
                        handler.sendMessageDelayed( msg, 400 );

                        // Fires the key at once on press; MSG_REPEAT follows 400 ms later.
                        repeatKey();

                        if ( cancelled ) {
                            this.repeatKeyIndex = NOT_A_KEY;
                            result = true;
                            break;
                        }
                    }
                }

                if (downKeyIndex != NOT_A_KEY) {
                    // The long-press message carries this event and fires after getLongPressDelay: 200
                    // ms on an extended function row, otherwise the system long-press timeout.
                    Message msg = handler.obtainMessage( MSG_LONGPRESS, me );
                    handler.sendMessageDelayed( msg , getLongPressDelay() );
                }
                setPressedKey(keyIndex, true);
                // DOWN is consumed only when it landed on a key.
                result = keyIndex != NOT_A_KEY;
                break;

            case MotionEvent.ACTION_MOVE:
                boolean continueLongPress = false;

                // Off-key moves leave downKeyIndex alone, so the gesture stays with the last key
                // it touched.
                if (keyIndex != NOT_A_KEY) {

                    // A gesture that began off any key adopts the first key it reaches, counting
                    // hold time from the DOWN.
                    if (downKeyIndex == NOT_A_KEY ) {
                        downKeyIndex = keyIndex;
                        heldTime = eventTime - downTime;
                    } else {
                        // Time on the same key accumulates, and the long-press timer keeps running.
                        if (keyIndex == downKeyIndex) {
                            heldTime += eventTime - lastEventTime;
                            continueLongPress = true;
                        } else if (repeatKeyIndex == NOT_A_KEY
                                   && ( downKeyIndex == NOT_A_KEY || ( downKeyIndex != NOT_A_KEY && keys[ downKeyIndex ].followsFinger ) ) ) {
                            // React to the later move if user pressed the next key instead of
                            // original key
                            resetMultiTap();
                            // Sliding to another key is only followed when no key repeats
                            // and the down key follows the finger. The old key, its hold time and its
                            // last position (prevX/prevY) are kept for the release correction.
                            prevKeyIndex = downKeyIndex;

                            this.downX = prevX;
                            this.downY = prevY;
                            prevHeldTime = heldTime + eventTime - lastEventTime;
                            downKeyIndex = keyIndex;
                            heldTime = 0;

                        }

                    }
                }

                // Moving onto a new key restarts the long-press timer.
                if (!continueLongPress) {
                    // Cancel old longpress
                    handler.removeMessages( MSG_LONGPRESS );
                    if (keyIndex != NOT_A_KEY) {
                        Message msg = handler.obtainMessage( MSG_LONGPRESS, me );
                        handler.sendMessageDelayed( msg, getLongPressDelay() );
                    }
                }
                // The pressed look follows downKeyIndex, not the raw key under the finger, so a
                // key that does not follow the finger stays pressed while the finger wanders.
                setPressedKey( downKeyIndex, true);
                lastEventTime = eventTime;
                result = true;
                break;

            case MotionEvent.ACTION_UP:
                // Pending long-press, repeat and show-preview messages are cancelled before
                // delivery.
                cancelMessages();
                if (keyIndex == downKeyIndex) {
                    heldTime += eventTime - lastEventTime;
                } else {
                    // Releasing on a different key makes it the delivered key, and the earlier key
                    // with its hold time is kept for the correction below.
                    resetMultiTap();
                    prevKeyIndex = downKeyIndex;
                    prevHeldTime = ( heldTime + eventTime ) - lastEventTime;

                    downKeyIndex = keyIndex;
                    heldTime = 0;
                }
                int penultimateY;
                int penultimateX;
                // Slip correction: if the final key was held less than 70 ms and for less time
                // than the previous key, the previous key and its position are used. Example: A
                // held 300 ms, then B released after 40 ms, delivers A.
                if (heldTime < prevHeldTime && heldTime < 70 && prevKeyIndex != NOT_A_KEY) {
                    downKeyIndex = prevKeyIndex;
                    penultimateX = downX;
                    penultimateY = downY;
                } else {
                    penultimateY = touchY;
                    penultimateX = touchX;
                }
                setPressedKey( NOT_A_KEY, true );
                // Release touch slots
                Arrays.fill( touchSlots, NOT_A_KEY );

                // Nothing is delivered after auto-repeat, while a popup is open, or after a
                // cancel.
                if ( repeatKeyIndex == NOT_A_KEY && !popupShowing && !cancelled ) {
                    handleKey( downKeyIndex, penultimateX, penultimateY, eventTime, touchX, touchY);
                }

                // The trail is cleared unless a trace is running; a running trace is ended here,
                // so the next UP clears it.
                if (!tracing) {
                    if (trailPoints != null) {
                        trailPoints.clear();
                    }
                } else {
                    tracing = false;
                }
                invalidateKey(keyIndex);
                repeatKeyIndex = NOT_A_KEY;
                // Storing the corrected point makes prevX/prevY hold the position that was
                // actually used.
                touchY = penultimateY;
                touchX = penultimateX;
                result = true;
                break;

            // A cancel ends the gesture: messages and popup are dropped, and later events are
            // ignored until the next DOWN.
            case MotionEvent.ACTION_CANCEL:
                cancelMessages();
                dismissPopup();
                cancelled = true;
                setPressedKey( NOT_A_KEY, true );
                invalidateKey( downKeyIndex );
                result = true;
                break;

            default:
                result = true;
                break;
        }
        // Kept so that a later slide to another key can record where the finger last was on the
        // old key.
        prevX = touchX;
        prevY = touchY;
        return result;
    }

    /**
     * Opens the long-press popup for the down key, with event used for horizontal placement. On
     * success the rest of the gesture is cancelled for this view. popupKeyIndex remembers the
     * parent key so dismissPopup can call release(true) on it.
     */
    static boolean openLongPressPopup( KeyboardView view, MotionEvent event ) {
        boolean shown = false;
        if ( view.popupLayoutId != 0 && view.downKeyIndex >= 0 && view.downKeyIndex < view.keys.length ) {
            view.longPressEvent = event;
            shown = view.showPopup( view.keys[ view.downKeyIndex ] );
            if ( shown ) {
                view.cancelled = true;
                // The popup window is open, so the parent key stays pressed; dismissPopup releases
                // it through popupKeyIndex.
                if ( view.popupShowing ) {
                    view.popupKeyIndex = view.downKeyIndex;
                    view.setPressedKey( NOT_A_KEY, false );
                } else {
                    // showPopup reported success without opening a window, so the key is released
                    // normally.
                    view.popupKeyIndex = NOT_A_KEY;
                    view.setPressedKey( NOT_A_KEY, true );
                }
            }
        }
        return shown;
    }

    /**
     * Adds the key's rectangle to dirtyRect, repaints the buffer at once, and invalidates only
     * that area. Setting dirtyKey lets redrawBuffer paint just this key.
     */
    private void invalidateKey(int keyIndex) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if ( ( this.keys == null ) || ( keyIndex < 0 ) || ( keyIndex >= keys.length )) {
            return;
        }

        BaseKey key = keys[keyIndex];
        this.dirtyKey = key;
        dirtyRect.union(
            key.x + paddingLeft, key.y + paddingTop,
            key.x + key.width + paddingLeft, key.y + key.height + paddingTop);
        redrawBuffer();
        invalidate(
            key.x + paddingLeft, key.y + paddingTop,
            key.x + key.width + paddingLeft, key.y + key.height + paddingTop);
    }

    /**
     * Returns NOT_A_KEY, so callers can use the result as a cleared index.
     */
    static int clearRepeatKey( KeyboardView view ) {
        view.repeatKeyIndex = NOT_A_KEY;
        return NOT_A_KEY;
    }

    public final KeyboardListener getListener() {
        return listener;
    }

    public final void setKeyScale( float scale ) {
        iconScale = scale;
    }

    /**
     * Installs a keyboard and resets press, message, popup and trail state. The keyboard must not
     * be null, because its keys are read at once. touchThreshold is the squared average of
     * min(width, height) + gap, times 1.4. Example: 10 keys of 60×80 with gap 4 give 640 × 1.4 /
     * 10 = 89, squared 7921.
     */
    public final void setKeyboard( BaseKeyboard keyboard )
    {
        int totalKeyWidth = 0;
        if (this.keyboard != null) {
            setPressedKey(NOT_A_KEY, true);
        }
        // Remove any pending messages, except dismissing preview
        cancelMessages();
        // MSG_SINGLE_TAP is dropped too, but a pending MSG_REMOVE_PREVIEW is left so that an open
        // preview still hides.
        handler.removeMessages(MSG_SINGLE_TAP);
        this.keyboard = keyboard;
        List<BaseKey> keys = this.keyboard.getKeys();
        this.keys = keys.toArray( new BaseKey [ keys.size() ] );
        requestLayout();

        bufferDirty = true;
        invalidateAll();

        if (keyboard != null && this.keys != null) {
            BaseKey [] keyArray = this.keys;
            final int length = keyArray.length;
            for (int i = 0; i < length; i++) {
                BaseKey key = keyArray[i];
                totalKeyWidth += Math.min( key.width, key.height ) + key.gap;
            }
            if (totalKeyWidth >= 0 && length != 0) {
                touchThreshold = (int)(totalKeyWidth * 1.4f / length);
                touchThreshold *= touchThreshold;
            }
        }

        popupCache.clear();
        // A gesture in progress on the old keyboard is ignored until the next DOWN.
        cancelled = true;
        popupKeyIndex = NOT_A_KEY;
        if (trailPoints != null && trailPoints.size() > 0 ) {
            trailPoints.clear();
        }
        // A text size of zero from the keyboard means "use the view default".
        if ( this.keyboard.getKeyTextSize() != 0 ) {
            keyTextSize = this.keyboard.getKeyTextSize();
        } else {
            keyTextSize = defaultKeyTextSize;
        }
        if ( this.keyboard.getLabelTextSize() != 0 ) {
            labelTextSize = this.keyboard.getLabelTextSize();
        } else {
            labelTextSize = defaultLabelSize;
        }
    }

    public final void setListener( KeyboardListener listener )
    {
        this.listener = listener;
    }

    /**
     * Loads the key zone, the key background, the preview styling, colours, sizes and shadow from
     * the theme, and keeps the theme for popups and function-key colours. The label size read here
     * also becomes the default that setKeyboard falls back to.
     */
    public final void applyTheme( ThemeManager theme ) {
        keyZone = theme.getDrawableUncached( "key_zone" );

        keyBackground = theme.getDrawable( keyBackgroundName );
        if ( previewText != null ) {
            previewText.setBackgroundDrawable( theme.getDrawable("keyboard_key_feedback") );
            previewText.setTextColor( theme.getIntResource( "key_preview_text_color" ) );
            previewText.setShadowLayer( 5.0f,
                                        0,
                                        0,
                                        theme.getColorInt("key_preview_text_shadow_color", "default_shadow_color") );
        }

        // The colour used is the one for BaseKey.KEY_STATE, with white as fallback.
        keyTextColor = theme.getColorStateList("key_text_color").getColorForState( BaseKey.KEY_STATE, 0xFFFFFFFF );

        // Padding is re-read because the themed background can have different insets.
        keyBackground.getPadding( keyPadding );
        this.theme = theme;

        labelTextSize = (int) theme.getFloat( "inputview_label_text_size" );
        defaultLabelSize = labelTextSize;

        previewOffset = (int) theme.getFloat( "key_preview_offset" );
        previewHeight = (int) theme.getFloat( "key_preview_height" );

        setShadow(
            theme.getFraction( "text_Shadow_Radius" ),
            theme.getIntResource( "text_shadow_color" ) );
    }

    public final void setPreviewAllowed(boolean b) {
        this.previewAllowed = b;
    }

    /**
     * Opens the long-press popup for parentKey and returns whether the long press was handled. In
     * the extended case (short popup text) and for keys whose first code is -2, no window is built
     * here. Otherwise a key with popupFlags gets a cached or newly built nested keyboard, placed
     * right-aligned above the key and clamped horizontally, and a synthetic DOWN is sent so the
     * finger's key is pressed at once. longPressEvent must be set.
     */
    protected boolean showPopup( BaseKey parentKey ) {
        boolean result = false;

        handler.removeMessages( MSG_SINGLE_TAP );
        int popupFlags = parentKey.popupFlags;

        if ( ( isExtended()
                && ( parentKey.popupText != null )
                && ( parentKey.popupText == null || parentKey.popupText.length() <= 5 )
            )
            || ( parentKey.codes[0] == -2 )
           )
        {
            if ( ( ( parentKey.popupText != null ) || ( parentKey.popupLayout != null ) )
                    && ( parentKey.codes[ 0 ] != -2 ) )
            {
                result = true;
            }
        } else if ( popupFlags != 0 ) {
            // Popup views are reused per parent key until setKeyboard or detach clears the cache.
            popupContent = popupCache.get( parentKey );
            if (popupContent == null ) {
                LayoutInflater inflate =
                    (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );

                popupContent = inflate.inflate( popupLayoutId, null );
                popupContent.setBackgroundDrawable( theme.getDrawableUncached( "keyboard_popup_panel_background" ) );

                this.popupKeyboard = popupContent.findViewById( ViewIds.keyboardView );
                this.popupKeyboard.setShadow( shadowRadius, shadowColor );
                popupKeyboard.locale = this.locale;
                this.popupKeyboard.applyTheme( theme );
                View closeButton = popupContent.findViewById( ViewIds.closeButton );
                closeButton.setVisibility( View.GONE );

                // The nested keyboard is styled like this one and reports through a PopupListener
                // tied to this view.
                popupKeyboard.touchEnabled = false;
                popupKeyboard.listener = new PopupListener( KeyboardView.this );

                int popupKeyboardXmlWidth = getPaddingLeft() + getPaddingRight();
                popupKeyboardXmlWidth += ( (ImageButton) closeButton ).getDrawable().getIntrinsicWidth();

                // Keys come from popupText first, then popupTextAlt, and otherwise from popupFlags
                // alone.
                BaseKeyboard popupKb =
                    parentKey.popupText != null
                        ? new BaseKeyboard(
                            theme, theme.getBaseContext(),
                            popupFlags, parentKey.popupText, popupKeyboardXmlWidth )
                        : parentKey.popupTextAlt != null
                        ? new BaseKeyboard(
                            theme, theme.getBaseContext(),
                            popupFlags, parentKey.popupTextAlt, popupKeyboardXmlWidth )
                          : new BaseKeyboard(
                              theme, theme.getBaseContext(),
                                popupFlags );

                this.popupKeyboard.setKeyboard( popupKb );
                this.popupKeyboard.keyTextColor = this.keyTextColor;
                this.popupKeyboard.keyAlpha = this.keyAlpha;
                this.popupKeyboard.popupAnchor = this;
                // Measured with the oriented screen size as the limit, so the popup never measures
                // larger than the screen.
                popupContent.measure(
                    MeasureSpec.makeMeasureSpec( ResourceHelper.getOrientedWidth( getContext() ), MeasureSpec.AT_MOST ),
                    MeasureSpec.makeMeasureSpec( ResourceHelper.getOrientedHeight( getContext() ), MeasureSpec.AT_MOST ));

                popupCache.put( parentKey, popupContent );
            } else {
                this.popupKeyboard = popupContent.findViewById(ViewIds.keyboardView);
            }

            if (popupLocation == null) {
                popupLocation = new int[2];
                getLocationInWindow( popupLocation );
            }
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int popupLeft;
            int offset = 0;
            // A popup narrower than its key is shifted using where on the key the long press
            // happened.
            if (popupContent.getMeasuredWidth() < parentKey.width) {
                offset = ((int) (parentKey.width - (longPressEvent.getX() - parentKey.x) - (popupContent.getMeasuredWidth() / 2)));
            }
            popupAnchorX = paddingLeft + parentKey.x - offset;
            popupAnchorY = parentKey.y + paddingTop;

            // Right-aligns the popup with the key's right edge and puts it above the key. Example:
            // key x 100, width 60, popup 200×80, key y 50 give anchor (-40, -30).
            popupAnchorX = popupAnchorX + parentKey.width - popupContent.getMeasuredWidth();
            popupAnchorY -= popupContent.getMeasuredHeight();

            final int x = popupAnchorX + popupContent.getPaddingRight();
            int popupX = popupLocation[0] + x;
            final int y = popupAnchorY + popupContent.getPaddingBottom();
            int popupY = popupLocation[1] + y;

            // The left edge is clamped to [0, measured width - popup width]; popupDx uses the
            // clamped value.
            if (popupX < 0) {
                popupLeft = 0;
            }
            else if (popupX > getMeasuredWidth() - popupContent.getMeasuredWidth()){
                popupLeft = getMeasuredWidth() - popupContent.getMeasuredWidth();
            } else {
                popupLeft = popupX;
            }
            this.popupDx = (popupLeft + popupContent.getPaddingLeft()) - popupLocation[0];
            this.popupDy = ( popupContent.getPaddingTop() + popupY )
                          - popupLocation[1];
            this.popupKeyboard.popupLeft = popupX < 0 ? 0 : popupX;
            this.popupKeyboard.popupTop = popupY;

            if (this.popupKeyboard.previewPopup.isShowing()) {
                this.popupKeyboard.previewPopup.dismiss();
            }
            BaseKeyboard popupKb = this.popupKeyboard.keyboard;
            boolean shifted = isShifted();
            // The popup keyboard takes this keyboard's shift state and repaints only when
            // setShifted reports a change.
            if ( popupKb != null && popupKb.setShifted( shifted ) ) {
                this.popupKeyboard.invalidateAll();
            }
            popupWindow.setContentView( popupContent );
            popupWindow.setWidth( popupContent.getMeasuredWidth() );
            popupWindow.setHeight( popupContent.getMeasuredHeight() );

            // The window is shown 100 px lower than popupY, which popupDy and popupTop were
            // computed from.
            popupY += 100;
            popupWindow.showAtLocation( this, Gravity.NO_GRAVITY, popupX, popupY );
            this.popupShowing = true;
            syncHost();

            popupOpenTime = SystemClock.uptimeMillis();

            // Presses the popup key under the last finger X at the vertical centre of the parent
            // key, so the popup reacts without a new touch.
            MotionEvent translated = obtainPopupEvent(
                MotionEvent.ACTION_DOWN,
                (int) lastX,
                parentKey.y + parentKey.height / 2 + 1,
                popupOpenTime );

            popupKeyboard.onTouchEvent( translated );
            translated.recycle();
            invalidateAll();
            result = true;
        }
        return result;
    }

    public final BaseKeyboard getKeyboard() {
        return keyboard;
    }

    public final void setPreviewScale( float scale ) {
        previewScale = scale;
    }

    /**
     * Marks the whole view dirty so that the next onDraw repaints every key.
     */
    public final void invalidateAll() {
        dirtyRect.union( 0, 0, getWidth(), getHeight() );
        needsRedraw = true;
        invalidate();
    }

    final boolean isExtended() {
        return experimentalMode && keyboard != null && keyboard.isFunctionRow();
    }

    protected final boolean swipeRight() {
        return false;
    }

    protected final boolean swipeLeft() {
        return false;
    }

    protected final boolean swipeUp() {
        return false;
    }

    protected final boolean swipeDown() {
        return false;
    }

    /**
     * Calls handleKey for downKeyIndex at the top-left corner of the long-press key, using the
     * last key time. repeatKeyIndex must be a valid index.
     */
    final boolean repeatKey() {
        // On DOWN, repeatKeyIndex equals downKeyIndex, so both the pressed and the release point
        // are that key's own corner.
        BaseKey trigger = keys[repeatKeyIndex];
        handleKey( downKeyIndex,
                trigger.x,
                trigger.y,
                lastKeyTime,
                trigger.x,
                trigger.y );
        return true;
    }

    /**
     * MSG_REMOVE_PREVIEW and MSG_SINGLE_TAP are left pending.
     */
    private void cancelMessages() {
        if ( handler != null ) {
            handler.removeMessages( MSG_LONGPRESS );
            handler.removeMessages( MSG_REPEAT );
            handler.removeMessages( MSG_SHOW_PREVIEW );
        }
    }

    /**
     * Closes the popup, releases the parent key kept pressed by openLongPressPopup, and repaints
     * so the dim overlay goes away.
     */
    final void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupShowing = false;
            if ( NOT_A_KEY != popupKeyIndex ) {
                keys[popupKeyIndex].release( true );
                popupKeyIndex = NOT_A_KEY;
            }
            invalidateAll();
            syncHost();
        }
    }

    /**
     * lastKeyIndex NOT_A_KEY never matches a real key, so the next press starts a new multi-tap
     * sequence.
     */
    private void resetMultiTap() {
        lastKeyIndex = NOT_A_KEY;
        multiTapIndex = 0;
        lastKeyTime = -1;
        multiTapActive = false;
    }

    private void syncHost() {
        if (host != null) {
        }
    }

    @Override
    public void onClick( View v ) {
        dismissPopup();
    }

    private int getLongPressDelay() {
        return isExtended() ? LONGPRESS_DELAY_FUNCTIONS_ROW : longPressTimeout;
    }

    /**
     * Frees the bitmap and caches. Window locations are reset so they are measured again after
     * reattach, and a down key marked releaseOnDetach gets release(true).
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if ( ( downKeyIndex != NOT_A_KEY ) && ( keys != null )
             && ( downKeyIndex < keys.length )
             && ( keys[ downKeyIndex ].releaseOnDetach ) )
        {
            keys[downKeyIndex].release( true );
        }
        if (previewPopup.isShowing()) {
            previewPopup.dismiss();
        }
        cancelMessages();
        dismissPopup();
        if ( buffer != null ) {
            buffer.recycle();
        }
        buffer = null;
        bufferCanvas= null;
        if ( popupCache != null ) {
            popupCache.clear();
        }
        if ( trailPoints != null && trailPoints.size() > 0 ) {
            trailPoints.clear();
        }
        previewLocation= null;
        popupLocation = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The buffer is repainted only when flagged or missing; otherwise the last bitmap is
        // copied as is.
        if ( needsRedraw || ( buffer == null ) || bufferDirty ) {
            redrawBuffer();
        }
        canvas.drawBitmap( buffer, 0, 0, null );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        if (keyboard == null) {
            setMeasuredDimension( paddingLeft + paddingRight, paddingTop + paddingBottom );
        } else {
            int width = paddingLeft + keyboard.getWidthPx() + paddingRight;
            if ( MeasureSpec.getSize( widthMeasureSpec ) < width + 10 ) {
                width = MeasureSpec.getSize( widthMeasureSpec );
            }
            setMeasuredDimension( width, keyboard.getHeightPx() + paddingTop + paddingBottom );
        }
    }

    @Override
    public void onSizeChanged( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The buffer is dropped so that the next draw recreates it at the new size.
        if ( buffer != null ) {
            buffer.recycle();
        }
        buffer = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        int  pointerCount = getPointerCount( me );
        int action = me.getAction();
        long eventTime = me.getEventTime();

        boolean retValue;
        if (pointerCount != lastPointerCount) {
            if (pointerCount == 1) {
                // Send a down event for the latest pointer
                MotionEvent down = MotionEvent.obtain( eventTime, eventTime, MotionEvent.ACTION_DOWN, me.getX(), me.getY(),  me.getMetaState());
                retValue = handleTouch( down, false );
                down.recycle();
                // If it's an up action, then deliver the up as well.
                if (action == MotionEvent.ACTION_UP) {
                    retValue = handleTouch( me, true);
                }
            } else {
                // Send an up event for the last pointer
                MotionEvent up = MotionEvent.obtain( eventTime, eventTime, MotionEvent.ACTION_UP, lastX, lastY, me.getMetaState());
                retValue = handleTouch( up, true );
                up.recycle();
            }
        } else {
            if (pointerCount == 1) {
                retValue = handleTouch( me, false );
                // Updated only in this steady single-pointer path, so the synthesized UP uses the
                // last position seen with one finger.
                lastX = me.getX();
                lastY = me.getY();
            } else {
                retValue = true;
            }
        }
        lastPointerCount = pointerCount;
        return retValue;
    }

    private boolean isShifted() {
        if (keyboard != null) {
            return keyboard.isShifted();
        }
        return false;
    }

    /**
     * Paints keys into the off-screen bitmap, clipped to dirtyRect. A missing or resized buffer is
     * created at least 1×1 and forces a full repaint. When the clip lies within the dirty key's
     * bounds (±1 px), only that key is painted. Each key stacks the key zone under its stateful
     * background, then its label and its icon. The dim overlay and the trail are drawn last.
     */
    private void redrawBuffer() {
        if (buffer == null || bufferDirty) {
            if ((buffer == null) || (bufferDirty && (buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight()))) {
                if (buffer != null) {
                    buffer.recycle();
                }
                buffer = Bitmap.createBitmap(
                        Math.max(1, getWidth()),
                        Math.max(1, getHeight()),
                        Bitmap.Config.ARGB_8888 );
                bufferCanvas= new Canvas( buffer );

            }
            invalidateAll();
            bufferDirty = false;
        }
        Canvas canvas = this.bufferCanvas;
        // REPLACE sets the clip to exactly the dirty area, ignoring any earlier clip on the reused
        // canvas.
        canvas.clipRect( dirtyRect, Region.Op.REPLACE );

        if (keyboard != null) {
            final int keyboardPaddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();

            final Paint keyTextPaint = this.textPaint;
            final Drawable keyBackground = this.keyBackground;
            final Rect clip = this.clipRect;
            final Rect pad = this.keyPadding;
            BaseKey [] keys = this.keys;
            final BaseKey invalidKey = dirtyKey;

            keyTextPaint.setAlpha(255);
            keyTextPaint.setColor(keyTextColor);

            // Only the dirty key is redrawn when the clip covers nothing but that key
            boolean drawSingleKey = ( invalidKey != null ) && canvas.getClipBounds( clip )
                  && ( invalidKey.x + keyboardPaddingLeft - 1 <= clip.left )
                  && ( invalidKey.y + paddingTop - 1 <= clip.top )
                  && ( invalidKey.x + invalidKey.width + keyboardPaddingLeft + 1 >= clip.right )
                  && ( invalidKey.y + invalidKey.height + paddingTop + 1 >= clip.bottom );

            // Clearing is limited by the clip, so pixels outside dirtyRect keep their previous
            // drawing.
            canvas.drawColor( 0, PorterDuff.Mode.CLEAR );
            // The zone fades in as keys fade out; at keyAlpha 255 it is fully transparent.
            keyZone.setAlpha( 255 - keyAlpha );

            Drawable [] drawables = new Drawable [ 2 ];
            drawables[ 0 ] = keyZone;

            final int keyCount = keys.length;
            for (int i = 0; i < keyCount; i++) {
                BaseKey key = keys[i];

                if (key.codes[ 0 ] == -9 ) {
                    this.modifierKey = key;
                }

                // Keys of zero width are never painted.
                if ( ( !drawSingleKey || invalidKey == key ) && key.width != 0 ) {
                    keyBackground.setState( key.getKeyStates() );
                    drawables[1] = keyBackground;
                    if (pressedIndex == i) {
                        drawables[1].setAlpha( 255 );
                    } else {
                        // Keys marked keepVisible keep at least alpha 50 when the keyboard is
                        // faded below that.
                        drawables[1].setAlpha( keyAlpha < 50 && key.keepVisible ? 50 : keyAlpha );
                    }

                    LayerDrawable keyDrawable = new LayerDrawable(drawables);

                    String label =
                            key.label == null
                                ? null
                                : applyCase( key.label ).toString();

                    // Draw the background.
                    final Rect bounds = keyDrawable.getBounds();
                    // A new LayerDrawable has empty bounds, so this sizes it to the key; drawing
                    // then happens after translating to the key's corner.
                    if (key.width != bounds.right || key.height != bounds.bottom) {
                        keyDrawable.setBounds(0, 0, key.width, key.height);
                    }
                    canvas.translate( key.x + keyboardPaddingLeft,
                                      key.y + paddingTop );
                    keyDrawable.draw( canvas );

                    Drawable keyImage = key.getDrawable( isShifted() );

                    if (label != null) {
                        // Multi-character labels on single-code keys use the bold typeface; all
                        // others use the custom one.
                        if ((label.length() > 1) && ((key.codes.length < 2))) {
                            keyTextPaint.setTextSize(this.keyTextSize);
                            keyTextPaint.setTypeface(boldTypeface);
                        } else {
                            keyTextPaint.setTextSize(this.keyTextSize);
                            keyTextPaint.setTypeface(customTypeface);
                        }
                        // Draw a drop shadow for the text
                        keyTextPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

                        if (key.functionKey) {
                            try {
                                keyTextPaint.setColor( this.theme.getColorInt( "function_keyTextColor", "keyTextColor" ) );
                            } catch (Exception ex) {
                            }
                        } else {
                            keyTextPaint.setColor( this.keyTextColor );
                        }
                        LabelView view = new LabelView( KeyboardView.this, getContext() );
                        view.layoutText(label, key.width, key.height);

                        // The label view is centred in the key and offset by the background
                        // padding's left and top.
                        int dx = (key.width - view.getMeasuredWidth()) / 2 + pad.left;
                        int dy = (key.height - view.getMeasuredHeight()) / 2 + pad.top;
                        canvas.translate(dx, dy);
                        view.draw(canvas);
                        canvas.translate( -dx, -dy );

                        // Turn off drop shadow
                        keyTextPaint.setShadowLayer(0, 0, 0, 0);
                    }

                    if (keyImage != null) {
                        int iconWidth    = keyImage.getIntrinsicWidth();
                        int iconHeight   = keyImage.getIntrinsicHeight();

                        int intrinsicWidth = keyImage.getIntrinsicWidth();
                        int intrinsicHeight = keyImage.getIntrinsicHeight();

                        float dimension = this.iconScale;

                        DisplayStrategyHolder.getDisplayStrategy();
                        // Keep the button image from getting bigger than the button
                        if ( !( keyImage instanceof GlyphDrawable )
                                && ( iconHeight > key.height * dimension
                                    || iconWidth > key.width * dimension) )
                        {
                            float iconFactor = key.height / (iconHeight * 1.0f) * dimension;
                            float scaledWidth = iconWidth * iconFactor;
                            if (scaledWidth > key.width) {
                                iconFactor *= dimension * (key.width / scaledWidth);
                            }
                            iconWidth = (int)( iconWidth * iconFactor );
                            iconHeight = (int)( iconFactor * iconHeight );
                        }

                        if ( keyImage instanceof GlyphDrawable ) {
                            GlyphDrawable keyGlyph = (GlyphDrawable) keyImage;
                            keyGlyph.setShadow( shadowRadius, shadowColor );
                            keyGlyph.setTypeface( customTypeface );
                            keyGlyph.setLocale( locale );
                        }

                        // Centres the icon inside the area left by the background padding.
                        int centerX = (key.width - pad.left - pad.right - iconWidth) / 2 + pad.left;
                        int centerY = (key.height - pad.top - pad.bottom - iconHeight) / 2 + pad.top;

                        canvas.translate(centerX, centerY);
                        keyImage.setBounds(0,0,iconWidth,iconHeight);
                        keyImage.draw(canvas);
                        // Intrinsic bounds are restored after drawing, since the drawable may be
                        // used elsewhere with its own size.
                        keyImage.setBounds(0,0,intrinsicWidth, intrinsicHeight);
                        canvas.translate(-centerX,-centerY);
                    }
                    canvas.translate(
                        -key.x - keyboardPaddingLeft,
                        -key.y - paddingTop );
                }
            }
            this.dirtyKey = null;
            if (popupShowing && dimBackground) {
                // Black with alpha dimAlpha × 255; for example, 0.5 gives 0x7F000000.
                keyTextPaint.setColor( (int) (dimAlpha * 255) << 24 );
                canvas.drawRect( 0, 0, getWidth(), getHeight(), keyTextPaint );
            }
            needsRedraw = false;
            dirtyRect.setEmpty();

            // The trail is drawn after the keys so it stays visible over them.
            if ( tracing && (trailPoints != null) && (trailPoints.size() > 0) ) {
                drawTrail( canvas );
            }
        }
    }
}

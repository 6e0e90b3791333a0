package com.hi.emojikeyboard;

/**
 * Edition and purchase state of this build: the lite edition, which is a trial until its item is
 * bought.
 */
public final class AppConfig {

    /** AES key of the stored purchase flags (ResourceHelper.setEncryptedToggle). */
    public static final String key = "hiEmojiLiteFlags";

    public static final BillingConfig billingConfig = new BillingConfig();

    public static final AppConfig instance = new AppConfig();

    public static final Edition edition = new Edition("Emoji Keyboard Lite", "lite_");

    public static AppState state = new AppState();

    public static final boolean isLite = true;

    public static final boolean isFree = false;

    /** Emoji a trial may send before the purchase prompt takes their place. */
    public static final int TRIAL_LIMIT = 100;

    /** Emoji sent so far, kept by the keyboard service in the preference KEY_SENT_COUNT. */
    public static int sentCount = 0;

    /**
     * Read from the stored flag in onCreate of both the keyboard service and the settings screen.
     */
    public static boolean litePaid = false;

    public static boolean fontPaid = false;

    public static boolean liteEnabled = true;

    public static boolean proEnabled = true;

    public static boolean ratePromptEnabled = false;

    public static String fontPackage = "com.samsungemoji.font";

    /**
     * Copied from fontPackage when the class loads; a later change to fontPackage does not reach
     * this field.
     */
    public static String samsungFontPackName = fontPackage;

    public static boolean isPurchased() {
        return litePaid;
    }

    public static boolean isPro() {
        // isLite is always true in this build, so pro depends only on the purchase.
        return !isLite || isPurchased();
    }

    public static boolean isLimitReached() {
        // True from the 100th emoji on, counting that one: at sentCount 99 a trial is still under
        // the limit.
        return sentCount >= TRIAL_LIMIT;
    }

    public final String getDefaultThemeName() {
        // The default theme is named by the edition's prefix, "lite_".
        return edition.getThemePrefix();
    }

    public static final class BillingConfig {
        /** The store's licence key for this app; the billing stand-in does not check it. */
        public String getPublicKey() {
            return "";
        }
    }

    public static final class Edition {
        private final String name;
        private final String themePrefix;

        Edition(String name, String themePrefix) {
            this.name = name;
            this.themePrefix = themePrefix;
        }

        public String getName() {
            return name;
        }

        /** Prefix of the built-in theme that comes with this edition. */
        public String getThemePrefix() {
            return themePrefix;
        }
    }
}

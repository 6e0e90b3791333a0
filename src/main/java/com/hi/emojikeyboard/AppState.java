/*
 * An empty holder; AppConfig.state starts as one instance of it.
 */
package com.hi.emojikeyboard;

public final class AppState {
}

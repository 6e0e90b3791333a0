package com.evtevio.emojikeyboard.whatsapp.lite;

/** Automatically-generated resource mapping class. */
public final class R {
}

package com.evnenor.candystory;

/**
 * Type of GameCanvas.soundmanager, which nothing sets or reads yet.
 */
public class SoundContent {
}

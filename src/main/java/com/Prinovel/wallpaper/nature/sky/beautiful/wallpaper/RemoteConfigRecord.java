package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

/**
 * The remote config record that poppy reads and writes in Firebase: its version and the config.
 */
public class RemoteConfigRecord {

    public long bristol;
    public AdConfig clue;
}

/*
 * Plain holder of ad settings: string slots, including eight tab-numbered ones, five long values
 * and two more strings, all public fields with no behaviour of their own.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

public class AdConfig {

    public String reduction;
    public String tabs11;
    public String tabs12;
    public String tabs21;
    public String tabs22;
    public String tabs31;
    public String tabs32;
    public String tabs41;
    public String tabs42;
    public String battery;
    public long xslt;
    public long jackie;
    public long ilyas;
    public long actions;
    public long polling;
    public String emerged;
    public String param;
}

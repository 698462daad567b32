/*
 * Parses one comma-separated slot string into six long limits, a network name and a unit id. Every
 * field loses all of its spaces, and the network is lowercased. If there are fewer than eight
 * fields, or any of the first six is not a long, every number is 0 and both strings are empty.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

public class AdSlot {
    long maxShows,backgroundResId,maxResumes,skipCount,interval,maxShown;
    String network,unitId;

    public AdSlot(String slot)
    {
        // split drops trailing empty fields, so "3,7,2,1,1,9,admob," yields seven parts and so the
        // empty slot; fields past the eighth are ignored.
        String[] parts = slot.split(",");

        if (parts.length>7)
        {
            if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", ""))
                    && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", ""))
                    && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", "")))
            {
                maxShows = Long.parseLong(parts[0].replace(" ", ""));
                backgroundResId = Long.parseLong(parts[1].replace(" ", ""));
                maxResumes = Long.parseLong(parts[2].replace(" ", ""));
                skipCount = Long.parseLong(parts[3].replace(" ", ""));
                interval = Long.parseLong(parts[4].replace(" ", ""));
                // Only a parsed slot gets this floor: 0 or -4 becomes 1, while the empty slot
                // keeps interval at 0.
                if (interval<1)
                {
                    interval = 1;
                }
                maxShown = Long.parseLong(parts[5].replace(" ", ""));
                network = parts[6].replace(" ","").toLowerCase();
                unitId = parts[7].replace(" ", "");
            }
            else
            {
                maxShows = 0;
                backgroundResId =0;
                maxResumes = 0;
                skipCount = 0;
                interval = 0;
                maxShown = 0;
                network = "";
                unitId = "";
            }
        }
        else
        {
            maxShows = 0;
            backgroundResId =0;
            maxResumes = 0;
            skipCount = 0;
            interval = 0;
            maxShown = 0;
            network = "";
            unitId = "";
        }
    }


    /**
     * Accepts whatever Long.parseLong accepts, a leading sign included; an empty string or a
     * number beyond the long range gives false.
     */
    public boolean isNumeric(String str)
    {
        try {
            Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}

package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

public class orthodox {
    long cher,rupee,selective,climbed,instances,ebooks;
    String inhalation,decrease;

    public orthodox(String c)
    {
        String input = c;
        String[] parts = input.split(",");

        if (parts.length>7)
        {
            if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", ""))
                    && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", ""))
                    && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", "")))
            {
                cher = Long.parseLong(parts[0].replace(" ", ""));
                rupee = Long.parseLong(parts[1].replace(" ", ""));
                selective = Long.parseLong(parts[2].replace(" ", ""));
                climbed = Long.parseLong(parts[3].replace(" ", ""));
                instances = Long.parseLong(parts[4].replace(" ", ""));
                if (instances<1)
                {
                    instances = 1;
                }
                ebooks = Long.parseLong(parts[5].replace(" ", ""));
                inhalation = parts[6].replace(" ","").toLowerCase();
                decrease = parts[7].replace(" ", "");
            }
            else
            {
                cher = 0;
                rupee =0;
                selective = 0;
                climbed = 0;
                instances = 0;
                ebooks = 0;
                inhalation = "";
                decrease = "";
            }
        }
        else
        {
            cher = 0;
            rupee =0;
            selective = 0;
            climbed = 0;
            instances = 0;
            ebooks = 0;
            inhalation = "";
            decrease = "";
        }
    }


    public boolean isNumeric(String str)
    {
        try {
            long d = Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}

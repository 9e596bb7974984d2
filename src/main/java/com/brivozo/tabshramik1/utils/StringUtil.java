package com.brivozo.tabshramik1.utils;

public class StringUtil {

    /**
     * Treats null, "" and whitespace-only strings as empty.
     */
    public static boolean isEmpty(String string) {
        if (string == null) return true;

        return (string.trim().length() < 1);
    }

    /**
     * @return The string shortened near allowableLength, ending with ...(three dots) if cut.
     */
    public static String reduceStringLength(String string, int allowableLength) {
        // A null string throws NullPointerException here.
        if (string.length() <= allowableLength) {
            return string;
        }
        //If greater than allowable length
        if (!string.matches("\\S+")) { //There are white spaces so cut at the word boundaries
            String newAdjustedString = "";
            String[] words = string.split("\\s+", 0);
            for (int i = 0; i < words.length; i++) {
                if (newAdjustedString.length() + words[i].length() <= allowableLength) {
                    newAdjustedString += words[i] + " ";
                } else {
                    // A word is cut partway only when more than 7 characters of room remain.
                    // Otherwise the result ends with whole words and no dots.
                    if (allowableLength - newAdjustedString.length() > 7) {
                        int remaining = allowableLength - newAdjustedString.length();
                        newAdjustedString += words[i].substring(0, remaining - 3) + "...";

                    }
                    return newAdjustedString; //We made the newAdjustedString so exit here
                }
            }//End of for
            return newAdjustedString; // Every word fit; only extra whitespace made the text too long
        }
        // A single unbroken word is cut so that the text plus "..." is exactly allowableLength
        // long. This needs allowableLength of at least 3.
        return string.substring(0, allowableLength - 3) + "...";
    }
}

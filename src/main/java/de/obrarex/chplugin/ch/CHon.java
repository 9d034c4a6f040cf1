/*
 * Shared on/off flags for the challenges, all false when the class loads; CHInterface reads them
 * to word its icons, and CHInterfaceListener flips them.
 */
package de.obrarex.chplugin.ch;

public class CHon {

   public static boolean oldPVP = false;

   public static boolean BWon = false;

   public static boolean nnion = false;

   public static boolean nosh = false;

   public static boolean nn = false;

   public static boolean deathSwap = false;

    public static boolean deathrun = false;

    public static boolean temperature = false;

    public static boolean cps = false;

}

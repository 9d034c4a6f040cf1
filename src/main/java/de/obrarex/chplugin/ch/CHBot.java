/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package de.obrarex.chplugin.ch;

public class CHBot {
}

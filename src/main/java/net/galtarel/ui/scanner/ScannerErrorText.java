/*
 * Returns the one fixed message text for a scanner failure.
 */
package net.galtarel.ui.scanner;

/**
 * The message of a scanner failure.
 */
final class ScannerErrorText {

    static String getText() {
        return "The scanner stopped because of an error.";
    }
}

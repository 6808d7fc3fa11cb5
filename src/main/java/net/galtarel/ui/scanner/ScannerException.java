package net.galtarel.ui.scanner;

/**
 * Class for exceptions that can be thrown by scanners.
 */
public class ScannerException extends RuntimeException {
    /**
     * The message comes from ScannerErrorText; the given exception is kept as the cause.
     */
    public ScannerException(Exception e) {
        super(ScannerErrorText.getText(), e);
    }
}

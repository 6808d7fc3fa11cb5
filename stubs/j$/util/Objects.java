package j$.util;

/**
 * Stand-in for the desugared Java runtime's Objects, which no registry serves under this name:
 * hands on to java.util.Objects.
 */
public final class Objects {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }
}

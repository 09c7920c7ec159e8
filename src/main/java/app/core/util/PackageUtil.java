package app.core.util;

public class PackageUtil {

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}

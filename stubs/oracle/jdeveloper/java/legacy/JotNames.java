/* Stand-in for the IDE's oracle.jdeveloper.java.legacy.JotNames: the Java rules for identifiers and (dotted) class names. */
package oracle.jdeveloper.java.legacy;

import java.util.Set;

public class JotNames {
    private static final Set<String> RESERVED = Set.of(
        "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
        "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float",
        "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
        "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
        "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
        "volatile", "while", "true", "false", "null", "_");

    private JotNames() {
    }

    /** A Java identifier: a letter (or _ $) then letters or digits, and no keyword or literal. */
    public static boolean isValidIdentifier(String s) {
        if (s == null || s.isEmpty() || RESERVED.contains(s) || !Character.isJavaIdentifierStart(s.charAt(0))) {
            return false;
        }
        for (int i = 1; i < s.length(); i++) {
            if (!Character.isJavaIdentifierPart(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** A class name, simple or qualified: identifiers joined by single dots. */
    public static boolean isValidClassName(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (String part : s.split("\\.", -1)) {
            if (!isValidIdentifier(part)) {
                return false;
            }
        }
        return true;
    }
}

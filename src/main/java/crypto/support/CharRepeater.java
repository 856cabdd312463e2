package crypto.support;

/**
 * Repeats characters, and formats patterns whose {0}, {1}, ... stand for the arguments' text.
 * Numbers are written without grouping, as PDF syntax needs.
 */
class CharRepeater {

    static String repeat(char c, int count) {
        char[] chars = new char[Math.max(0, count)];
        java.util.Arrays.fill(chars, c);
        return new String(chars);
    }

    static String format(String pattern, Object... arguments) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            int close = c == '{' ? pattern.indexOf('}', i) : -1;
            if (close > i + 1 && pattern.substring(i + 1, close).chars().allMatch(Character::isDigit)) {
                result.append(arguments[Integer.parseInt(pattern.substring(i + 1, close))]);
                i = close + 1;
            } else {
                result.append(c);
                i++;
            }
        }
        return result.toString();
    }
}

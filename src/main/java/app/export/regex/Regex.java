package app.export.regex;

import java.util.regex.Pattern;

public class Regex
{
    /** Finds the first match of the pattern in the input. */
    public static RegexMatch match(String input, String pattern)
    {
        return new RegexMatch(Pattern.compile(pattern).matcher(input));
    }
}

package app.export.regex;

import java.util.regex.Matcher;

public class RegexMatch
{
    private Matcher matcher;
    private boolean success;

    public RegexMatch(Matcher matcher)
    {
        this.matcher = matcher;
        this.success = matcher.find();
    }

    public boolean isSuccess()
    {
        return success;
    }

    public Group group(int index)
    {
        return new Group(matcher.group(index));
    }

    /** The text one group of the match captured, or null when it took no part. */
    public static class Group
    {
        private String value;

        public Group(String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }
    }
}

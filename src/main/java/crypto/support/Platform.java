/*
 * Static helpers for the running system, paths and numbers. The OS and Java checks read system
 * properties, and getWindowsDirectory runs a shell echo of %WINDIR%. The path tests sort strings
 * into scheme, drive-letter and UNC forms, and the padding helpers format numbers to a fixed
 * width.
 */
package crypto.support;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Information about the platform we're running on.
 */
public class Platform {

	/**
	 * Returns true if the OS is Windows.
	 */
	public static boolean isWindows() {
		// Upper-casing makes the match case-insensitive, so "Windows 10" matches.
		String os = System.getProperty("os.name").toUpperCase();
		return os.indexOf("WINDOWS") >= 0;
	}

	public static boolean isJava14() {
		// This is a prefix match, so "1.4.2_05" counts as 1.4.
		return getJavaVersion().startsWith("1.4");
	}

	public static String getJavaVersion() {
		return System.getProperty("java.version").toUpperCase();
	}

	/**
	 * Returns true if the running Java version is lower than <var>version</var>,
	 * compared at the first component that differs.
	 * @param version a string like "1.4" or "1.3"
	 */
	public static boolean isJavaVersionBefore(String version) {
		String jversion = getJavaVersion();
		int i = 0;
		int i2 = 0;

		// Compares component by component, splitting on '.' and then '_'. The first component that
		// differs decides, and equal versions give false. For example, running "1.3.1" against
		// "1.4" gives true.
		while (i < version.length() && i2 < jversion.length()) {
			// A component ends at the next '.', or at the next '_' if no dot remains, or else at
			// the end of the string.
			int dot = version.indexOf('.', i);
			if (dot < 0) {
				dot = version.indexOf('_', i);
				if (dot < 0) {
					dot = version.length();
				}
			}

			int dot2 = jversion.indexOf('.', i2);
			if (dot2 < 0) {
				dot2 = jversion.indexOf('_', i2);
				if (dot2 < 0) {
					dot2 = jversion.length();
				}
			}

			String v = version.substring(i, dot);
			i = dot + 1;
			String w = jversion.substring(i2, dot2);
			i2 = dot2 + 1;

			int vi = 0;
			int wi = 0;
			boolean vint = false;
			boolean wint = false;
			try {
				wi = Integer.parseInt(w);
				wint = true;
			} catch (NumberFormatException ignore) {};

			try {
				vi = Integer.parseInt(v);
				vint = true;
			} catch (NumberFormatException ignore) {};

			// Numeric components compare as numbers, so 10 comes after 9; any other component
			// compares as a string, by character order.
			if (wint && vint) {
				if (wi != vi) {
					return wi < vi;
				}
			} else {
				if (!w.equals(v)) {
					return w.compareTo(v) < 0;
				}
			}
		}
		// Reached when a string runs out and every component compared was equal; for example,
		// "1.4" against "1.4.2" gives false.
		return false;
	}

	public static String getWindowsDirectory() {
		String command = "";
		String osName = System.getProperty("os.name").toLowerCase();

		// "windows 9" catches Windows 95 and 98 names, which use command.com instead of cmd.exe.
		if (osName.indexOf("windows 9") > -1) {
			command = "command.com /c echo %WINDIR%";
		} else if (osName.indexOf("windows") > -1) {
			command = "cmd.exe /c echo %WINDIR%";
		} else {
			return "";
		}

		Process p = null;

		String windir = "";
		try {
			p = Runtime.getRuntime().exec(command);
			try (BufferedReader br = new BufferedReader(
					new InputStreamReader(p.getInputStream())
			)) {
				// Only the first output line is taken; if the process prints nothing, readLine
				// gives null and that is what is returned.
				windir = br.readLine();
			}
		} catch (IOException ioex) {
			// We'll return ""
		} finally {
			if (p != null) {
				// Destroying the process in finally ends it whether reading succeeded or failed.
				p.destroy();
			}
		}
		return windir;
	}

	public static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}

	public static boolean isAbsolutePath(String path) {
		return hasScheme(path) ||
				isDriveAbsolutePath(path) ||
				isUncPath(path);
	}

	public static boolean hasScheme(String path) {
		// A colon past index 1 counts as a scheme, so "http:" matches while "C:\" (colon at 1)
		// does not.
		return path.indexOf(':') > 1;
	}

	public static boolean isDriveAbsolutePath(String path) {
		return path.length() > 2 &&
				isAsciiLetter(path.charAt(0)) &&
				path.charAt(1) == ':' &&
				(
						path.charAt(2) == '\\' ||
								path.charAt(2) == '/'
				);
	}

	public static boolean isUncPath(String path) {
		return path.startsWith("\\\\");
	}

	private static boolean isAsciiLetter(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	public static String toPaddedHex(int value, int digits) {
		assert (digits > 0);
		// assume value >= 0
		return padLeftZeros(Integer.toHexString(value), digits);
	}

	public static String toPaddedDecimal(int value, int digits) {
		assert (digits > 0);
		// assume value >= 0
		return padLeftZeros(Integer.toString(value), digits);
	}

	public static String padLeftZeros(String s, int digits) {
		int len = s.length();
		if (len == digits) {
			return s;
		} else if (len < digits) {
			return CharRepeater.repeat('0', digits - len) + s;
		} else { // len > digits
			// Longer strings keep their rightmost digits, so toPaddedHex(0x12345, 4) gives "2345";
			// shorter ones get leading zeros, so "ff" at width 4 becomes "00ff".
			return s.substring(len - digits, len);
		}
	}
}

/*
 * Holds one NumberSettings made with the context and kept for its life, into which apply() stores
 * a precision.
 */
package crypto.support;

/**
 * The settings a parser reads numbers with.
 */
public class ParserContext {

	private final NumberSettings numberSettings = new NumberSettings();

	public NumberSettings getNumberSettings() {
		return numberSettings;
	}

	public static class NumberSettings {

		private Precision precision;

		public void apply(Precision precision) {
			this.precision = precision;
		}
	}
}

package crypto.support;

import javax.security.auth.x500.X500Principal;

/**
 * Brings an X.500 distinguished name to one form, so that two spellings of a name compare equal.
 */
class DnNormalizer {

    static String normalize(String dn) {
        try {
            return new X500Principal(dn).getName(X500Principal.CANONICAL);
        } catch (IllegalArgumentException e) {
            return dn;
        }
    }
}

/*
 * Checks that text with non-ASCII characters survives an encrypt and decrypt round trip under one
 * passphrase, and that the ciphertext differs from the input.
 */
package utiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class SecurityToolsTest {

    @Test
    void encryptThenDecryptRoundTrips() throws Exception {
        String texto = "contraseña de prueba ñandú";
        String cifrado = SecurityTools.encryptAESwithHash("clave", texto);

        assertNotEquals(texto, cifrado);
        assertEquals(texto, SecurityTools.decryptAESwithHash("clave", cifrado));

        String otro;
        // A wrong passphrase may throw or return other text; a throw becomes null, so both
        // outcomes pass.
        try {
            otro = SecurityTools.decryptAESwithHash("otra clave", cifrado);
        } catch (Exception e) {
            otro = null;
        }
        assertNotEquals(texto, otro);
    }
}

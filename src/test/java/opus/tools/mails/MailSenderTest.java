/*
 * Runs MailSendConfig and MailSender against a GreenMail SMTP server on a free loopback port. The
 * server is started before each test and stopped after it. ajustes writes a properties file with
 * that port and with a password encrypted by SecurityTools under CLAVE, which MailSendConfig reads
 * back and decrypts. The tests check how the settings are parsed and how a full HTML message with
 * images and attachments reaches every recipient. They also check that a wrong password is refused
 * and that TLS mode sends STARTTLS before logging in, using a small hand-written socket server.
 */
package opus.tools.mails;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import javafx.util.Pair;
import utiles.SecurityTools;

class MailSenderTest {

    /** The key that MailSendConfig decrypts MailPass with. */
    private static final String CLAVE = "MAIL_PASS_KEY_PLACEHOLDER";

    /**
     * JUnit gives each test its own empty folder, so mail.properties and the image and attachment
     * files never carry over between tests.
     */
    @TempDir
    Path dir;
    /**
     * Recreated for each test, so received messages counted in one test are never those of
     * another.
     */
    private GreenMail servidor;

    @BeforeEach
    void arrancaServidor() throws Exception {
        int puerto;
        // Port 0 lets the system pick a free port. The socket is closed at once so GreenMail can
        // bind that port.
        try (ServerSocket libre = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            puerto = libre.getLocalPort();
        }
        servidor = new GreenMail(new ServerSetup(puerto, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        servidor.start();
        // "envios" with "secreto" is the only login this server accepts, which both the send test
        // and the wrong-password test depend on.
        servidor.setUser("envios@opus.test", "envios", "secreto");
    }

    @AfterEach
    void paraServidor() {
        servidor.stop();
    }

    /**
     * Writes the settings file that MailSendConfig reads. Only the password varies between tests,
     * and it is stored encrypted, so the value read back must come through decryption with CLAVE.
     */
    private File ajustes(String password) throws Exception {
        Properties p = new Properties();
        p.setProperty("MailServer", "127.0.0.1");
        p.setProperty("MailServerPort", String.valueOf(servidor.getSmtp().getPort()));
        p.setProperty("MailUser", "envios");
        p.setProperty("MailPass", SecurityTools.encryptAESwithHash(CLAVE, password));
        p.setProperty("Email", "envios@opus.test");
        // These configured copy and blind-copy addresses are added to every send, on top of the
        // message's own lists.
        p.setProperty("MailCarbonCopy", "copia@opus.test");
        p.setProperty("MailBlindCopy", "oculta@opus.test");
        p.setProperty("AuthRequired", "true");
        // MailSendConfig reads "yes" as false, as readsTheSettingsFile checks, so sends here run
        // without SSL.
        p.setProperty("UseSSL", "yes");
        // Upper case "TRUE" still reads as true, so the letter case of the value does not matter.
        p.setProperty("ReceivedAcuse", "TRUE");
        File f = dir.resolve("mail.properties").toFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            p.store(out, null);
        }
        return f;
    }

    /**
     * Copies List.of into a new ArrayList, giving a mutable list; List.of throws on null items, so
     * every item passed must be non-null.
     */
    @SafeVarargs
    private static <T> ArrayList<T> lista(T... items) {
        return new ArrayList<>(List.of(items));
    }

    /**
     * The password comes back as "secreto" only if decryption with the same key succeeds. UseTLS
     * was never written, so it reads false.
     */
    @Test
    void readsTheSettingsFile() throws Exception {
        MailSendConfig config = new MailSendConfig(ajustes("secreto"));

        assertEquals("127.0.0.1", config.getMailServer());
        assertEquals(servidor.getSmtp().getPort(), config.getMailPort());
        assertEquals("envios", config.getMailuser());
        assertEquals("secreto", config.getMailPassword());
        assertEquals("envios@opus.test", config.getMailAddress());
        assertEquals("copia@opus.test", config.getCc());
        assertEquals("oculta@opus.test", config.getCo());
        assertTrue(config.isRequiereAuth());
        assertTrue(config.isAcuse());
        assertFalse(config.isUseSSL());
        assertFalse(config.isUseTLS());
    }

    /**
     * The body's cid:logo refers to the inline image whose id is "logo". The files falta.pdf and
     * falta.png are never created, and the counts below show such missing files are left out of
     * the message. The image bytes are arbitrary and are compared byte by byte after the round
     * trip.
     */
    @Test
    void sendsHtmlWithImagesAndAttachmentsToEveryRecipient() throws Exception {
        byte[] logo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Path imagen = Files.write(dir.resolve("logo.png"), logo);
        Path adjunto = Files.writeString(dir.resolve("adjunto.txt"), "datos");
        String body = "<p>Hola ñandú <img src='cid:logo'></p>";
        MessageOne m = new MessageOne("prueba", lista("uno@opus.test", "dos@opus.test"), lista("cc@opus.test"), lista("bcc@opus.test"),
                "Información ñandú", body, true,
                lista(new Pair<>(adjunto.toString(), "a1"), new Pair<>(dir.resolve("falta.pdf").toString(), "a2")),
                lista(new Pair<>(imagen.toString(), "logo"), new Pair<>(dir.resolve("falta.png").toString(), "otro")));

        // The acuse flag is true here, which adds the read-receipt header checked below.
        new MailSender(new MailSendConfig(ajustes("secreto"))).sendMessage(m.getDestinatarios(), m.getCopias(), m.getOcultas(), m.getSubject(),
                m.getBody(), m.isAcuse(), m.getAttachments(), m.getInLineAttachments());

        // GreenMail keeps one copy per recipient: 2 To + 1 Cc + 1 Bcc + the configured copy + the
        // configured blind copy = 6.
        assertEquals(6, servidor.getReceivedMessages().length);
        for (String a : new String[] {"uno@opus.test", "dos@opus.test", "cc@opus.test", "bcc@opus.test", "copia@opus.test", "oculta@opus.test"}) {
            // Each address must hold exactly one message, so no recipient got a duplicate and none
            // was missed.
            assertEquals(1, servidor.getManagers().getImapHostManager().getInbox(servidor.getUserManager().getUserByEmail(a)).getMessageCount(), a);
        }
        MimeMessage msg = servidor.getReceivedMessages()[0];
        assertEquals("Información ñandú", msg.getSubject());
        assertEquals("envios@opus.test", ((InternetAddress) msg.getFrom()[0]).getAddress());
        // The receipt request goes back to the sender's own address.
        assertEquals("envios@opus.test", msg.getHeader("Disposition-Notification-To")[0]);
        assertEquals(2, msg.getRecipients(Message.RecipientType.TO).length);
        // The Cc header joins the message's cc with MailCarbonCopy. Folded header lines are
        // unwrapped before comparing.
        assertEquals("cc@opus.test, copia@opus.test", msg.getHeader("Cc", ", ").replace("\r\n", "").replaceAll("\\s+", " "));
        // The blind-copy addresses received mail (checked above) but appear in no header.
        assertNull(msg.getHeader("Bcc"));

        // Expected layout: an outer multipart with the HTML and its images as part 0 and each
        // attachment after it. The count is 2 because only adjunto.txt exists, and related holds
        // the HTML plus the one existing image.
        MimeMultipart mixed = (MimeMultipart) msg.getContent();
        assertEquals(2, mixed.getCount());
        MimeMultipart related = (MimeMultipart) mixed.getBodyPart(0).getContent();
        assertTrue(related.getContentType().startsWith("multipart/related"));
        assertEquals(2, related.getCount());
        assertEquals(body, related.getBodyPart(0).getContent());
        MimeBodyPart img = (MimeBodyPart) related.getBodyPart(1);
        // The Content-ID is the inline id in angle brackets, which is the form cid:logo is matched
        // against.
        assertEquals("<logo>", img.getHeader("Content-ID")[0]);
        assertEquals("logo.png", img.getFileName());
        try (InputStream in = img.getInputStream()) {
            assertArrayEquals(logo, in.readAllBytes());
        }
        MimeBodyPart att = (MimeBodyPart) mixed.getBodyPart(1);
        assertEquals("attachment", att.getDisposition());
        assertEquals("adjunto.txt", att.getFileName());
        try (InputStream in = att.getInputStream()) {
            assertEquals("datos", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * "otra" is encrypted and decrypted like any password, but the server refuses it, so the send
     * fails and nothing is stored.
     */
    @Test
    void aWrongPasswordIsRefused() throws Exception {
        MailSender sender = new MailSender(new MailSendConfig(ajustes("otra")));

        // Null cc, bcc, attachment and inline lists are accepted as no entries.
        assertThrows(AuthenticationFailedException.class,
                () -> sender.sendMessage(lista("uno@opus.test"), null, null, "Asunto", "<p>x</p>", false, null, null));
        assertEquals(0, servidor.getReceivedMessages().length);
    }

    /**
     * Needs no certificate: the fake server refuses STARTTLS, so the client fails before any
     * handshake, and the test only checks which command came first.
     */
    @Test
    void useTlsAsksForStartTlsBeforeTheLogin() throws Exception {
        try (ServerSocket escucha = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A server that offers STARTTLS and keeps the first command that follows EHLO.
            CompletableFuture<String> orden = CompletableFuture.supplyAsync(() -> {
                try (Socket s = escucha.accept();
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                        Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.US_ASCII)) {
                    // 220 is the SMTP greeting the client waits for before sending EHLO.
                    out.write("220 prueba\r\n");
                    out.flush();
                    // Reads and discards the client's EHLO.
                    in.readLine();
                    out.write("250-prueba\r\n250-STARTTLS\r\n250 AUTH PLAIN LOGIN\r\n");
                    out.flush();
                    // This is the line checked later; with TLS on it must be STARTTLS and not an
                    // AUTH command.
                    String linea = in.readLine();
                    // 454 refuses TLS, which makes sendMessage throw a MessagingException instead
                    // of going on.
                    out.write("454 sin TLS\r\n");
                    out.flush();
                    return linea;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            MailSendConfig config = new MailSendConfig(ajustes("secreto"));
            // Overrides the port read from the file so the sender talks to the fake server, not
            // GreenMail.
            config.setMailPort(escucha.getLocalPort());
            config.setUseTLS(true);

            assertThrows(MessagingException.class,
                    () -> new MailSender(config).sendMessage(lista("uno@opus.test"), null, null, "Asunto", "<p>x</p>", false, null, null));
            // The 5-second limit makes a client that never connects fail the test instead of
            // hanging it.
            assertEquals("STARTTLS", orden.get(5, TimeUnit.SECONDS));
        }
    }
}

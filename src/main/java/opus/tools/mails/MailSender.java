package opus.tools.mails;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

import javafx.util.Pair;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends HTML mail with inline images and attachments using JavaMail. A new session is built for
 * every message.
 */
public class MailSender {

    // Datos de configuración general para el envio del correo.
    private MailSendConfig config;
    // Datos de autenticación.
    private SMTPAuthentication auth;
    // Sesión.
    private Session ses;

    public MailSender(MailSendConfig config) {
        this.config = config;
    }

    /**
     * Rebuilt on each send, so any config change made through the setters applies to the next
     * message.
     */
    private void buildSession() throws Exception {
        auth = new SMTPAuthentication(config.getMailuser(), config.getMailPassword());
        // A fresh session is created instead of the shared default one, so each send uses its own
        // properties and authenticator.
        ses = Session.getInstance(getDatosConexion(), auth);
    }

    /**
     * Se encarga de enviar un mail.
     * 
     *
     * @param recipients destinatarios
     * @param cc copia
     * @param co copia oculta
     * @param subject Asunto del correo.
     * @param body Cuerpo del correo. Si el html incluye imagenes, estas deben estar incluidas asi: <img src='cid:logo'> -> logo es el identificador de la imagen.
     * @param acuse Si requiere acuse de recibo o no.
     * @param attachments Archivos adjuntos. En el Pair, en la clave va la ruta y en el valor un id del archivo.
     * @param inLineAttachments Imagenes que estarán en el cuerpo del mensaje. En el Pair va en la clave la ruta y en el valor el id del contenido, que se usará para referenciar el recurso en el
     * html.
     * @throws Exception en caso de que ocurra un error al enviar los mensajes.
     */
    public void sendMessage(ArrayList<String> recipients, ArrayList<String> cc, ArrayList<String> co, String subject, String body, boolean acuse, ArrayList<Pair<String, String>> attachments,
            ArrayList<Pair<String, String>> inLineAttachments) throws Exception {
        // The message body is built before recipients are set. Both must be in place before
        // getAllRecipients is read.
        try {
            buildSession();
            MimeMessage msg = new MimeMessage(ses);
            buildMessage(msg, subject, body, acuse, attachments, inLineAttachments);
            setRecipients(msg, recipients, cc, co);
            Transport t = ses.getTransport("smtp");
            try {
                // connect() with no arguments takes the host, port and user from the session
                // properties, and the password from the authenticator.
                t.connect();
                // getAllRecipients covers TO, CC and BCC, so blind copies are delivered even though
                // no header lists them.
                t.sendMessage(msg, msg.getAllRecipients());
            } finally {
                t.close();
            }
        } catch (Exception e) {
            // The stack trace is printed, then the same exception is rethrown unchanged to the
            // caller.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * No realiza ninguna accion; el transporte se cierra en sendMessage.
     * 
     */
    public void closeConnection() {
    }

    /**
     * Asigna los destinatarios del correo.
     *
     * @param msg Mensaje a enviar.
     * @param recipients destinatarios.
     * @param cc copia visible.
     * @param co copia oculta.
     * @throws Exception en caso de que ocurra algun error al asignar los destinatarios al mensaje.
     */
    private void setRecipients(MimeMessage msg, ArrayList<String> recipients, ArrayList<String> cc, ArrayList<String> co) throws Exception {
        // recipients must not be null, while cc and co may be. Each address is parsed on its own,
        // so one bad address throws AddressException and nothing is sent.
        InternetAddress[] dest = new InternetAddress[recipients.size()];
        for (int i = 0; i < recipients.size(); i++) {
            dest[i] = new InternetAddress(recipients.get(i));
            msg.addRecipient(Message.RecipientType.TO, dest[i]);
        }
        if (cc != null) {
            InternetAddress[] cops = new InternetAddress[cc.size()];
            for (int i = 0; i < cc.size(); i++) {
                cops[i] = new InternetAddress(cc.get(i));
                msg.addRecipient(Message.RecipientType.CC, cops[i]);
            }
        }
        // The configured CC is a single address. It is added after the per-message copies.
        if (config.getCc() != null) {
            msg.addRecipient(Message.RecipientType.CC, new InternetAddress(config.getCc()));
        }
        if (co != null) {
            InternetAddress[] ocus = new InternetAddress[co.size()];
            for (int i = 0; i < co.size(); i++) {
                ocus[i] = new InternetAddress(co.get(i));
                msg.addRecipient(Message.RecipientType.BCC, ocus[i]);
            }
        }
        // The configured BCC is likewise one address, added after the per-message blind copies.
        if (config.getCo() != null) {
            msg.addRecipient(Message.RecipientType.BCC, new InternetAddress(config.getCo()));
        }
    }

    /**
     * Construye el mensaje.
     *
     * @param msg Mensaje
     * @param subject Asunto.
     * @param body Cuerpo.
     * @param acuse Acuse de recibo.
     * @param attachments archivos adjuntos, los que se mostraran como adjuntos dentro del correo.
     * @param inLineAttachments Imagenes que se incrustan en el cuerpo, referenciadas por su id de contenido.
     * @throws Exception para ser atrapado por el llamador.
     */
    private void buildMessage(MimeMessage msg, String subject, String body, boolean acuse, ArrayList<Pair<String, String>> attachments, ArrayList<Pair<String, String>> inLineAttachments)
            throws Exception {
        // The subject is encoded as UTF-8 so that accented characters survive the mail headers.
        msg.setSubject(subject, "UTF-8");
        msg.setFrom(new InternetAddress(config.getMailAddress()));
        // Multiparte para contener todo.
        Multipart mpMixed = new MimeMultipart("mixed");
        // Related para incluir imagenes dentro de todo.
        Multipart mpRelated = newChild(mpMixed, "related");

        // Parte para el html.
        MimeBodyPart htmlPart = new MimeBodyPart();
        // Images inside the HTML must share this related part for cid: references to resolve. The
        // structure is mixed, then related holding the HTML and images, then the attachments.
        htmlPart.setContent(body, "text/html; charset=UTF-8");
        mpRelated.addBodyPart(htmlPart);
        // Acuse.
        if (acuse) {
            // Asks the receiving client to send a read receipt to the sender address.
            msg.addHeader("Disposition-Notification-To", config.getMailAddress());
        }
        // Anexar imagenes.
        if (inLineAttachments != null && inLineAttachments.size() > 0) {
            // Images are added after the HTML part, so the HTML stays the first part of the
            // related group.
            addInLineAttachs(mpRelated, inLineAttachments);
        }
        // Fin de la construccion; los adjuntos se agregan despues.
        msg.setContent(mpMixed);
        // The mixed multipart is held by reference, so attachments added after setContent still go
        // out with the message.
        if (attachments != null && attachments.size() > 0) {
            addAtachs(mpMixed, attachments);
        }
    }

    /**
     * Agrega al Multipart los adjuntos.
     *
     * @param mpMixed Multipart principal
     * @param attachments Adjuntos a agregar.
     * @throws Exception en caso de que ocurra algun error al procesar los adjuntos.
     */
    private void addAtachs(Multipart mpMixed, ArrayList<Pair<String, String>> attachments) throws Exception {
        // Aqui se agregan los attachments, las imagenes no.
        for (Pair<String, String> p : attachments) {
            String pathFile = p.getKey();
            String idFile = p.getValue();
            File f = new File(pathFile);
            // Paths that do not exist are skipped silently, and the mail is still sent without
            // them.
            if (f.exists()) {
                MimeBodyPart mbpAttachment = new MimeBodyPart();
                // FileDataSource picks the content type from the file name's extension.
                DataSource ds = new FileDataSource(pathFile);

                mbpAttachment.setDataHandler(new DataHandler(ds));
                mbpAttachment.setDisposition("attachment");
                mbpAttachment.setFileName(getFileName(pathFile));
                // Agregar adjunto.
                mpMixed.addBodyPart(mbpAttachment);
            }
        }
    }

    /**
     * Agrega las imagenes adjuntas para incrustar en el cuerpo del correo.
     *
     * @param mpRelated Mutipart principal.
     * @param inLineAttachments Imagenes a agregar.
     * @throws Exception en caso de que ocurra algun error al procesar los adjuntos.
     */
    private void addInLineAttachs(Multipart mpRelated, ArrayList<Pair<String, String>> inLineAttachments) throws Exception {

        for (Pair<String, String> p : inLineAttachments) {
            String pathImagen = p.getKey();
            String idImagen = p.getValue();
            File f = new File(pathImagen);
            // A missing image is skipped. Its cid reference in the HTML is then left without a
            // match.
            if (f.exists()) {
                MimeBodyPart htmlPartImg = new MimeBodyPart();
                DataSource ds = new FileDataSource(pathImagen);

                htmlPartImg.setDataHandler(new DataHandler(ds));
                htmlPartImg.setDisposition(MimeBodyPart.INLINE);
                htmlPartImg.setFileName(getFileName(pathImagen));
                // Marcar imagen - Este valor, entre < y >, debe ser igual al valor del CID que se utiliza para llamar la imagen en el html.
                htmlPartImg.setHeader("Content-ID", "<" + idImagen + ">");
                // Agregar imagen.
                mpRelated.addBodyPart(htmlPartImg);
            }
        }

    }

    /**
     * Retorna el nombre del archivo sin la ruta.
     *
     * @param fileName ruta del archivo.
     * @return nombre del archivo tras la ultima '/'.
     */
    private String getFileName(String fileName) {
        // Splits only on '/'. "/tmp/a.pdf" gives "a.pdf", while a path using '\' comes back whole.
        if (fileName.contains("/")) {
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    /**
     * Crea un Multipart hijo dentro del Multipart padre.
     *
     * @param parent Multipart padre.
     * @param alternative tipo de multipart.
     * @return Multipart hijo, contenido en el padre.
     * @throws MessagingException en caso de que ocurra algun error al intentar crear la relacion.
     */
    private Multipart newChild(Multipart parent, String alternative) throws MessagingException {
        // alternative is the multipart subtype, for example "related". The returned child is empty
        // and is meant to be filled by the caller.
        MimeMultipart child = new MimeMultipart(alternative);
        MimeBodyPart mbp = new MimeBodyPart();
        // The wrapper part is added to the parent before it gets content. This works because the
        // parent keeps the reference.
        parent.addBodyPart(mbp);
        mbp.setContent(child);
        return child;
    }

    /**
     * Obtiene los datos convertidos a formato de los properties de JavaMail
     *
     * @return properties de conexion smtp.
     */
    private Properties getDatosConexion() throws Exception {
        // The server, sender address and user must not be null, since Properties.setProperty
        // throws NullPointerException on a null value.
        Properties prop = new Properties();
        prop.setProperty("mail.smtp.host", this.config.getMailServer());
        prop.setProperty("mail.smtp.from", this.config.getMailAddress());
        prop.setProperty("mail.smtp.port", Integer.toString(this.config.getMailPort()));
        prop.setProperty("mail.smtp.user", this.config.getMailuser());
        prop.setProperty("mail.smtp.auth", Boolean.toString(this.config.isRequiereAuth()));
        if (this.config.isUseTLS()) {
            // With TLS, the connection is switched to TLS with STARTTLS before the login, and
            // certificates from the configured host are trusted.
            prop.setProperty("mail.smtp.starttls.enable", "true");
            prop.setProperty("mail.smtp.ssl.trust", this.config.getMailServer());
        }
        if (this.config.isUseSSL()) {
            // SSL wraps the socket from the start on the same port. Setting fallback to false
            // stops a retry over a plain connection.
            prop.setProperty("mail.smtp.socketFactory.port", Integer.toString(this.config.getMailPort()));
            prop.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            prop.put("mail.smtp.socketFactory.fallback", "false");
        }
        return prop;
    }
}

/*
 * Carries one outgoing mail, holding the lists it is given rather than copies. Its fields match
 * the arguments of MailSender.sendMessage, plus a reference text.
 */
package opus.tools.mails;

import java.util.ArrayList;

import javafx.util.Pair;

public class MessageOne {

    // A estos se les envia el mensaje.
    private ArrayList<String> destinatarios;
    // Copias visibles.
    private ArrayList<String> copias;
    // Copias ocultas.
    private ArrayList<String> ocultas;
    // Asunto del correo.
    private String subject;
    // html que va en el cuerpo del correo.
    private String body;
    // acuse de recibo.
    private boolean acuse;
    // archivos adjuntos (ruta, id).
    private ArrayList<Pair<String, String>> attachments;
    // Imagenes que serán incrustadas en el cuerpo del correo.
    private ArrayList<Pair<String, String>> inLineAttachments;
    // Información objetiva para que se conozca sobre que trata el correo.
    private String reference;

    /**
     * Leaves every field null or false. MailSender.setRecipients reads the recipient list's size
     * without a null check, so recipients must be set before sending; copies, attachments and
     * inline images may stay null.
     */
    public MessageOne() {

    }

    /**
     * reference comes first in the parameters but is assigned last, and MailSender.sendMessage has
     * no matching argument for it.
     */
    public MessageOne(String reference, ArrayList<String> destinatarios, ArrayList<String> copias, ArrayList<String> ocultas, String subject, String body, boolean acuse, ArrayList<Pair<String,String>> attachments, ArrayList<Pair<String, String>> inLineAttachments) {
        this.destinatarios = destinatarios;
        this.copias = copias;
        this.ocultas = ocultas;
        this.subject = subject;
        this.body = body;
        this.acuse = acuse;
        this.attachments = attachments;
        this.inLineAttachments = inLineAttachments;
        this.reference = reference;
    }

    public ArrayList<String> getDestinatarios() {
        return destinatarios;
    }

    public void setDestinatarios(ArrayList<String> destinatarios) {
        this.destinatarios = destinatarios;
    }

    public ArrayList<String> getCopias() {
        return copias;
    }

    public void setCopias(ArrayList<String> copias) {
        this.copias = copias;
    }

    public ArrayList<String> getOcultas() {
        return ocultas;
    }

    public void setOcultas(ArrayList<String> ocultas) {
        this.ocultas = ocultas;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isAcuse() {
        return acuse;
    }

    public void setAcuse(boolean acuse) {
        this.acuse = acuse;
    }

    /**
     * Each pair holds a file path as key and an id as value. MailSender attaches only paths that
     * exist and names each part after the last '/'.
     */
    public ArrayList<Pair<String, String>> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Pair<String, String>> attachments) {
        this.attachments = attachments;
    }

    /**
     * Here the pair value becomes the image's Content-ID, which the HTML body must reference as
     * cid:value; missing files are skipped.
     */
    public ArrayList<Pair<String, String>> getInLineAttachments() {
        return inLineAttachments;
    }

    public void setInLineAttachments(ArrayList<Pair<String, String>> inLineAttachments) {
        this.inLineAttachments = inLineAttachments;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}

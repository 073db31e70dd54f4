/*
 * Holds the SMTP connection and default-copy settings that MailSender reads. They are either
 * filled through setters after the empty constructor or loaded from a properties file, and the
 * stored password is decrypted before it is kept.
 */
package opus.tools.mails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import utiles.SecurityTools;

public class MailSendConfig {

    private String mailServer;
    private int mailPort;
    private String mailuser;
    private String mailPassword;
    private String mailAddress;
    /**
     * MailSender writes this as mail.smtp.auth, but it passes the user and password to the session
     * either way.
     */
    private boolean requiereAuth;
    /**
     * In MailSender, useSSL selects an SSL socket factory on the same port, and useTLS enables
     * STARTTLS; both can be set together.
     */
    private boolean useSSL;
    private boolean useTLS;
    /**
     * MailSender adds this single address as CC to every message when it is non-null; co is added
     * the same way as BCC.
     */
    private String cc;
    private String co;
    private boolean acuse;

    public MailSendConfig() {

    }

    /**
     * Reads the file in one pass and closes it. A missing or non-numeric MailServerPort makes
     * parseInt throw NumberFormatException, and an absent string key leaves its field null. Each
     * boolean is true only when its text equals "true", ignoring case, so a missing or misspelled
     * value gives false.
     */
    public MailSendConfig(File f) throws FileNotFoundException, IOException, Exception {
        Properties p = new Properties();
        try (FileInputStream fin = new FileInputStream(f)) {
            p.load(fin);
            this.mailServer = p.getProperty("MailServer");
            this.mailPort = Integer.parseInt(p.getProperty("MailServerPort"));
            this.mailuser = p.getProperty("MailUser");
            // The MailPass value goes through SecurityTools.decryptAESwithHash, and any exception
            // thrown there stops construction.
            this.mailPassword = SecurityTools.decryptAESwithHash("MAIL_PASS_KEY_PLACEHOLDER", p.getProperty("MailPass"));
            this.mailAddress = p.getProperty("Email");
            this.cc = p.getProperty("MailCarbonCopy");
            this.co = p.getProperty("MailBlindCopy");
            this.requiereAuth = Boolean.valueOf(p.getProperty("AuthRequired"));
            this.useSSL = Boolean.valueOf(p.getProperty("UseSSL"));
            this.useTLS = Boolean.valueOf(p.getProperty("UseTLS"));
            this.acuse = Boolean.valueOf(p.getProperty("ReceivedAcuse"));
        }
    }

    public String getMailServer() {
        return mailServer;
    }

    public void setMailServer(String mailServer) {
        this.mailServer = mailServer;
    }

    public int getMailPort() {
        return mailPort;
    }

    public void setMailPort(int mailPort) {
        this.mailPort = mailPort;
    }

    public String getMailuser() {
        return mailuser;
    }

    public void setMailuser(String mailuser) {
        this.mailuser = mailuser;
    }

    public String getMailPassword() {
        return mailPassword;
    }

    public void setMailPassword(String mailPassword) {
        this.mailPassword = mailPassword;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public boolean isUseSSL() {
        return useSSL;
    }

    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    public boolean isUseTLS() {
        return useTLS;
    }

    public void setUseTLS(boolean useTLS) {
        this.useTLS = useTLS;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public boolean isAcuse() {
        return acuse;
    }

    public void setAcuse(boolean acuse) {
        this.acuse = acuse;
    }

    public boolean isRequiereAuth() {
        return requiereAuth;
    }

    public void setRequiereAuth(boolean requiereAuth) {
        this.requiereAuth = requiereAuth;
    }

}

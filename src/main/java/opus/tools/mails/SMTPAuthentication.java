package opus.tools.mails;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Answers the SMTP server's login with the user and password of the mail settings.
 */
public class SMTPAuthentication extends Authenticator {

    private String user;
    private String password;

    public SMTPAuthentication(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }
}

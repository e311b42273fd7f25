package annotations.actions;

import java.util.List;

/** A document script's request to mail the document: recipients, subject and message. */
public final class JsMailParams {
    public final List<String> to;
    public final List<String> cc;
    public final List<String> bcc;
    public final String subject;
    public final String message;

    public JsMailParams(List<String> to, List<String> cc, List<String> bcc, String subject, String message) {
        this.to = to;
        this.cc = cc;
        this.bcc = bcc;
        this.subject = subject;
        this.message = message;
    }
}

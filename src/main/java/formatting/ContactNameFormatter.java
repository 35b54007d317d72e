package formatting;

import ag.Contact;

/**
 * The name a contact is shown under: the display name the backend gives, or else first and last
 * name.
 */
public final class ContactNameFormatter {
    private ContactNameFormatter() {
    }

    public static String format(Contact contact) {
        if (contact.displayName != null && !contact.displayName.isBlank()) {
            return contact.displayName;
        }
        StringBuilder name = new StringBuilder();
        if (contact.firstName != null) {
            name.append(contact.firstName);
        }
        if (contact.lastName != null) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(contact.lastName);
        }
        return name.toString();
    }
}

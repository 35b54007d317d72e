package app.comment;

import zf.ContactDao;

/**
 * The users the signed-in user can reach, as stored on the device.
 */
public final class ContactRepository {
  public final ContactDao contactDao;

  public ContactRepository(ContactDao contactDao) {
    this.contactDao = contactDao;
  }
}
